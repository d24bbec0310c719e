package com.app.myjuno.controller.chat

import android.app.ProgressDialog
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.IBinder
import android.os.Vibrator
import android.view.Surface
import com.app.myjuno.R
import com.app.myjuno.blegatt.comm.Observer
import com.app.myjuno.bluetooth.GaiaHandler
import com.app.myjuno.controller.BaseActivity
import com.app.myjuno.controller.HomeActivity
import com.app.myjuno.controller.qr.QRCodeScannerFragment
import com.app.myjuno.controller.qr.QRCodeScannerInterface
import com.app.myjuno.databinding.ChatBinding
import com.app.myjuno.googletranslate.GoogleTranslateApi
import com.app.myjuno.model.Chatroom
import com.app.myjuno.model.Language
import com.app.myjuno.utils.ThreadControl
import com.app.myjuno.webservice.ChatServiceImplementation
import com.clj.fastble.data.BleDevice
import com.google.android.material.snackbar.Snackbar
import com.microsoft.cognitiveservices.speech.translation.SpeechTranslationConfig
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognizer
import com.melrotia.microsoft.translator.Translator
import com.melrotia.microsoft.translator.TranslatorRecorder
import com.melrotia.microsoft.translator.TranslatorWebSocket
import com.squareup.picasso.Picasso
import com.wata.gaia.library.GaiaLink
import kotlin.Pair
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import stackoverflow.android.vogella.com.googlespeech.GoogleSpeechToText
import stackoverflow.android.vogella.com.googlespeech.VoiceRecorder

class ChatActivity : BaseActivity(), QRCodeScannerInterface,
    GaiaHandler.GaiaListener, Observer {
    private lateinit var binding: ChatBinding
    private var qrCodeGeneratorFragment: ShareQrFragment? = null
    private var qrCodeScannerFragment: QRCodeScannerFragment? = null
    private var hasShownAlwaysOnWifi: Boolean = false
    private var hasSuccessfullyCreatedOrJoined: Boolean = false
    private val SOLO_CHAT_ID = "solo_chat_id"
    private var isRedisplayingQR: Boolean = false
    private val QR_TAG = "QR"

    private lateinit var chatType: ChatType
    private enum class ChatType {HOST, JOIN, ONE_DEVICE }
    private lateinit var lang: Language
    private var soloLang: Language? = null

    // debug tags
    companion object {
        private const val kSpeechAuthorizationKey: String = "YOUR_SPEECH_AUTHORIZATION_KEY"
        const val TAGAUDIO = "Clik_AUDIO"
        const val TAGGAIA = "Clik_GAIA"
        const val TAGBT = "Clik_BT"
    }

    private val translatorRecorder = TranslatorRecorder()
    private val translator = Translator("YOUR_TRANSLATOR_CLIENT_ID", "YOUR_TRANSLATOR_CLIENT_SECRET")

    private val chatServiceImplementation = ChatServiceImplementation()
    private val chatAdapter = ChatAdapter()
    private var chatMessagesToAdd = mutableListOf<Pair<Chatroom.ChatroomUser, String>>()
    private var chatroomId = ""

    private var chatroom: Chatroom? = null
    private var isGroup: Boolean = false

    private var bluetoothAdapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

    private var scoState: Int = -1

    var languageTable: List<Language>? = null

    private var mediaPlayer: MediaPlayer? = null

    private val googleTranslate: GoogleTranslateApi = GoogleTranslateApi().newInstance(null)
    private lateinit var mVoiceRecorderOne: VoiceRecorder
    private lateinit var mVoiceRecorderTwo: VoiceRecorder
    private var mSpeechService: GoogleSpeechToText? = null

    private val mSpeechServiceListener = object : GoogleSpeechToText.Listener {
        /*
     * Callback sent when a recognized speech event has occurred
     */
        override fun onSpeechRecognized(text: String, isFinal: Boolean, userId: Int) {
            if (isFinal) {
                // group chats send the text, solo chats translate it for the speaker
                if (isGroup) {
                    runOnUiThread { this@ChatActivity.addMessageToChatAdapter(null, text) }
                    // The message is shown locally on the UI thread first, then sent with the same
                    // text in both text arguments. This throws if chatroom or its deviceHost is
                    // null.
                    chatServiceImplementation.sendMessage(chatroom?.deviceHost!!, chatroomId, text, text)
                } else {
                    // Solo chats translate on a new thread, so the recognizer callback is not held
                    // up by the translation.
                    Thread(Runnable { soloChatTranslation(text, userId) }).start()
                }
            }
        }

        override fun onFinished() {
            runOnUiThread {
                // The 500 ms delay keeps the snackbar visible briefly after recognition ends, then
                // clears expectedFeedback along with it.
                binding.fragmentContainer.postDelayed({
                    expectedFeedback = false
                    dismissSnackbar()
                }, 500)
            }
        }

        override fun onFinished(isAccessTokenNull: Boolean) {
            if (isAccessTokenNull) {
                // A null access token sends the user back to HomeActivity with
                // GOOGLE_NOT_CONNECTED set. CLEAR_TOP plus finish() leaves no chat screen on the
                // back stack.
                val intent = Intent(this@ChatActivity, HomeActivity::class.java)
                intent.putExtra(HomeActivity.GOOGLE_NOT_CONNECTED, true)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }
        }
    }
    private var googleLanguages: ArrayList<String> = ArrayList()  // stores formatted locales

    private val mServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, binder: IBinder) {
            // Until this runs, mSpeechService is null, and the voice callbacks drop their audio.
            mSpeechService = GoogleSpeechToText.from(binder)
            mSpeechService?.setListener(mSpeechServiceListener)
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            // Clearing the reference stops the voice callbacks from sending audio to a
            // disconnected service.
            mSpeechService = null
        }
    }

    private val mVoiceCallbackOne = object : VoiceRecorder.Callback {
        override fun onVoiceStart() {
            try {
                if (mSpeechService != null) {
                    // The first speaker always uses lang. Any exception here, including an
                    // uninitialized recorder, is swallowed, and recognition does not start.
                    mSpeechService?.startRecognizing(mVoiceRecorderOne.sampleRate, lang.language)
                }
            } catch (e: Exception) {

            }
        }

        override fun onVoice(data: ByteArray, size: Int) {
            if (mSpeechService != null) {
                // HOST's userNumber (-1) tags this audio so the recognized text reaches
                // onSpeechRecognized with the first speaker's id.
                mSpeechService?.recognize(data, USER.HOST.userNumber)
            }
        }

        override fun onVoiceEnd() {
            if (mSpeechService != null) {
                mSpeechService?.finishRecognizing()
            }
        }
    }

    /**
     * The [VoiceRecorder.Callback] that will be used for the second speaker
     */
    private val mVoiceCallbackTwo = object : VoiceRecorder.Callback {
        override fun onVoiceStart() {
            try {
                if (mSpeechService != null) {
                    // The second speaker needs soloLang. If it is null, the exception lands in the
                    // catch below and recognition does not start.
                    mSpeechService?.startRecognizing(mVoiceRecorderTwo.sampleRate, soloLang!!.language)
                }
            } catch (e: Exception) {

            }
        }

        override fun onVoice(data: ByteArray, size: Int) {
            if (mSpeechService != null) {
                // GUEST's userNumber (0) tags this audio as the second speaker's.
                mSpeechService?.recognize(data, USER.GUEST.userNumber)
            }
        }

        override fun onVoiceEnd() {
            if (mSpeechService != null) {
                mSpeechService?.finishRecognizing()
            }
        }
    }

    private var playlist = mutableListOf<Pair<Language, String>>()
    private var isGoingThroughPlaylist = false
    private lateinit var webSocketHostJoin : TranslatorWebSocket
    private var webSocketSoloOne : TranslatorWebSocket? = null
    private var webSocketSoloTwo : TranslatorWebSocket? = null
    private var audioRecordingThreadControl: ThreadControl? = null
    private var audioRecorderThread: AudioRecorderThread? = null
    private var messagePollingControl: ThreadControl? = null

    private var isListeningToUser = false    // for detecting when the user speaks

    private var isDeviceButtonPressed = false
    private var isHeadsetPTTPressed = false

    private var progressDialog: ProgressDialog? = null

    private var snackbar: Snackbar? = null
    private var snackbarHasAction = false

    private var picasso: Picasso? = null

    private var mContext: Context? = null

    /**
     * Enable the app to make calls to the translation server
     */
    var config: SpeechTranslationConfig? = null
    var recognizer: TranslationRecognizer? = null

    /**
     * 480 * 1000 = 480000 ms, which is eight minutes.
     */
    val EIGHT_MINUTES = 480 * 1000L

    var refreshThread = Thread {}

    private var waitForUserControl: ThreadControl? = null

    // GAIA Stuff
    private var gaiaLink: GaiaLink = GaiaLink.getInstance()

    private var internetConnectionReceiver: BroadcastReceiver? = InternetConnectionReceiver(this)
    private var vibrator: Vibrator? = null

    private val myWebSocketLogger: WebSocketListener = object : WebSocketListener() {
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
            // Socket failures are only reported for locales that are not in googleLanguages.
            // Matching relies on getFormattedLocale giving the same format that was stored there.
            if(!googleLanguages.contains(getFormattedLocale(lang.locale))) {
                handleConnectionIssues(getString(R.string.please_check_your_internet_connection))
            }
        }
    }

    /**
     * Gets notified when the A2DP connection or the SCO audio state changes
     *
     */
    private val bluetoothConnectivityBroadcast = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            when (action) {
                BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED -> {
                    if (isBluetoothHeadsetConnected()) {
                        // Audio routing is only reconfigured while a headset is connected. GAIA
                        // setup runs on every A2DP state change, including disconnects.
                        setupAudioIO()
                    }
                    setupGAIA()
                }
                AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED -> {
                    // A missing extra yields -1, the same value scoState starts with before any
                    // update.
                    scoState = intent!!.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1)
                }
            }
        }
    }

    /**
     * These numbers are the userId values passed to recognize() and seen in onSpeechRecognized.
     */
    private enum class USER(val userNumber: Int) {
        HOST(-1), GUEST(0)
    }

    private var expectedFeedback: Boolean = false
    var isRunning: Boolean = false
    var timeRef : Long = 0
    private var bleDevices: BleDevice? = null
    private var bluetoothDevice: BluetoothDevice? = null
    private var bluetoothGattService: BluetoothGattService? = null
    private var characteristic: BluetoothGattCharacteristic? = null
    private var charaProp: Int = 0
    var isShowBlePremissionDialog: Boolean = false
    var isShowBlePremissionDialogFromInit: Boolean = false

    // locks the screen to the orientation it currently has
    private fun disableRotation() {
        val orientation = resources.configuration.orientation
        val rotation = windowManager.defaultDisplay.rotation
        // Orientation alone cannot tell normal from reversed. The display rotation decides which
        // one is locked, so rotation 180 in portrait locks REVERSE_PORTRAIT. An undefined
        // orientation leaves requestedOrientation unchanged.
        when (rotation) {
            Surface.ROTATION_0, Surface.ROTATION_90 -> when (orientation) {
                Configuration.ORIENTATION_PORTRAIT -> requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                Configuration.ORIENTATION_LANDSCAPE -> requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
            Surface.ROTATION_180, Surface.ROTATION_270 -> when (orientation) {
                Configuration.ORIENTATION_PORTRAIT -> requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                Configuration.ORIENTATION_LANDSCAPE -> requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The messages are copied into an ArrayList because putParcelableArrayList only accepts
        // that type. Each message must be Parcelable.
        outState.putParcelableArrayList("chatMessages", ArrayList(chatAdapter.chatMessages))
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // chatType and lang are lateinit, so they must be set before onStart or this throws.
        if (chatType == ChatType.ONE_DEVICE) {
            // only bind when at least one of the two languages uses Google speech capture
            if (!soloLang!!.isGoogleSpeechCapture && !lang.isGoogleSpeechCapture) {
                return
            }
            // BIND_AUTO_CREATE starts the speech service if it is not running. mSpeechService is
            // only set once onServiceConnected fires.
            bindService(Intent(this, GoogleSpeechToText::class.java), mServiceConnection, Context.BIND_AUTO_CREATE)
        } else {
            // Host and join chats bind only when this device's own language uses Google speech
            // capture.
            if (lang.isGoogleSpeechCapture) {
                bindService(Intent(this, GoogleSpeechToText::class.java), mServiceConnection, Context.BIND_AUTO_CREATE)
            }
        }
    }

}
