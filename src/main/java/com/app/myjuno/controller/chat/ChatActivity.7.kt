package com.app.myjuno.controller.chat

import android.Manifest
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.provider.Settings
import android.text.Html
import android.util.Log
import androidx.core.app.ActivityCompat
import com.app.myjuno.R
import com.app.myjuno.blegatt.comm.Observer
import com.app.myjuno.bluetooth.GaiaHandler
import com.app.myjuno.controller.BaseActivity
import com.app.myjuno.controller.qr.QRCodeScannerInterface
import com.app.myjuno.databinding.ChatBinding
import com.app.myjuno.model.Chatroom
import com.app.myjuno.model.Language
import com.app.myjuno.model.Session
import com.app.myjuno.utils.ThreadControl
import com.app.myjuno.webservice.Bing
import com.app.myjuno.webservice.ChatServiceImplementation
import com.melrotia.microsoft.translator.TextRecognitionResponse
import com.melrotia.microsoft.translator.Translator
import com.melrotia.microsoft.translator.TranslatorRecorder
import com.melrotia.microsoft.translator.TranslatorWebSocket
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import kotlin.concurrent.thread
import okhttp3.WebSocketListener
import okio.ByteString
import stackoverflow.android.vogella.com.googlespeech.VoiceRecorder

class ChatActivity : BaseActivity(), QRCodeScannerInterface, GaiaHandler.GaiaListener, Observer {

    private enum class ChatType {HOST, JOIN, ONE_DEVICE}
    private enum class USER(val userNumber:Int) {HOST(-1), GUEST(0)}

    private lateinit var binding:ChatBinding
    private var chatroom: Chatroom? = null
    private lateinit var mediaPlayer: MediaPlayer
    private val chatServiceImplementation: ChatServiceImplementation
    private val chatAdapter: ChatAdapter
    private var chatroomId: String = ""
    private var audioRecorderThread: AudioRecorderThread? = null
    private var audioRecordingThreadControl: ThreadControl? = null
    private lateinit var chatType: ChatType
    private var chatMessagesToAdd: MutableList<Pair<Chatroom.ChatroomUser?, String>> = mutableListOf()

    private lateinit var mVoiceRecorderOne: VoiceRecorder
    private lateinit var mVoiceRecorderTwo: VoiceRecorder

    private var playlist:MutableList<Pair<Language, String>> = mutableListOf()
    private var isGoingThroughPlaylist = false

    private var soloLang: Language? = null
    private var webSocketSoloOne: TranslatorWebSocket? = null
    private var webSocketSoloTwo: TranslatorWebSocket? = null
    internal var webSocketHostJoin: TranslatorWebSocket? = null
    private val translator:Translator
    private val translatorRecorder: TranslatorRecorder

    internal var expectedFeedback = false
    private var isListeningToUser = false
    var isRunning = false
    private lateinit var lang: Language

    private val myWebSocketLogger = object : WebSocketListener() {}


    /**
     * Builds the response callback for one speaker. A null userId means the host/join socket: the
     * result is sent to the chatroom and the recognised text is added locally. A null response is
     * ignored. Any other id is one-device mode, where playback happens only when
     * Session.instance.isInChina.
     */
    private fun createOnRetrievedRecognitionResponse(userId: Int?):(recognitionResponse: TextRecognitionResponse?) -> Unit {
        return {recognitionResponse: TextRecognitionResponse? ->
            onInternetConnectionRepaired()
            when {
                userId == null -> {
                    recognitionResponse?.let {
                        // Requires chatroom and its deviceHost to be set; !! throws
                        // NullPointerException otherwise.
                        chatServiceImplementation.sendMessage(chatroom?.deviceHost!!, chatroomId, it.recognition, it.translation)
                        addMessageToChatAdapter(null, it.recognition)
                    }
                }
                recognitionResponse == null -> {
                }
                else -> {
                    expectedFeedback = true
                    if (isBluetoothHeadsetConnected()) {
                        // Passes true for any id other than HOST (-1). With a headset this routes
                        // playback to the speakerphone, while HOST speech goes over Bluetooth SCO.
                        switchAudioIO(userId != USER.HOST.userNumber)
                    }
                    if (Session.instance.isInChina) {
                        val language: Language = when (userId) {
                            // HOST speech is played in soloLang and GUEST speech in lang, matching
                            // the target locale of each solo socket.
                            USER.HOST.userNumber -> soloLang!!
                            else -> lang
                        }
                        val user: Chatroom.ChatroomUser? = chatroom?.getChatroomUserByParticipantId(userId)
                        // The translation can carry HTML markup or entities, so it is reduced to
                        // plain text before speech.
                        displayAndPlayMessage(user, Html.fromHtml(recognitionResponse.translation, Html.FROM_HTML_MODE_LEGACY).toString(), language)
                    }
                }
            }
        }
    }

    /**
     * Every message is queued first. In ONE_DEVICE mode it stays queued, and only
     * addQueuedMessagesToChatAdapter moves it to the list.
     */
    private fun addMessageToChatAdapter(chatroomUser: Chatroom.ChatroomUser?, translatedString:String){
        chatMessagesToAdd.add(Pair(chatroomUser, translatedString))
        when(chatType){
            ChatType.ONE_DEVICE -> {
                //do nothing...messages still need to be played at this point
            }
            else -> addQueuedMessagesToChatAdapter()
        }
    }

    /**
     * Adds queued messages in arrival order, scrolls once to the last item, then empties the
     * queue. An empty queue causes no scroll.
     */
    private fun addQueuedMessagesToChatAdapter(){
        if(chatMessagesToAdd.isNotEmpty()) {
            chatMessagesToAdd.forEach {
                chatAdapter.addChat(it.first, it.second)
            }
            binding.recycler.scrollToPosition(chatAdapter.itemCount - 1)
            chatMessagesToAdd.clear()
        }
    }

    // Creates the translator socket of the given speaker in a single device chat
    private fun setupSoloSockets(userId: Int){
        // Does nothing outside ONE_DEVICE. Only HOST (-1) and GUEST (0) create a socket; other ids
        // are ignored.
        if(chatType == ChatType.ONE_DEVICE){
            when(userId) {
                USER.HOST.userNumber -> {
                    // The HOST socket translates lang into soloLang and the GUEST socket the
                    // reverse; both require soloLang to be set.
                    webSocketSoloOne = TranslatorWebSocket(
                        translator,
                        translatorRecorder.wavHeader,
                        lang.locale,
                        soloLang!!.locale,
                        lang.voice,
                        createOnRetrievedRecognitionResponse(userId),
                        {}, {
                            handleConnectionIssues(getString(R.string.please_check_your_internet_connection))
                            // A failed connection clears expectedFeedback, so no reply is awaited.
                            expectedFeedback = false
                        },
                        myWebSocketLogger,
                        false
                    )
                }
                USER.GUEST.userNumber -> {
                    webSocketSoloTwo = TranslatorWebSocket(
                        translator,
                        translatorRecorder.wavHeader,
                        soloLang!!.locale,
                        lang.locale,
                        soloLang!!.voice,
                        createOnRetrievedRecognitionResponse(userId),
                        {}, {
                            handleConnectionIssues(getString(R.string.please_check_your_internet_connection))
                            expectedFeedback = false
                        },
                        myWebSocketLogger,
                        false
                    )
                }
            }
        }
    }

    override fun onRetrievedResult(barcodeResult: String) {
        // The lock and the empty check make only the first scan join a room; later scans are
        // ignored, even with a different id.
        synchronized(this) {
            if (chatroomId == "") {
                chatroomId = barcodeResult
                joinRoom()
            }
        }
    }

    private fun showAppSettings() {
        val i = Intent()
        i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        i.addCategory(Intent.CATEGORY_DEFAULT)
        i.data = Uri.parse("package:$packageName")
        i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        startActivity(i)
    }

    var timeRef:Long = 0
    lateinit var refreshThread:Thread

    private fun runTokenRefreshCheck(){
        // The isRunning guard keeps a second refresh thread from starting.
        if (isRunning.not()) {
            isRunning = true
            val r = Runnable {
                while (isRunning) {
                    val currTime = System.currentTimeMillis()
                    // Checked every 30 s, so the socket is dropped between EIGHT_MINUTES and
                    // EIGHT_MINUTES plus 30 s after timeRef.
                    if (currTime - timeRef >= EIGHT_MINUTES) {
                        // Clearing the socket and isRunning ends the loop.
                        webSocketHostJoin = null
                        isRunning = false
                        refreshThread.interrupt()
                        Log.d("ch_token", "8 minutes lapsed.  Thread interrupted. --> Setting socket null to force re-creation.  --> isRunning is :: $isRunning")
                    } else {
                        Log.d("ch_token", "sleeping 30 seconds")
                        try {
                            Thread.sleep(30000)
                        } catch (e: InterruptedException) {
                        }
                    }
                }
            }
            // timeRef is set before the thread starts, so the first check measures from this call.
            timeRef = System.currentTimeMillis()
            val c = Calendar.getInstance()
            refreshThread = thread(start = true, name = "tokenRefreshThread") {
                r.run()
            }
        }
    }

    private fun playNext(){
        // Plays the playlist first-in first-out. isGoingThroughPlaylist turns false only when this
        // is called on an empty list.
        if(playlist.isNotEmpty()){
            isGoingThroughPlaylist = true
            val messageToPlay = playlist.removeAt(0)
            val locale = messageToPlay.first.locale
            Log.d("Clik_AUDIO", "playNext."+ locale)
            val textToSpeak = messageToPlay.second
            // Any gender other than "Male", including null, gets the female voice.
            val gender = when (messageToPlay.first.gender) {
                "Male" -> {
                    Bing.Gender.MALE
                }
                else -> {
                    Bing.Gender.FEMALE
                }
            }
            runOnUiThread {
                Bing.getSpeech(
                    textToSpeak,
                    locale,
                    gender,
                    Bing.Quality.QUALITY_16KHZ_16BIT_MONO_MP3_128KBPS,
                    this,
                    { bytes: Any? ->
                        playMp3(bytes as ByteArray, this)
                    }
                )
            }
        } else{
            isGoingThroughPlaylist = false
        }
    }

    internal fun playMp3(mp3SoundByteArray: ByteArray, context:Context) {
        try {
            // create temp file that will hold byte array
            val tempMp3 = File.createTempFile("kurchina", "mp3", cacheDir)
            tempMp3.deleteOnExit()
            val fos = FileOutputStream(tempMp3)
            fos.write(mp3SoundByteArray)
            fos.close()

// resetting mediaplayer instance to evade problems
            try {
                // reset returns the player to the idle state so setDataSource is allowed; failures
                // of reset are ignored.
                mediaPlayer.reset()
            } catch (e: Exception) {
            }

            // MediaPlayer does not need the descriptor after setDataSource returns, so use closes
            // it.
            FileInputStream(tempMp3).use { fis ->
                mediaPlayer.setDataSource(fis.fd)
            }
            // prepare blocks until the file is ready. Only IOException is caught below; other
            // exceptions propagate.
            mediaPlayer.prepare()
            mediaPlayer.start()
        } catch (ex: IOException) {
            val s = ex.toString()
            ex.printStackTrace()
        }
    }

    private fun requestAudioPermissions() {
            // Both requests use request code 1, so their results cannot be told apart by code.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.RECORD_AUDIO),
                1
            )
    }
    private fun requestAudioAndCameraPermissions() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA),
            1
        )
    }

    private fun setupAudioIO(){
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val bluetoothHeadsetConnected = isBluetoothHeadsetConnected()
        if (bluetoothHeadsetConnected) {
            // SCO is started only when a headset is connected.
            audioManager.startBluetoothSco()
        }
        mediaPlayer.run{
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
        }
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
    }

    private fun switchAudioIO(isHost:Boolean) {
        println("isHost $isHost")
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // With a headset, true means speakerphone with SCO stopped. Otherwise the mode is
        // MODE_IN_CALL with SCO started. isBluetoothScoOn is set true in both cases.
        if (isHost && isBluetoothHeadsetConnected()) {
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
            audioManager.isSpeakerphoneOn = true
            audioManager.stopBluetoothSco()
            audioManager.isBluetoothScoOn = true
        } else {
            audioManager.mode = AudioManager.MODE_IN_CALL
            audioManager.isSpeakerphoneOn = false
            audioManager.startBluetoothSco()
            audioManager.isBluetoothScoOn = true
        }
    }

    fun startRecordVoice(translatorWebSocket: TranslatorWebSocket) {
        isListeningToUser = true
        // Each recorded chunk is sent to the given socket as it arrives. With no
        // audioRecorderThread nothing records, and the control stays null.
        audioRecordingThreadControl = audioRecorderThread?.startRecording { bytes: Any? ->
            val byte:ByteArray = bytes as ByteArray
            translatorWebSocket.sendBytes(ByteString.of(*byte))
        }
    }

    fun endRecordVoice(){
        isListeningToUser = false
        // Does nothing if recording never started.
        audioRecordingThreadControl?.stop()
    }

    private fun startVoiceRecorder(userId:Int){
        when(userId){
            USER.HOST.userNumber -> {
                // Reuses the recorder when ready; otherwise a new one replaces it.
                if(mVoiceRecorderOne.isRecorderReady())
                    mVoiceRecorderOne.start()
                else {
                    mVoiceRecorderOne = VoiceRecorder(mVoiceCallbackOne)
                    mVoiceRecorderOne.start()
                }
            }
            else->{
                if(mVoiceRecorderTwo.isRecorderReady())
                    mVoiceRecorderTwo.start()
                else {
                    mVoiceRecorderTwo = VoiceRecorder(mVoiceCallbackOne)
                    mVoiceRecorderTwo.start()
                }
            }
        }
    }

    private fun stopVoiceRecorder(userId:Int){
        when (userId){
            USER.HOST.userNumber->mVoiceRecorderOne.stop()
            else->mVoiceRecorderTwo.stop()
        }
    }

    private fun playBeep(){
        // The packet is sent 250 ms after this call, on the view's thread.
        binding.fragmentContainer.postDelayed({
            sendGaiaPacket(521, 0x3)
        }, 250)
    }

}
