/*
 * Runs a translated voice conversation in one of three modes, chosen by the intent extras that the
 * companion's start functions write. In the host mode a room is created and its QR code is shown.
 * In the join mode a room code from Session or the QR scanner is joined. In the one-device mode
 * two speakers share the phone, each with a push-to-talk button. Speech is captured through the
 * bound GoogleSpeechToText service, a TranslatorWebSocket fed by the recording thread, or a speech
 * SDK TranslationRecognizer rebuilt for each solo press. Recognised or received text goes into
 * chatMessagesToAdd and playlist, and playNext drains playlist one entry at a time through
 * Bing.getSpeech and the MediaPlayer completion listener. Headset buttons arrive as GAIA packets
 * or BLE notifications and go into the same press and release handlers as on-screen touches.
 */
package com.app.myjuno.controller.chat

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.app.Fragment
import android.app.ProgressDialog
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.text.Html
import android.util.Log
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.CompoundButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.myjuno.App
import com.app.myjuno.R
import com.app.myjuno.blegatt.comm.Observer
import com.app.myjuno.bluetooth.GaiaHandler
import com.app.myjuno.controller.BaseActivity
import com.app.myjuno.controller.DashboardActivity
import com.app.myjuno.controller.HomeActivity
import com.app.myjuno.controller.dialog.UnsupportedLanguageDialog
import com.app.myjuno.controller.qr.QRCodeScannerFragment
import com.app.myjuno.controller.qr.QRCodeScannerInterface
import com.app.myjuno.databinding.ChatBinding
import com.app.myjuno.googletranslate.GoogleTranslateApi
import com.app.myjuno.model.Chatroom
import com.app.myjuno.model.Language
import com.app.myjuno.model.Session
import com.app.myjuno.mymanuplay.util.Utils
import com.app.myjuno.utils.PermissionUtils
import com.app.myjuno.utils.PrimitiveUtils
import com.app.myjuno.utils.ThreadControl
import com.app.myjuno.view.VerticalSpaceItemDecoration
import com.app.myjuno.webservice.Bing
import com.app.myjuno.webservice.ChatServiceImplementation
import com.app.myjuno.webservice.Participant
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.utils.HexUtil
import com.commit451.nativestackblur.NativeStackBlur
import com.google.android.gms.analytics.HitBuilders
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.melrotia.microsoft.translator.TextRecognitionResponse
import com.melrotia.microsoft.translator.Translator
import com.melrotia.microsoft.translator.TranslatorRecorder
import com.melrotia.microsoft.translator.TranslatorWebSocket
import com.melrotia.mymanu.login.persist.SharedPreferencesModel
import com.melrotia.mymanu.login.persist.UserStore
import com.microsoft.cognitiveservices.speech.CancellationReason
import com.microsoft.cognitiveservices.speech.ResultReason
import com.microsoft.cognitiveservices.speech.SessionEventArgs
import com.microsoft.cognitiveservices.speech.audio.AudioConfig
import com.microsoft.cognitiveservices.speech.translation.SpeechTranslationConfig
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognitionCanceledEventArgs
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognitionEventArgs
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognizer
import com.microsoft.cognitiveservices.speech.translation.TranslationSynthesisEventArgs
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.wata.gaia.library.Gaia
import com.wata.gaia.library.GaiaError
import com.wata.gaia.library.GaiaLink
import com.wata.gaia.library.GaiaPacket
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Calendar
import kotlin.Pair
import kotlin.concurrent.thread
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.greenrobot.eventbus.EventBus
import stackoverflow.android.vogella.com.googlespeech.GoogleSpeechToText
import stackoverflow.android.vogella.com.googlespeech.VoiceRecorder

/**
 * Acts as the QR scanner's result sink through onRetrievedResult, as the GAIA link's packet, error
 * and connection listener, and as a BLE Observer.
 */
class ChatActivity : BaseActivity(), QRCodeScannerInterface,
    GaiaHandler.GaiaListener, Observer {
    /**
     * Assigned by DataBindingUtil.setContentView in onCreate, before initialiseFromIntent posts
     * work on the background image, so every later view access depends on onCreate having run.
     */
    private lateinit var binding: ChatBinding
    /**
     * Set only in the createRoom success callback, so the toolbar share action has nothing to
     * redisplay until the room exists.
     */
    private var qrCodeGeneratorFragment: ShareQrFragment? = null
    private lateinit var qrCodeScannerFragment: QRCodeScannerFragment
    /**
     * Makes the Wi-Fi warning in checkIfConnectedToWifi appear at most once for each activity
     * instance.
     */
    private var hasShownAlwaysOnWifi: Boolean = false
    internal var hasSuccessfullyCreatedOrJoined: Boolean = false
    private val SOLO_CHAT_ID = "solo_chat_id"
    /**
     * While true, the polling callback leaves the redisplayed QR fragment on screen, and a back
     * press removes that fragment instead of leaving the activity.
     */
    private var isRedisplayingQR: Boolean = false
    private val QR_TAG = "QR"

    /**
     * Read from the "chat_type" extra in initialiseFromIntent and never changed afterwards; almost
     * every method branches on it.
     */
    private lateinit var chatType: ChatType
    private enum class ChatType {HOST, JOIN, ONE_DEVICE }
    /**
     * The device user's language, or the first speaker's language in the one-device mode; voice,
     * locale and capture method all come from it.
     */
    internal lateinit var lang: Language
    /**
     * Filled only from the "lang_2" extra, which only startAsOneDevice writes, so it is null in
     * the host and join modes. The !! uses of it are all on one-device paths.
     */
    private var soloLang: Language? = null

    // debug tags
    companion object {
        /**
         * Passed with the region string to SpeechTranslationConfig.fromSubscription in onCreate.
         */
        private const val kSpeechAuthorizationKey: String = "YOUR_SPEECH_AUTHORIZATION_KEY"
        const val TAGAUDIO = "Clik_AUDIO"
        const val TAGGAIA = "Clik_GAIA"
        const val TAGBT = "Clik_BT"

        const val ONE_DEVICE_LANGUAGE1 = "one_device_language1"
        const val ONE_DEVICE_LANGUAGE2 = "one_device_language2"

        const val GROUP_CODE = "group_code"
        /**
         * Holds the same text as the "chat_type" literal that the start functions and
         * initialiseFromIntent use.
         */
        const val CHAT_TYPE = "chat_type"

        const val HOST_JOIN_LANGUAGE_TO = "host_join_language_to"
        const val JOIN_HOST_LANGUAGE_TO = "join_host_language_to"

        private const val CONNECTED = 2
        /**
         * Compared with scoState in actionPttButtonPressed; scoState starts at 0, so before any
         * SCO broadcast arrives it counts as DISCONNECTED.
         */
        private const val DISCONNECTED = 0

        /**
         * Language travels as a Serializable extra because initialiseFromIntent reads it with
         * getSerializableExtra. No "lang_2" is written, so soloLang stays null.
         */
        fun startAsHost(context: Context, lang: Language) {
            context.startActivity(
                Intent(context, ChatActivity::class.java)
                    .putExtra("chat_type", ChatType.HOST)
                    .putExtra("lang", lang)
            )
        }

        fun startAsJoin(context: Context, lang: Language) {
            context.startActivity(
                Intent(context, ChatActivity::class.java)
                    .putExtra("chat_type", ChatType.JOIN)
                    .putExtra("lang", lang)
            )
        }

        /**
         * bleDevices may be null; init only subscribes to BLE notifications when the "key_data"
         * extra is present and not null.
         */
        fun startAsOneDevice(
            context: Context,
            locale1: Language,
            locale2: Language,
            bleDevices: BleDevice?
        ) {
            context.startActivity(
                Intent(context, ChatActivity::class.java)
                    .putExtra("chat_type", ChatType.ONE_DEVICE)
                    .putExtra("lang", locale1)
                    .putExtra("key_data", bleDevices)
                    .putExtra("lang_2", locale2)
            )
        }
    }

    /**
     * Supplies the WAV header and buffer size to every TranslatorWebSocket and is handed to
     * AudioRecorderThread once audio permission is granted.
     */
    private val translatorRecorder = TranslatorRecorder()
    private val translator = Translator("YOUR_TRANSLATOR_CLIENT_ID", "YOUR_TRANSLATOR_CLIENT_SECRET")

    /**
     * Handles room creation, joining, message polling and sending; its callbacks drive most of the
     * group-chat state below.
     */
    private val chatServiceImplementation = ChatServiceImplementation()
    /**
     * Its list is written into the saved instance state and restored in onCreate, so shown
     * messages survive recreation.
     */
    private val chatAdapter = ChatAdapter()
    /**
     * Pending messages that have not yet reached chatAdapter. In the one-device mode
     * addMessageToChatAdapter only appends here, and soloChatTranslation flushes the list later.
     * It is appended from background threads as well as the UI thread.
     */
    private var chatMessagesToAdd = mutableListOf<Pair<Chatroom.ChatroomUser?, String>>()
    /**
     * An empty string means no room yet; onRetrievedResult accepts a scanned code only while it is
     * still empty, so only the first code is joined.
     */
    private var chatroomId = ""

    /**
     * Null until createRoom or joinRoom succeeds, or until onCreate builds the local room in the
     * one-device mode; the deviceHost!! accesses assume one of these has happened.
     */
    private var chatroom: Chatroom? = null
    /**
     * Decides what happens to a final Google result: true sends it to the room, false treats it as
     * a solo utterance. In this file it is only ever set to true.
     */
    private var isGroup: Boolean = false

    private var bluetoothAdapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

    /**
     * Last EXTRA_SCO_AUDIO_STATE value seen by bluetoothConnectivityBroadcast.
     */
    private var scoState: Int = 0

    /**
     * Filled in onCreate; getVoiceName(String, Gender) dereferences it with !!, so that lookup
     * must not run before onCreate.
     */
    private var languageTable: List<Language>? = null

    /**
     * Created in onCreate before setupAudioIO sets its audio attributes; its completion listener
     * calls playNext, which keeps the playlist moving.
     */
    private lateinit var mediaPlayer: MediaPlayer

    private val googleTranslate: GoogleTranslateApi = GoogleTranslateApi().newInstance(null)
    /**
     * Created in onCreate only when the matching language uses Google capture; startVoiceRecorder
     * builds a new one when the current one reports it is not ready.
     */
    private lateinit var mVoiceRecorderOne: VoiceRecorder
    private lateinit var mVoiceRecorderTwo: VoiceRecorder
    /**
     * Non-null only between onServiceConnected and onServiceDisconnected of the binding made in
     * onStart; every use first checks it.
     */
    private var mSpeechService: GoogleSpeechToText? = null

    /**
     * Receives results from the bound Google speech service and routes them to the group room or
     * to the solo playback queue.
     */
    private val mSpeechServiceListener = object : GoogleSpeechToText.Listener {
        /*
     * Callback sent when a recognized speech event has occurred
     */
        override fun onSpeechRecognized(text: String, isFinal: Boolean, userId: Int) {
            // Interim results are ignored, so each utterance is sent or queued once.
            if (isFinal) {
                // group chats send the text, solo chats translate it for the speaker
                if (isGroup) {
                    runOnUiThread { this@ChatActivity.addMessageToChatAdapter(null, text) }
                    // In a group room the recognised text is sent as both the original and the
                    // translated text, and the receivers translate it themselves.
                    chatServiceImplementation.sendMessage(chatroom?.deviceHost!!, chatroomId, text, text)
                } else {
                    // Runs soloChatTranslation on a new thread; that method posts its own UI work.
                    Thread(Runnable { soloChatTranslation(text, userId) }).start()
                }
            }
        }

        // Clears expectedFeedback and the snackbar 500 ms later on the UI thread, so a headset
        // press after that point starts recording again instead of being swallowed.
        override fun onFinished() {
            runOnUiThread {
                binding.fragmentContainer.postDelayed({
                    expectedFeedback = false
                    dismissSnackbar()
                }, 500)
            }
        }

        // A null access token sends the user to HomeActivity with the GOOGLE_NOT_CONNECTED flag,
        // clears the activities above it and finishes this one.
        override fun onFinished(isAccessTokenNull: Boolean) {
            if (isAccessTokenNull) {
                val intent = Intent(this@ChatActivity, HomeActivity::class.java)
                intent.putExtra(HomeActivity.GOOGLE_NOT_CONNECTED, true)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }
        }
    }
    /**
     * Formatted locales of every language that uses Google capture; for example "en-GB" is stored
     * as "en". Socket creation, the China dialog and the socket failure handler all test
     * membership here.
     */
    private var googleLanguages: ArrayList<String> = ArrayList()  // stores formatted locales

    /**
     * Keeps mSpeechService in step with the binding and attaches the result listener as soon as
     * the service connects.
     */
    private val mServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, binder: IBinder) {
            mSpeechService = GoogleSpeechToText.from(binder)
            mSpeechService?.setListener(mSpeechServiceListener)
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            mSpeechService = null
        }
    }

    /**
     * Feeds the first speaker's audio into the Google service, recognising in lang.language and
     * tagging results with USER.HOST, which is -1.
     */
    private val mVoiceCallbackOne = object : VoiceRecorder.Callback {
        override fun onVoiceStart() {
            // An exception from startRecognizing is swallowed, so a failed start only means this
            // utterance is not recognised.
            try {
                if (mSpeechService != null) {
                    mSpeechService?.startRecognizing(mVoiceRecorderOne.sampleRate, lang.language)
                }
            } catch (e: Exception) {

            }
        }

        override fun onVoice(data: ByteArray, size: Int) {
            if (mSpeechService != null) {
                // The whole data array is passed on; the size argument is not used.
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
        // The second speaker's recorder callback, used only in the one-device mode; it recognises
        // in soloLang.language and tags results with USER.GUEST, which is 0.
        override fun onVoiceStart() {
            try {
                if (mSpeechService != null) {
                    mSpeechService?.startRecognizing(mVoiceRecorderTwo.sampleRate, soloLang!!.language)
                }
            } catch (e: Exception) {

            }
        }

        override fun onVoice(data: ByteArray, size: Int) {
            if (mSpeechService != null) {
                mSpeechService?.recognize(data, USER.GUEST.userNumber)
            }
        }

        override fun onVoiceEnd() {
            if (mSpeechService != null) {
                mSpeechService?.finishRecognizing()
            }
        }
    }

    /**
     * A first-in, first-out queue of language and text pairs to speak; playNext removes the entry
     * at index 0 each time.
     */
    private var playlist = mutableListOf<Pair<Language, String>>()
    /**
     * True from the moment playNext takes an entry until it finds the queue empty or the
     * MediaPlayer reports an error; new playback is started only while it is false.
     */
    internal var isGoingThroughPlaylist = false
    /**
     * Created lazily by the polling callback once another participant appears and the own language
     * does not use Google capture. The token refresh loop sets it to null after eight minutes so
     * that the next poll builds a new one.
     */
    internal var webSocketHostJoin : TranslatorWebSocket? = null
    /**
     * The solo sockets are created only by setupSoloSockets and are paused, resumed and closed
     * together with webSocketHostJoin.
     */
    private var webSocketSoloOne : TranslatorWebSocket? = null
    private var webSocketSoloTwo : TranslatorWebSocket? = null
    /**
     * Returned by AudioRecorderThread.startRecording and stopped by endRecordVoice; it is null
     * whenever no recording was started.
     */
    private var audioRecordingThreadControl: ThreadControl? = null
    private var audioRecorderThread: AudioRecorderThread? = null
    private var messagePollingControl: ThreadControl? = null

    /**
     * True between startRecordVoice and endRecordVoice; displayAndPlayMessage holds back playback
     * during that time unless always-on is checked.
     */
    private var isListeningToUser = false    // for detecting when the user speaks

    /**
     * The touch flag and the headset flag below each block the other input source while one is
     * held, so one press is not handled twice.
     */
    private var isDeviceButtonPressed = false
    private var isHeadsetPTTPressed = false

    /**
     * Shown when joining from an invite and dismissed by the polling callback once participants
     * are present.
     */
    private lateinit var progressDialog: ProgressDialog

    /**
     * At most one snackbar exists at a time. While it is non-null, onPttButtonPressed and
     * onPttButtonReleased do nothing, and its onDismissed callback resets it to null.
     */
    private var snackbar: Snackbar? = null
    private var snackbarHasAction = false

    private lateinit var picasso: Picasso

    private var mContext: Context? = null

    /**
     * Enable the app to make calls to the translation server
     */
    private var config: SpeechTranslationConfig? = null
    /**
     * Replaced on every solo press by sdkListener; the release thread stops and closes the
     * recognizer of its own press through a captured reference.
     */
    private var recognizer: TranslationRecognizer? = null
    private var audioInput: AudioConfig? = null

    /**
     * 480 × 1000 = 480000 ms, the age at which runTokenRefreshCheck discards webSocketHostJoin.
     */
    val EIGHT_MINUTES = 480 * 1000L

    /**
     * Starts as an empty thread that is never started, so onDestroy can interrupt it even when no
     * refresh check ran.
     */
    var refreshThread = Thread {}

    private var waitForUserControl: ThreadControl? = null

    // GAIA Stuff
    private var gaiaLink: GaiaLink = GaiaLink.getInstance()

    /**
     * Registered for CONNECTIVITY_ACTION in onResume and unregistered in onPause.
     */
    private var internetConnectionReceiver: BroadcastReceiver? = ChatActivityInternetConnectionReceiver(this)
    private lateinit var vibrator: Vibrator

    /**
     * A socket failure shows the connection snackbar only when the own language does not use
     * Google capture, that is, only when the socket path carries this user's speech.
     */
    private val myWebSocketLogger: WebSocketListener = object : WebSocketListener() {
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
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
        // Registered in onResume for the A2DP connection change and the SCO state update, and
        // unregistered in onPause.
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            when (action) {
                // After an A2DP change the audio routing is set up again if a headset is
                // connected, and GAIA setup runs in either case so that the link follows the
                // headset.
                BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED -> {
                    if (isBluetoothHeadsetConnected()) {
                        setupAudioIO()
                    }
                    setupGAIA()
                }
                AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED -> {
                    // A missing extra yields -1, which is neither CONNECTED nor DISCONNECTED.
                    scoState = intent!!.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1)
                }
            }
        }
    }

    /**
     * userNumber serves as the userId for recognizers and sockets, and USER.GUEST.userNumber also
     * serves as the guest participant id in the local solo room.
     */
    private enum class USER(val userNumber: Int) {
        HOST(-1), GUEST(0)
    }

    /**
     * While true, a one-device press with a connected headset only dismisses the snackbar and does
     * not record. It is set on the press and recognition paths, and cleared by onFinished, by the
     * solo release thread and by the solo socket error callbacks.
     */
    internal var expectedFeedback: Boolean = false
    /**
     * Loop flag for the token refresh thread; while it is true, runTokenRefreshCheck starts no
     * second thread.
     */
    var isRunning: Boolean = false
    var timeRef : Long = 0
    /**
     * Taken from the "key_data" extra in init and exposed through bleDevice.
     */
    private var bleDevices: BleDevice? = null
    /**
     * Found among bonded devices by findPairedClikDevice, used for the GAIA connection and cleared
     * by closeGAIA.
     */
    private var bluetoothDevice: BluetoothDevice? = null
    /**
     * The GATT service and characteristic are chosen in init by comparing their UUID strings.
     */
    private var bluetoothGattService: BluetoothGattService? = null
    private var characteristic: BluetoothGattCharacteristic? = null
    private var charaProp: Int = 0
    /**
     * Set when Bluetooth permission is missing; init skips its BLE work while it is true. The
     * result branch for request code 1856 clears it and runs init again if init had set the second
     * flag.
     */
    private var isShowBlePremissionDialog: Boolean = false
    private var isShowBlePremissionDialogFromInit: Boolean = false

    // locks the screen to the orientation it currently has
    private fun disableRotation() {
        // Maps the current orientation and display rotation to a fixed requested orientation. For
        // example, rotation 180 in portrait gives SCREEN_ORIENTATION_REVERSE_PORTRAIT, and
        // rotation 90 in landscape gives SCREEN_ORIENTATION_LANDSCAPE.
        val orientation = resources.configuration.orientation
        val rotation = windowManager.defaultDisplay.rotation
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

    /**
     * Only messages already in chatAdapter are saved, as Parcelables under "chatMessages"; entries
     * still waiting in chatMessagesToAdd or playlist are not.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelableArrayList("chatMessages", ArrayList(chatAdapter.getChatMessages()))
        super.onSaveInstanceState(outState)
    }

    /**
     * chatType is set in onCreate, which runs first. The speech service is bound only when at
     * least one language in use relies on Google capture.
     */
    override fun onStart() {
        super.onStart()
        if (chatType == ChatType.ONE_DEVICE) {
            // only bind when at least one of the two languages uses Google speech capture
            if (!soloLang!!.isGoogleSpeechCapture() && !lang.isGoogleSpeechCapture()) {
                return
            }
            bindService(Intent(this, GoogleSpeechToText::class.java), mServiceConnection, Context.BIND_AUTO_CREATE)
        } else {
            if (lang.isGoogleSpeechCapture()) {
                bindService(Intent(this, GoogleSpeechToText::class.java), mServiceConnection, Context.BIND_AUTO_CREATE)
            }
        }
    }


    /**
     * Sends ACTION_DOWN and ACTION_UP to the press and release handlers unless the headset button
     * is held. It always consumes the event, so the view gets no click.
     */
    inner class PushToTalkTouchListener : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            System.out.println("PushToTalkTouchListener...")
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (!isHeadsetPTTPressed) onPttButtonPressed(v)
            }
            else if (event.action == MotionEvent.ACTION_UP) {
                if (!isHeadsetPTTPressed) onPttButtonReleased(v)
            }
            return true
        }

    }

    /**
     * The order here matters: intent data, the binding, the MediaPlayer and the audio setup must
     * exist before the chat-type branch uses them, and init runs one second later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.tracker.setScreenName("Start conversation")
        App.tracker.send(HitBuilders.ScreenViewBuilder().build())

        // googleLanguages is built before any branch reads it; each locale passes through
        // getFormattedLocale.
        languageTable = Language.getLanguages()
        Language.getLanguages().forEach {
            if (it.isGoogleSpeechCapture()) {
                googleLanguages.add(getFormattedLocale(it.locale))
            }
        }


        // The conversation counter goes up on every launch unless the stored "app_version" equals
        // the literal in the check; a missing value reads as "" and therefore counts.
        val version = SharedPreferencesModel.SHARED_PREFERENCES.getString(
            "app_version",
            ""
        )
        val cachedTimes = SharedPreferencesModel.SHARED_PREFERENCES.getInt("number_of_convos_count", 0)
        if (version != "34.1.3_41") {
            SharedPreferencesModel.SHARED_PREFERENCES.edit()
                .putInt("number_of_convos_count", cachedTimes + 1).apply()
        }
        picasso = Picasso.with(this)
        binding = DataBindingUtil.setContentView(this, R.layout.chat)
        // chatType, lang and soloLang are read here, before every branch below.
        initialiseFromIntent()
        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        qrCodeScannerFragment = QRCodeScannerFragment.create()
        // Restores the messages saved by onSaveInstanceState into the adapter before it is
        // attached to the list.
        val chatMessages = savedInstanceState?.getParcelableArrayList<ChatObject>("chatMessages")
        if (chatMessages != null) {
            chatAdapter.addPreviousStateMessages(chatMessages)
        }
        binding.recycler.adapter = chatAdapter
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.addItemDecoration(VerticalSpaceItemDecoration(40))
        mediaPlayer = MediaPlayer()
        // The single SpeechTranslationConfig that initSpeechTranslateAndBing and sdkListener both
        // change.
        config = SpeechTranslationConfig.fromSubscription(kSpeechAuthorizationKey, "uksouth")
        // Comes after mediaPlayer is created because setupAudioIO sets the player's audio
        // attributes.
        setupAudioIO()
            // Runs the recognizer start and stop only when record permission was already granted;
            // otherwise the permission result creates the recording thread instead.
            if (PermissionUtils.isRecordPermission(this)) {
                initSpeechTranslateAndBing()
            }
        // Completion resets the player and calls playNext, which loops until the playlist is
        // empty; a failed reset is ignored.
        mediaPlayer.setOnCompletionListener {
            try {
                mediaPlayer.reset()
            } catch (ignored: Exception) {
            }
            playNext()
        }
        // Clears the playlist flag, and returning true marks the error as handled, so MediaPlayer
        // does not also call the completion listener.
        mediaPlayer.setOnErrorListener { mp, what, extra ->
            isGoingThroughPlaylist = false
            true
        }
        mediaPlayer.setOnPreparedListener { mediaPlayer -> mediaPlayer?.start() }

        progressDialog = ProgressDialog(this)

        // Always-on records continuously instead of through push-to-talk; the PTT button is dimmed
        // and disabled while the switch is checked.
        binding.switchAlwaysOn.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(butt: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    if (isBluetoothHeadsetConnected()) {
                        if (chatType != ChatType.ONE_DEVICE) {
                            setupAudioIO()
                            switchAudioIO(true)
                        }
                    }
                    isGroup = true
                    // Without a socket and without Google capture there is nothing to stream to,
                    // so the switch is put back to unchecked.
                    if (webSocketHostJoin == null) {
                        if (lang.speech_capture != "Google") {
                            // Detach the listener before unchecking so that setting isChecked does
                            // not call onCheckedChanged again, then reattach it so later user
                            // toggles are still handled; always-on stays off without a socket.
                            binding.switchAlwaysOn.setOnCheckedChangeListener(null)
                            binding.switchAlwaysOn.isChecked = false
                            binding.switchAlwaysOn.setOnCheckedChangeListener(this)
                            return
                        }
                    }
                    binding.pttButton.alpha = 0.3f
                    binding.pttButton.isEnabled = false
                    // Google capture streams through the voice recorder. Otherwise the socket is
                    // set to resume by itself, reopened if it was closed, and fed by the recording
                    // thread.
                    if (lang.isGoogleSpeechCapture()) startVoiceRecorder(USER.HOST.userNumber)
                    else {
                        webSocketHostJoin?.autoResume = true
                        webSocketHostJoin?.startIfClosed()
                        startRecordVoice(webSocketHostJoin!!)
                    }
                } else {
                    // Turning always-on off stops the same path that turning it on started, and
                    // clears autoResume so the socket stays paused.
                    if (lang.isGoogleSpeechCapture()) stopVoiceRecorder(USER.HOST.userNumber)
                    else {
                        webSocketHostJoin?.autoResume = false
                        endRecordVoice()
                    }
                    binding.pttButton.alpha = 1f
                    binding.pttButton.isEnabled = true
                }
            }
        })
        disableRotation()
        // Host mode asks only for audio, and the permission result creates the recording thread;
        // createRoom then shows the QR code once the server answers.
        if (chatType == ChatType.HOST) {
            requestAudioPermissions()
            binding.oneDeviceButtons.visibility = View.GONE
            binding.hostButton.visibility = View.VISIBLE
            createRoom()
            binding.pttButton.setOnTouchListener(PushToTalkTouchListener())
            binding.backgroundImage.post {
                generateBackground(lang)
            }
            if (lang.isGoogleSpeechCapture()) mVoiceRecorderOne =
                VoiceRecorder(mVoiceCallbackOne)
        } else if (chatType == ChatType.JOIN) {
            // Join mode asks for audio and camera together, then asks for the camera again with
            // request code 2 if it is still denied; both results go to the same branch of
            // onRequestPermissionsResult.
            requestAudioAndCameraPermissions()
            binding.oneDeviceButtons.visibility = View.GONE
            binding.hostButton.visibility = View.VISIBLE
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) != 0
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA),
                    2
                )
            } else if ((Session.instance.currentChatroom?.chatroomCode ?: "") != "") {
                onRetrievedResult(Session.instance.currentChatroom?.chatroomCode!!)
                Session.instance.currentChatroom?.removeChatroomCode()
            } else {
                // An invite shows a progress dialog and hides the buttons until the polling
                // callback sees participants.
                if (Session.instance.isFromInvite) {
                    progressDialog.show()
                    binding.bottomButtonsContainer.visibility = View.GONE
                    Session.instance.isFromInvite = false
                } else {
                    // Otherwise the scanner is shown, and it calls onRetrievedResult with the
                    // scanned code.
                    fragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, qrCodeScannerFragment, QR_TAG).commitAllowingStateLoss()
                }
            }
            binding.pttButton.setOnTouchListener(PushToTalkTouchListener())
            binding.backgroundImage.post {
                generateBackground(lang)
            }
            if (lang.isGoogleSpeechCapture()) mVoiceRecorderOne =
                VoiceRecorder(mVoiceCallbackOne)
        } else {
            // Each solo session gets a new local room id from a counter in preferences; a stored
            // value of 4 gives "solo_chat_4" and stores 5.
            val soloChatId = SharedPreferencesModel.SHARED_PREFERENCES.getInt(SOLO_CHAT_ID, 0)
            val hostUser = Participant()
            // The local solo room has a host and a guest participant, whose languages are lang and
            // soloLang.
            hostUser.id = 0
            hostUser.language = lang.locale
            chatroom = Chatroom("solo_chat_$soloChatId", hostUser, true)
            SharedPreferencesModel.SHARED_PREFERENCES.edit()
                .putInt(SOLO_CHAT_ID, soloChatId + 1).apply()
            requestAudioPermissions()
            val guestUser = Participant()
            guestUser.id = USER.GUEST.userNumber
            guestUser.language = soloLang!!.locale
            chatroom?.addUserToRoom(guestUser)
            binding.oneDeviceButtons.visibility = View.VISIBLE
            binding.hostButton.visibility = View.GONE
            picasso.load(lang.getFlagAssetPath()).into(binding.lang1Img)
            picasso.load(lang.getFlagAssetPath()).into(binding.lang1ImgEarbud)
            picasso.load(soloLang?.getFlagAssetPath()).into(binding.lang2Img)
            // A recorder is created only for a side whose language uses Google capture.
            if (lang.isGoogleSpeechCapture()) {
                mVoiceRecorderOne = VoiceRecorder(mVoiceCallbackOne)
            }
            if (soloLang!!.isGoogleSpeechCapture()) {
                mVoiceRecorderTwo = VoiceRecorder(mVoiceCallbackTwo)
            }
            // Both buttons share one listener; onPttButtonPressed treats only ptt_lang_1 as the
            // host side.
            binding.pttLang1.setOnTouchListener(PushToTalkTouchListener())
            binding.pttLang2.setOnTouchListener(PushToTalkTouchListener())

            // Show the help overlay while the conversation is still empty
            if (chatAdapter.itemCount == 0) {
                // The overlay is inflated into the root. After layout, its text is anchored above
                // the first list row; with no rows getChildAt(0) is null, so the id falls back to
                // 0, which is ConstraintSet.PARENT_ID.
                val inflater = layoutInflater
                val soloChatHelpView = inflater.inflate(
                    R.layout.solo_chat_help,
                    binding.root as ViewGroup,
                    false
                )
                val lp = soloChatHelpView.layoutParams as ViewGroup.MarginLayoutParams
                lp.leftMargin = resources.getDimensionPixelSize(R.dimen._20sdp)
                lp.rightMargin = resources.getDimensionPixelSize(R.dimen._20sdp)
                (binding.root as ViewGroup).addView(soloChatHelpView)
                binding.bottomButtonsContainer.post {
                    val textViewInfo = soloChatHelpView.findViewById<TextView>(R.id.text)
                    textViewInfo.text = getString(R.string.help_led_lang2, soloLang?.languageName)
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(binding.root as ConstraintLayout)
                    constraintSet.connect(
                        textViewInfo.id,
                        ConstraintSet.BOTTOM,
                        binding.recycler.layoutManager?.getChildAt(0)?.id ?: 0,
                        ConstraintSet.TOP,
                        20
                    )
                    constraintSet.applyTo(binding.root as ConstraintLayout)
                    animateHintAway(soloChatHelpView, this)
                }
            }
            binding.backgroundImage.post {
                generateBackground(soloLang!!)
            }
        }
        println(" TRANSLATED into onCreate...'")
        // init runs one second later on the main thread; onResume schedules the same call, so init
        // can run more than once for a single launch.
        android.os.Handler().postDelayed({init()},1000)
    }

    private fun animateHintAway(view: View, activity: ChatActivity) {
        // Moves the hint so that its bottom meets the top of the button bar; a bar at y 1500 and a
        // hint 300 px tall give a translationY of 1200. After four seconds it fades to transparent
        // over one second and stays in the layout.
        view.translationY = activity.binding.bottomButtonsContainer.y - view.height
        view.postDelayed({
            view.animate().alpha(0.0f).setDuration(1000)
        }, 4000)
    }

    private fun init() {
        // BLE setup needs the "key_data" device, no pending permission prompt, Bluetooth
        // permission and a connected headset, in that order.
        if (intent.hasExtra("key_data") && intent.getParcelableExtra<BleDevice>("key_data") != null && !isShowBlePremissionDialog) {
            if (PermissionUtils.isBlePermission(this)) {
                if (Utils.isBluetoothHeadsetConnected()) {
                    com.app.myjuno.utils.Utils.showProgress(this)
                    showClikEarbudIconOnFlag(true, "init")
                    bleDevices = intent.getParcelableExtra<BleDevice>("key_data")
                    // Looks up the connected GATT of the passed device and keeps the service, and
                    // then the characteristic, whose UUID strings match the literals; the last
                    // match wins.
                    val gatt: BluetoothGatt = BleManager.getInstance().getBluetoothGatt(bleDevices)
                    val services: List<BluetoothGattService> = gatt.services
                    for (service in services) {
                        Log.d("Service....", service.toString())
                        if (service.uuid.toString() == "5052494d-2dab-0241-6972-6f6861424c45") {
                            bluetoothGattService = service
                        }
                    }
                    bluetoothGattService?.let { gattService ->
                        for (characteristic in gattService.characteristics) {
                            if (characteristic.uuid.toString() == "43484152-2dab-2541-6972-6f6861424c45") {
                                this.characteristic = characteristic
                            }
                        }
                    }
                    // Subscribes to notifications on the same service and characteristic UUIDs;
                    // the progress shown before is hidden on success and on failure.
                    BleManager.getInstance().notify(bleDevices, "5052494d-2dab-0241-6972-6f6861424c45", "43484152-2dab-2541-6972-6f6861424c45", object : BleNotifyCallback() {
                        override fun onNotifySuccess() {
                            runOnUiThread {
                                com.app.myjuno.utils.Utils.hideProgress()
                                addText("notify success") }
                        }

                        override fun onNotifyFailure(exception: BleException) {
                            runOnUiThread {
                                com.app.myjuno.utils.Utils.hideProgress()
                                addText(exception.toString()) }
                        }

                        override fun onCharacteristicChanged(data: ByteArray) {
                            // Formats the value of the characteristic found above with HexUtil, so
                            // a single byte 0x01 becomes "01", which addText treats as a host
                            // press.
                            this@ChatActivity.runOnUiThread { addText(HexUtil.formatHexString(characteristic!!.value, true)) }
                        }
                    })
                }
            } else {
                // Without permission the BLE work is deferred; the permission result with code
                // 1856 runs init again.
                isShowBlePremissionDialog = true
                isShowBlePremissionDialogFromInit = true
            }
        }
    }

    /**
     * Only the exact strings "01" and "02" act, as host press and host release; status texts such
     * as "notify success" and exception messages are ignored.
     */
    private fun addText(content: String) {
        if (content == "01") {
            actionPttButtonPressed(true)
        } else if (content == "02") {
            actionPttButtonReleased(true)
        }
    }

    /**
     * For example, with "en-GB" and FEMALE, a female en-GB entry's voice is returned; with only
     * male en-GB entries the fallback returns the first en-GB voice; with no en-GB entry the
     * result is "".
     */
    fun getVoiceName(language: String, gender: Bing.Gender): String {
        var voice = ""
        // Locales compare case-insensitively, and gender is matched against the language's gender.
        // The last match wins. languageTable must be set before this is called.
        languageTable!!.forEach { l ->
            if (l.locale.uppercase() == language.uppercase()) {
                if (gender == Bing.Gender.MALE && l.gender=="Male" || gender == Bing.Gender.FEMALE && l.gender=="Female") {
                    voice = l.voice
                }
            }
        }
        if (voice == "") {
            // Fall back to the first voice for the locale, regardless of gender
            for (l in languageTable!!) {
                if (l.locale.uppercase() == language.uppercase()) {
                    return l.voice
                }
            }
        }
        return voice
    }

    fun initSpeechTranslateAndBing() {
        // On a background thread the shared config gets a fixed source and target language and a
        // voice, and a TranslationRecognizer is built with empty event handlers and started; get
        // blocks that thread until the start completes.
        Thread{
            config?.run {
                addTargetLanguage("es")
                setSpeechRecognitionLanguage("en-GB")
                voiceName = "Microsoft Server Speech Text to Speech Voice (es-ES, Laura, Apollo)"
                recognizer = TranslationRecognizer(config, null)
                recognizer?.recognizing?.addEventListener { o, e ->
                }
                recognizer?.recognized?.addEventListener { o, e ->
                }

                recognizer?.startContinuousRecognitionAsync()?.get()

            }
        }.start()

        // This runs on the main thread 300 ms after scheduling, independently of whether the
        // thread above has started recognition. The stop is not waited for there.
        Handler().postDelayed(
            {
                recognizer?.stopContinuousRecognitionAsync()
                config?.removeTargetLanguage("es")
            }, 300)
    }

    /**
     * chat_type and lang must be present; casting a missing extra to the non-null types throws.
     * soloLang may be null.
     */
    private fun initialiseFromIntent() {
        chatType = intent.getSerializableExtra("chat_type") as ChatType
        lang = intent.getSerializableExtra("lang") as Language
        soloLang = intent.getSerializableExtra("lang_2") as Language?
        soloLang?.let {
            binding.backgroundImage.post { generateBackground(soloLang!!) }
        }
    }

    override fun onPause() {
        super.onPause()

        // Pauses the background work and sockets that onResume resumes, unregisters the two
        // receivers registered there, and stops any recording.
        waitForUserControl?.pause()
        messagePollingControl?.pause()
        webSocketHostJoin?.forcePause()
        webSocketSoloOne?.forcePause()
        webSocketSoloTwo?.forcePause()
        unregisterReceiver(internetConnectionReceiver)
        unregisterReceiver(bluetoothConnectivityBroadcast)
        endRecordVoice()
    }

    /**
     * Mirrors onPause. The token check runs only in the group modes, because only they use
     * webSocketHostJoin.
     */
    override fun onResume() {
        super.onResume()

        waitForUserControl?.resume()
        messagePollingControl?.resume()
        webSocketHostJoin?.forceResume()
        webSocketSoloOne?.forceResume()
        webSocketSoloTwo?.forceResume()
        if (chatType != ChatType.ONE_DEVICE)
            runTokenRefreshCheck()
        registerReceiver(internetConnectionReceiver, IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION))

        val intentFilter = IntentFilter()
        intentFilter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
        intentFilter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)
        registerReceiver(bluetoothConnectivityBroadcast, intentFilter)

        // Audio routing is set up again on every resume, and GAIA only when Session reports that a
        // headset is in use.
        setupAudioIO()
        showClikEarbudIconOnFlag(false, "onResume")
        if (Session.getInstance().isUsingHeadset) {
            setupGAIA()
        }

        Handler().postDelayed({
            init()
        }, 1000)
    }

    override fun onBackPressed() {
        // A QR code redisplayed from the toolbar is closed first. Otherwise the dashboard is
        // brought to the front with CLEAR_TOP and SINGLE_TOP, and this activity finishes.
        val qrTag = fragmentManager.findFragmentByTag(QR_TAG)
        if (qrTag != null && isRedisplayingQR) {
            fragmentManager.beginTransaction().remove(qrTag).commitAllowingStateLoss()
            isRedisplayingQR = false
        } else {
            val intent = Intent(this, DashboardActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
            finish()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 1856 belongs to the BLE permission flow; codes 1 and 2 from the audio and camera
        // requests share the other branch.
        if (requestCode == 1856) {
            isShowBlePremissionDialog = false
            if (isShowBlePremissionDialogFromInit)
                init()
            isShowBlePremissionDialogFromInit = false
        } else {
            val builder =  AlertDialog.Builder(this);

            // A permission absent from this result keeps its default of true, so a camera-only
            // result with code 2 also creates a new audioRecorderThread, and a host's audio-only
            // result skips the camera dialog.
            var isAudioGranted = true
            var isCameraGranted = true
            grantResults.forEachIndexed { index, i ->
                when (permissions[index]) {
                    Manifest.permission.RECORD_AUDIO -> {
                        isAudioGranted = i == PackageManager.PERMISSION_GRANTED
                    }
                    Manifest.permission.CAMERA -> {
                        isCameraGranted = i == PackageManager.PERMISSION_GRANTED
                    }
                }
            }

            if (isAudioGranted) {
                // startRecordVoice needs this thread; while it is null, starting a recording
                // returns no control and captures nothing.
                audioRecorderThread = AudioRecorderThread(translatorRecorder)
            }
            else {
                builder.setMessage(getString(R.string.this_application_requires_access_to_the_microphone_to_function_correctly))
                    .setPositiveButton(getString(R.string.ok)) { dialog, id ->
                        showAppSettings()
                    }
                    .show()
            }

            if (isCameraGranted) {
                // In join mode a granted camera leads to the stored room code or to the scanner,
                // as in onCreate.
                if (chatType == ChatType.JOIN) {
                    val chatroomCode = Session.getInstance()
                        .currentChatroom?.chatroomCode ?: ""
                    if (chatroomCode != "") {
                        onRetrievedResult(Session.instance.currentChatroom?.chatroomCode!!)
                        Session.instance.currentChatroom?.removeChatroomCode()
                    } else {
                        fragmentManager.beginTransaction()
                            .replace(R.id.fragment_container, qrCodeScannerFragment, QR_TAG)
                            .commitAllowingStateLoss()
                    }
                }
            }
            else {
                // The camera dialog cannot be cancelled, so the user has to acknowledge it and is
                // taken to the app settings.
                builder.setMessage(getString(R.string.this_application_requires_access_to_the_camera_to_function_correctly))
                    .setPositiveButton(getString(R.string.ok)) { dialog, id ->
                        showAppSettings()
                    }
                    .setCancelable(false)
                    .show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops polling and closes the sockets; refreshThread is interrupted only in the group
        // modes, the only ones that start it.
        messagePollingControl?.stop()
        waitForUserControl?.stop()
        webSocketSoloOne?.close()
        webSocketSoloTwo?.close()
        webSocketHostJoin?.close()
        if (chatType != ChatType.ONE_DEVICE) {
            refreshThread.interrupt()
        }
        Session.instance.currentChatroom?.removeChatroomCode()
        try {
            // Release errors are ignored, so a player that was never set up does not break
            // teardown.
            mediaPlayer.release()
        } catch (e: Exception) {
        }
    }

    /**
     * All four fields hold the same EventBus default instance.
     */
    private val pickLanguageHostJoinRequestEventBus = EventBus.getDefault()
    private val onEndEventBus = EventBus.getDefault()
    private val optionsUpdateEventBus = EventBus.getDefault()
    private val onLangEventBus = EventBus.getDefault()

    /**
     * Ignored while a snackbar is shown. ptt_lang_1 maps to the host side, and any other view,
     * including the group button, maps to false, which the group path does not read. It then
     * vibrates for 100 ms through VibrationEffect on API 26 and later.
     */
    fun onPttButtonPressed(v: View?) {
        if (snackbar == null) {
            println("onPttButtonPressed...")

            isDeviceButtonPressed = true

            actionPttButtonPressed(
                v?.id == R.id.ptt_lang_1
            )

            // Vibrate for 100 milliseconds
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrator.vibrate(100)
            }
        }
    }

    /**
     * In the one-device mode a press with a headset during expected feedback or playback only
     * dismisses the snackbar. A host press with SCO disconnected first restarts SCO through
     * setupAudioIO.
     */
    private fun actionPttButtonPressed(isHost: Boolean) {
        println("actionPttButtonPressed..." + isHost)

        if (chatType == ChatType.ONE_DEVICE) {
            if ((expectedFeedback || isGoingThroughPlaylist) && isBluetoothHeadsetConnected()) {
                showPlaybackSnackbar(false)
            } else {
                if (isBluetoothHeadsetConnected() && isHost && scoState == DISCONNECTED) {
                    setupAudioIO()
                }

                soloChatPushToTalkButtonPressed(isHost)
            }
        } else {
            // In the group modes presses are ignored while always-on is checked; with a headset,
            // audio is routed to SCO before recording.
            if (binding.switchAlwaysOn.isChecked) return

            if (isBluetoothHeadsetConnected() && chatType != ChatType.ONE_DEVICE) {
                setupAudioIO()
                switchAudioIO(true)
            }

            groupChatPushToTalkButtonPressed()

        }
    }

    /**
     * Clears the touch flag, which lets headset packets through again, then releases on the side
     * of the view's id.
     */
    fun onPttButtonReleased(v: View?) {
        if (snackbar == null) {
            isDeviceButtonPressed = false

            actionPttButtonReleased(
                v?.id == R.id.ptt_lang_1
            )
        }
    }

    private fun actionPttButtonReleased(isHost: Boolean) {

        if (chatType == ChatType.ONE_DEVICE) {
        // During headset playback a release only dismisses the snackbar, and the solo release
        // steps are skipped.
        if (isGoingThroughPlaylist && isBluetoothHeadsetConnected()) {
            showPlaybackSnackbar(false)

            return
        }

            soloChatPushToTalkButtonReleased(isHost)
        } else {
            if (binding.switchAlwaysOn.isChecked) return
            groupChatPushToTalkButtonReleased()
        }
    }

    /**
     * Beeps on the headset, dims the button, restarts the eight-minute token check if it stopped,
     * reopens a closed socket, then starts Google capture or socket streaming.
     */
    private fun groupChatPushToTalkButtonPressed() {
        if (isBluetoothHeadsetConnected()) {
            playBeep()
        }

        binding.pttButton.alpha = 0.2f

        runTokenRefreshCheck()

        // The safe call does nothing before the polling callback has created the socket.
        webSocketHostJoin?.startIfClosed()

        if (lang.isGoogleSpeechCapture()) {
            isGroup = true
            startVoiceRecorder(USER.HOST.userNumber)
        } else {
            webSocketHostJoin?.let { startRecordVoice(it) }
        }
    }

    private fun groupChatPushToTalkButtonReleased() {
        binding.pttButton.alpha = 1.0f

        // Stops capture 0.15 × 1000 = 150 ms after the release, so speech in that interval is
        // still recorded.
        binding.fragmentContainer.postDelayed(
            {
                if (lang.isGoogleSpeechCapture()) {
                    stopVoiceRecorder(USER.HOST.userNumber)
                } else {
                    endRecordVoice()
                }
            },
            (0.15 * 1000).toLong()
        )
    }

    /**
     * Shrinks the pressed button, handles headset routing and the feedback flag, disables the
     * other side's button and starts a new recognizer for the speaking side.
     */
    private fun soloChatPushToTalkButtonPressed(isHost: Boolean) {
        println("soloChatPushToTalkButtonPressed...")

        animatePTTButton(true, isHost)

        val isBluetoothHeadsetConnected = isBluetoothHeadsetConnected()

        // `expectedFeedback` is set only here, on the headset path. It is true when the speaking
        // side uses Google capture; until the release clears it, a press shows the snackbar.
        if (isBluetoothHeadsetConnected && !expectedFeedback) {
            // Routes audio for the speaking side before recording: true switches to the
            // speakerphone and stops SCO, false starts SCO.
            switchAudioIO(isHost)

            if (isHost) {
                playBeep()
                expectedFeedback = lang.isGoogleSpeechCapture()
            } else {
                expectedFeedback = soloLang!!.isGoogleSpeechCapture()
            }
        }
        if(isHost){

            var builder = AlertDialog.Builder(this)
            binding.pttLang2.isEnabled=false
            if (lang.isGoogleSpeechCapture()) {
                sdkListener(USER.HOST.userNumber)
            } else {
                sdkListener(USER.HOST.userNumber)
            }

        }else{
            binding.pttLang1.isEnabled=false
            if (soloLang!!.isGoogleSpeechCapture()) {
                sdkListener(USER.GUEST.userNumber)
            } else {
                sdkListener(USER.GUEST.userNumber)
            }
        }


    }

    /**
     * Builds a fresh recognizer for one press. The speaker's locale is the source, the other
     * side's formatted locale is the target, and a recognised translation is handed to
     * soloChatTranslation.
     */
    private fun sdkListener(userId: Int) {


        // Without record permission the press ends with a settings dialog and no recognizer is
        // made.
        if (
            ContextCompat.checkSelfPermission(
                this,
                    Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            AlertDialog.Builder(this)
                .setMessage(getString(R.string.this_application_requires_access_to_the_microphone_to_function_correctly))
                .setPositiveButton(getString(R.string.ok)) { _, _ ->
                    showAppSettings()
                }
                .show()
            return
        }


        var googleToLanguage = ""
        var googleFromLanguage = ""

        var voiceName = ""

        // The target comes from the listener's language. For example, a host press with lang
        // "en-GB" and soloLang "es-ES" gives source "en-GB", target "es" and soloLang's voice. A
        // zh or pt listener uses its language field instead of its locale.
        if (userId == USER.HOST.userNumber) {
            voiceName = soloLang!!.voice
            googleFromLanguage = lang.locale
            if(soloLang!!.locale.startsWith("zh") || soloLang!!.locale.startsWith("pt")){
                googleToLanguage = getFormattedLocale(soloLang!!.language)
                Log.d("googleFromLanguage : ", "If...." + googleToLanguage)
            }
            else{
                googleToLanguage = getFormattedLocale(soloLang!!.locale)
                Log.d("googleFromLanguage : ", "Else...." + googleToLanguage)
            }
        } else {
            voiceName = lang.voice
            googleFromLanguage = soloLang!!.locale

            Log.d("voiceName : ", "voiceName" + voiceName)
            Log.d("googleFromLanguage : ", "googleFromLanguage" + googleFromLanguage)

            if(lang.locale.startsWith("zh") || lang.locale.startsWith("pt")){
                googleToLanguage = getFormattedLocale(lang.language)
                Log.d("googleFromLanguage : ", "If...." + googleToLanguage)
            }
            else{
                googleToLanguage = getFormattedLocale(lang.locale)
                Log.d("googleFromLanguage : ", "Else...." + googleToLanguage)
            }

        }


        Log.v("config", "To" + googleToLanguage)
        Log.v("config", "From" + googleFromLanguage)


        // Targets accumulate on the shared config until the synthesizing handler removes
        // googleToLanguage; the recognizer below takes the config as it is at this moment.
        config?.addTargetLanguage(googleToLanguage)
        config?.speechRecognitionLanguage = googleFromLanguage



        // Without a preference the listener language's voice is used, and so is it for a
        // preference of "Default" in any case. Any other non-empty preference, and an empty one,
        // go through getVoiceName(targetLanguages).
        if( UserStore().user?.voice_preference==null) {

            config?.voiceName = voiceName
        }
        else{
            if (UserStore().user?.voice_preference != null && UserStore().user?.voice_preference?.length!! > 0) {

                if (!UserStore().user?.voice_preference.equals("Default", true)) {


                    config?.let {
                        it.voiceName = getVoiceName(it.targetLanguages)
                    }
                }
                else{

                    config?.voiceName = voiceName
                }
            }
            else{ config?.let {
                it.voiceName = getVoiceName(it.targetLanguages)
            }}
        }

        // Each press opens its own default microphone input and recognizer; the release thread
        // closes this pair through captured references.
        audioInput = AudioConfig.fromDefaultMicrophoneInput()
        Log.v("audioInput", "audioInput" + audioInput)
        recognizer = TranslationRecognizer(config, audioInput)
        recognizer?.recognized?.addEventListener { o: Any?, args: TranslationRecognitionEventArgs ->

            Log.v("AudioMP3","recognized")
            Log.v("AudioMP3","recognizedText"+args.result.text)

            // Only a TranslatedSpeech result with a non-empty translation for googleToLanguage is
            // queued; the translations map is keyed by target language code.
            if (args.result.reason == ResultReason.TranslatedSpeech) {
                Log.v("AudioMP3","recognized"+args.result.text)
                val map = args.result.translations
                if (map[googleToLanguage]!!.length > 0) {
                    Thread{
                        val recognizedText = map[googleToLanguage]
                        this@ChatActivity.soloChatTranslation(recognizedText!!, userId)
                    }.start()
                }
            }
            if (args.result.reason == ResultReason.RecognizedSpeech) {

            } else if (args.result.reason == ResultReason.NoMatch) {
                // "NOMATCH: Speech could not be recognized."
            }
        }
        // Every synthesis event removes googleToLanguage from the config, and one carrying audio
        // also calls playNext; playback itself goes through playlist and Bing.getSpeech.
        recognizer?.synthesizing?.addEventListener { o: Any?, synthesisEventArgs: TranslationSynthesisEventArgs ->

            Log.v("AudioMP3","synthesizing")
            Log.v("AudioMP3","synthesizingText"+synthesisEventArgs.result.audio.size)
            if (synthesisEventArgs.result.audio.size > 0) {
                playNext()

                config?.removeTargetLanguage(googleToLanguage)
            } else {
                config?.removeTargetLanguage(googleToLanguage)
            }

        }
        recognizer?.canceled?.addEventListener { o: Any?, canceledEventArgs: TranslationRecognitionCanceledEventArgs ->
            println("CANCELED: Reason=" + canceledEventArgs.reason)
            if (canceledEventArgs.reason === CancellationReason.Error) {
                println("CANCELED: ErrorCode=" + canceledEventArgs.errorCode)
                println("CANCELED: ErrorDetails=" + canceledEventArgs.errorDetails)
            }
        }
        recognizer?.sessionStarted?.addEventListener { o: Any?, sessionEventArgs: SessionEventArgs ->
            println("\nSession started event.")
        }
        println("Say something...")
        // Not waited for: this runs on the UI thread, and the release stops the recognizer off it.
        recognizer?.startContinuousRecognitionAsync()

    }

    /**
     * A target containing "zh" selects a Mandarin voice. A preference of "Female", in any case,
     * selects the female voice strings, and every other preference, including a null or empty one,
     * selects the male ones. A null list throws.
     */
    fun getVoiceName(targetLanguages: ArrayList<String>?): String {
        val voiceName: String
        val isMandarin = targetLanguages!!.any { it.contains("zh") }
        val preference = UserStore().getUser()?.voice_preference
        voiceName = if (preference != null && preference.isNotEmpty()) {
            if (UserStore().getUser()?.voice_preference.equals("Female", ignoreCase = true)) {
                if (isMandarin) "Microsoft Server Speech Text to Speech Voice (zh-CN, Yaoyao, Apollo)" else "Microsoft Server Speech Text to Speech Voice (en-GB, Susan, Apollo)"
            } else {
                if (isMandarin) "Microsoft Server Speech Text to Speech Voice (zh-CN, Kangkang, Apollo)" else "Microsoft Server Speech Text to Speech Voice (en-IN, Ravi, Apollo)"
            }
        } else {
            if (isMandarin) "Microsoft Server Speech Text to Speech Voice (zh-CN, Kangkang, Apollo)" else "Microsoft Server Speech Text to Speech Voice (en-IN, Ravi, Apollo)"
        }
        return voiceName
    }

    private fun soloChatPushToTalkButtonReleased(isLanguage1Button: Boolean) {

        // stopContinuousRecognitionAsync().get() blocks until recognition has stopped, so it runs
        // off the UI thread. Recording ends only after that stop; then this press's recognizer and
        // microphone input are closed, not a later press's.
        val pressRecognizer = recognizer
        // Captured before the thread starts, so a new press that replaces recognizer and
        // audioInput does not change what this release stops and closes.
        val pressAudioInput = audioInput
        val pushToTalkThread = Thread {
            pressRecognizer?.stopContinuousRecognitionAsync()?.get()
            pressRecognizer?.sessionStopped?.addEventListener { _: Any?, _: SessionEventArgs? ->
                println("\nSession stopped event.")
            }
            pressRecognizer?.close()
            pressAudioInput?.close()

            endRecordVoice()

            // Audio is switched to the other language's side only when feedback is expected. The
            // press's recognizer has stopped, so the flag is cleared here, as the Google
            // recognizer's onFinished does; else every later headset press would be swallowed.
            if (expectedFeedback) {
                expectedFeedback = false
                switchAudioIO(!isLanguage1Button)
            }

            // When nothing is playing, the release starts the playlist so that an entry queued
            // during the press plays.
            if (!isGoingThroughPlaylist) {
                playNext()
            }
        }
        pushToTalkThread.start()



        // The button grows back at once; both buttons are enabled again 150 ms later on the UI
        // thread.
        animatePTTButton(false, isLanguage1Button)

        binding.fragmentContainer.postDelayed({
            enableSoloChatButtons()
        }, 150)
    }

    private fun enableSoloChatButtons() {
        binding.pttLang1.isEnabled = true
        binding.pttLang2.isEnabled = true
    }

    private fun disableSoloChatButtons() {
        binding.pttLang1.isEnabled = false
        binding.pttLang2.isEnabled = false
    }

    /**
     * true animates pttLang1 and false pttLang2. A press scales the button to 0.6 and fades it to
     * 0.5 alpha over 150 ms, a release reverses both, and fillAfter keeps the final alpha.
     */
    private fun animatePTTButton(isPressed: Boolean, isTTSLanguageButton: Boolean) {
        val ttsLanguageButton: View = if (isTTSLanguageButton) binding.pttLang1 else binding.pttLang2
        val scaleFactor = if (isPressed) 0.6f else 1f

        val duration = 150L

        val animatorSet = AnimatorSet()
        val xAnimatorLang2 = ObjectAnimator.ofFloat(
            ttsLanguageButton,
            View.SCALE_X.name,
            scaleFactor
        )
        val yAnimatorLang2 = ObjectAnimator.ofFloat(
            ttsLanguageButton,
            View.SCALE_Y.name,
            scaleFactor
        )

        xAnimatorLang2.duration = duration
        yAnimatorLang2.duration = duration

        animatorSet.play(xAnimatorLang2).with(yAnimatorLang2)
        animatorSet.start()

        val alphaAnimation = if (isPressed) AlphaAnimation(1f, 0.5f) else AlphaAnimation(0.5f, 1f)
        alphaAnimation.duration = duration
        alphaAnimation.fillAfter = true
        ttsLanguageButton.startAnimation(alphaAnimation)
    }

    override fun showToolbarLogo() = true

    override fun showToolbarShare(): Boolean {
        // Only the host has a QR code to share.
        return chatType == ChatType.HOST
    }

    /**
     * Sets isRedisplayingQR and shows the stored QR fragment again; before the room exists the
     * fragment is null, so only the flag changes.
     */
    override fun getToolbarShareListener(): View.OnClickListener {
        return View.OnClickListener {
            isRedisplayingQR = true
            qrCodeGeneratorFragment?.setupForReDisplay()
            qrCodeGeneratorFragment?.let {
                fragmentManager.beginTransaction().replace(
                    R.id.fragment_container,
                    it,
                    QR_TAG
                ).commitAllowingStateLoss()
            }
        }
    }

    /**
     * A second call while a snackbar is showing is ignored, so the first message stays until it is
     * dismissed.
     */
    internal fun displaySnackbar(snackBarMessage: String, snackBarLength: Int) {
        if (snackbar != null) {
            // don't display
        } else {
            snackbar = Snackbar.make(binding.root, snackBarMessage, snackBarLength)
            snackbar?.addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    snackbar = null
                }
            })
            snackbar?.show()
        }
    }

    /**
     * Clears the field at once instead of waiting for the onDismissed callback, so the PTT
     * handlers work again straight away.
     */
    private fun dismissSnackbar() {
        if (snackbar != null) {
            snackbar?.dismiss()
            snackbar = null
        }
    }

    /**
     * Every call in this file passes false, which only dismisses the snackbar.
     */
    private fun showPlaybackSnackbar(display: Boolean) {
        if (display) {
            val snackBarMessage = getString(R.string.playback_in_progresscom_please_wait)
            displaySnackbar(snackBarMessage, BaseTransientBottomBar.LENGTH_INDEFINITE)
        } else {
            dismissSnackbar()
        }
    }

    /**
     * The lock covers only posting to the UI thread. An empty message creates no new snackbar but
     * still applies the action to an existing one, and unchecking always-on runs the switch
     * listener, which stops recording.
     */
    @Synchronized
    fun handleConnectionIssues(
        snackBarMessage: String,
        actionCallback: (() -> Unit)? = null,
        actionTitle: String = "",
        snackBarLength: Int = BaseTransientBottomBar.LENGTH_INDEFINITE
    ) {
        runOnUiThread {
            if (snackbar == null && snackBarMessage != "") {
                displaySnackbar(snackBarMessage, snackBarLength)
            }

            if (actionCallback != null) {
                snackbarHasAction = true
                snackbar?.setAction(actionTitle) {
                    actionCallback.invoke()
                }
            } else {
                snackbarHasAction = false
                snackbar?.setAction("") {

                }
            }

            if (binding.switchAlwaysOn.isChecked) {
                binding.switchAlwaysOn.isChecked = false
            }
        }
    }

    @Synchronized
    fun onInternetConnectionRepaired() {
        dismissSnackbar()
    }

    /**
     * Always-on is allowed only on Wi-Fi. Leaving Wi-Fi hides and disables the switch, shows the
     * warning once with an OK action and unchecks the switch. A null context throws.
     */
    internal fun checkIfConnectedToWifi(context: Context?) {
        val connectivityManager =
            context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        val isWiFi: Boolean = activeNetwork?.type == ConnectivityManager.TYPE_WIFI
        if (isWiFi) {
            if (binding.alwaysOnHolder.alpha != 1f) {
                binding.alwaysOnHolder.animate().alpha(1f).setDuration(500)
                binding.switchAlwaysOn.isEnabled = true
            }
        } else {
            binding.alwaysOnHolder.animate().alpha(0.0f).setDuration(500)
            binding.switchAlwaysOn.isEnabled = false
            if (!hasShownAlwaysOnWifi) {
                handleConnectionIssues(
                    getString(R.string.you_need_to_be_connected_to_wifi_to_use_the_always_on_feature),
                    {
                        dismissSnackbar()
                    },
                    getString(R.string.ok)
                )
                hasShownAlwaysOnWifi = true
                binding.switchAlwaysOn.isChecked = false
            }
        }
    }

    /**
     * On success the returned room id is shown as a QR code and stored, the chatroom is built with
     * the returned participant as deviceHost and legacy meaning "1", and polling starts. On
     * failure the snackbar offers a retry task.
     */
    internal fun createRoom() {
        chatServiceImplementation.createRoom(
            lang.locale,
            UserStore().getUser()?.userId ?: "",
            UserStore().getUser()?.userName ?: "",
            { tableResponse ->
                val shareQrFragment = ShareQrFragment.create(tableResponse.chatroomId)
                qrCodeGeneratorFragment = shareQrFragment
                fragmentManager
                    .beginTransaction()
                    .replace(R.id.fragment_container, shareQrFragment, QR_TAG)
                    .commitAllowingStateLoss()

                chatroomId = tableResponse.chatroomId
                chatroom = Chatroom(
                    chatroomId,
                    tableResponse.participant!!,
                    tableResponse.legacy == "1"
                )

                startMessagePollingThread(chatroomId)

                hasSuccessfullyCreatedOrJoined = true
            },
            {
                val snackBarMessage =
                    getString(R.string.please_check_your_internet_connection)
                handleConnectionIssues(
                    snackBarMessage,
                    ChatActivityCreateRoomTask(this),
                    getString(R.string.retry)
                )
            },
            false
        )
    }

    /**
     * chatroomId was set by onRetrievedResult. The three callbacks handle success, which builds
     * the chatroom and starts polling, a network failure, which offers a retry, and a full room,
     * which returns to HomeActivity with CHATROOM_FULL_KEY.
     */
    internal fun joinRoom() {
        chatServiceImplementation.joinRoom(
            lang.locale,
            chatroomId,
            UserStore().user?.userId ?: "",
            UserStore().user?.userName ?: "",
            { response ->
                chatroom = Chatroom(
                    chatroomId,
                    response.participant!!,
                    response.legacy == "1"
                )
                startMessagePollingThread(chatroomId)
                hasSuccessfullyCreatedOrJoined = true
            },
            {
                handleConnectionIssues(
                    getString(R.string.please_check_your_internet_connection),
                    ChatActivityJoinRoomTask(this),
                    getString(R.string.retry)
                )
            },
            {
                Session.instance.currentChatroom?.removeChatroomCode()
                startActivity(
                    Intent(
                        this@ChatActivity,
                        HomeActivity::class.java
                    ).apply {
                        putExtra(
                            HomeActivity.CHATROOM_FULL_KEY, true
                        )
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                )
                finish()
            }
        )
    }

    private fun generateBackground(lang: Language) {
        // Called through post so that the background view has a size. A zero width or height would
        // make Bitmap.createBitmap throw.
        picasso.load(lang.getFlagAssetPath()).into(object : Target {
            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {

            }

            override fun onBitmapFailed(errorDrawable: Drawable?) {
            }

            override fun onBitmapLoaded(bmp: Bitmap, from: Picasso.LoadedFrom?) {
                val backgroundWidth = binding.backgroundImage.width

                val backgroundHeight = binding.backgroundImage.height

                val bgBitmap = Bitmap.createBitmap(
                    backgroundWidth,
                    backgroundHeight, Bitmap.Config.ARGB_4444
                )

                val bgCanvas = Canvas(bgBitmap)
                //getting source (input image) rectangle
                val rectFrom: Rect = Rect(0, 0, bmp.width, bmp.height)

                //get rectangle for drawing image on
                val heightMultiplier = .4f
                // The flag is drawn full width in a band 0.4 of the height, centred vertically; a
                // 1000 × 2000 view gives a band 800 px high from y 600 to 1400. The result is
                // blurred with radius 200 and shown at 0.3 alpha.
                val adjustedWidth = (heightMultiplier * backgroundHeight).toInt()
                val topMultiplier = .5f
                val adjustedHeight = (backgroundHeight * topMultiplier - adjustedWidth / 2).toInt()
                val rectTo: Rect =
                    Rect(0, adjustedHeight, bgBitmap.width, adjustedHeight + adjustedWidth)

                bgCanvas.drawColor(Color.WHITE)
                bgCanvas.drawBitmap(bmp, rectFrom, rectTo, null)

                binding.backgroundImage.alpha = .3f
                binding.backgroundImage.setImageBitmap(
                    NativeStackBlur.process(
                        bgBitmap,
                        200
                    )
                )
            }
        })
    }

    private fun startMessagePollingThread(chatroomId: String) {
        // Captured by every poll callback, so the China dialog appears at most once for each
        // polling thread.
        var googleLangValidated = false
        var popupShown = false

        messagePollingControl =
            chatServiceImplementation.pollForMessages(chatroom?.deviceHost!!,
                -1,
                chatroomId,
                { response, historical ->
                    onInternetConnectionRepaired()

                    val qrFragment: Fragment? =
                        fragmentManager.findFragmentByTag(QR_TAG)

                    // Stays set for the following participants of the same response
                    var participantsPresent = false

                    // For each other participant: add them to the local room, check for a Google
                    // language and create the socket once. After creating it, return@forEach moves
                    // to the next participant, skipping the QR step for this one.
                    response.participants.forEach {
                        val isCurrentDeviceHost = chatroom?.deviceHost?.let { deviceHost ->
                            deviceHost.id == it.id
                        } ?: kotlin.run { false }

                        if (!isCurrentDeviceHost) {
                            //Update our copy of the room's participants
                            if (chatroom?.let { chatroom ->
                                    !chatroom.isParticipantInRoom(
                                        it.id
                                    )
                                } ?: kotlin.run { false }
                            ) {
                                chatroom?.addUserToRoom(it)
                            }

                            if (googleLanguages.contains(getFormattedLocale(it.language))) {
                                googleLangValidated = true
                            }
                            if (Session.getInstance().isInChina && googleLangValidated && !popupShown) {
                                UnsupportedLanguageDialog().start(this@ChatActivity)
                                popupShown = true
                            }

                            if (
                                (webSocketHostJoin == null) &&
                                (!googleLanguages.contains(getFormattedLocale(lang.locale)))
                            ) {
                                // Streams the own speech from lang.locale into the participant's
                                // language. The list cap is 15000000 divided by the buffer size; a
                                // 3000-byte buffer allows 5000 entries.
                                webSocketHostJoin =
                                    TranslatorWebSocket(
                                        translator,
                                        translatorRecorder.wavHeader,
                                        lang.locale,
                                        it.language, //Language of participant
                                        lang.voice,
                                        createOnRetrievedRecognitionResponse(null),
                                        ChatActivityPollingIgnoreBytes,
                                        {
                                            handleConnectionIssues(
                                                getString(R.string.please_check_your_internet_connection)
                                            )
                                        },
                                        myWebSocketLogger,
                                        maxByteArrayListSize = 15000000 / translatorRecorder.bufferSize
                                    )
                                return@forEach
                            }

                            // Once another participant is present, the QR code is removed, the
                            // Wi-Fi check runs, and a waiting progress dialog gives way to the
                            // buttons fading in over 650 ms.
                            participantsPresent = chatroom?.getNumberOfParticipants() != 0
                        }

                        if (participantsPresent && !isRedisplayingQR) {
                            if (qrFragment != null) {
                                fragmentManager.beginTransaction().remove(qrFragment)
                                    .commitAllowingStateLoss()
                                checkIfConnectedToWifi(this)
                            }

                            if (progressDialog.isShowing) {
                                progressDialog.dismiss()
                                binding.bottomButtonsContainer.apply {
                                    alpha = 0f
                                    visibility = View.VISIBLE
                                    animate().alpha(1f).duration = 650L
                                }
                            }
                        }
                    }

                    // Historical batches are not replayed, and messages from this device's own
                    // participant are skipped.
                    if (response.messages.isNotEmpty() && !historical) {
                        response.messages.forEach { message ->
                            if (message.participantId != chatroom?.deviceHost!!.id) {
                                val sendingUser =
                                    chatroom?.getChatroomUserByParticipantId(message.participantId)!!

                                // Outside legacy mode the client translates. For example, "es-ES"
                                // to "en-GB" becomes "es" to "en" and is translated; equal codes
                                // play the text without HTML. Legacy rooms use the server's
                                // translatedText.
                                if (!chatroom?.isInLegacyMode!!) {
                                    val senderLanguage: String =
                                        getFormattedLocale(sendingUser.paticipant.language)
                                    val receiverLanguage: String =
                                        getFormattedLocale(chatroom?.deviceHost!!.language)

                                    if (senderLanguage == receiverLanguage) {
                                        //Same language: show the message text without its HTML markup
                                        val participantName =
                                            Html.fromHtml(
                                                message.originalText,
                                                Html.FROM_HTML_MODE_LEGACY
                                            ).toString()
                                        displayAndPlayMessage(
                                            sendingUser,
                                            participantName,
                                            lang
                                        )
                                        return@forEach
                                    }
                                    // In China the text translator is used only when the sender's
                                    // language is not a Google one; elsewhere Google translation
                                    // runs with callbacks that display and play the result.
                                    if (Session.instance.isInChina) {
                                        if (!googleLanguages.contains(senderLanguage))
                                            translator.translateString(
                                                message.originalText, sendingUser.paticipant.language,
                                                chatroom?.deviceHost!!.language,
                                                ChatActivityTranslatedTextCallback(this@ChatActivity, sendingUser)
                                            )
                                    } else {
                                        googleTranslate.translate(
                                            message.originalText,
                                            senderLanguage,
                                            receiverLanguage,
                                            ChatActivityGoogleTranslateCallback(this@ChatActivity, sendingUser),
                                            ChatActivityTranslationErrorCallback(this@ChatActivity)
                                        )
                                    }
                                } else displayAndPlayMessage(
                                    sendingUser,
                                    message.translatedText, lang
                                )
                            }
                        }
                    }
                },
                ChatActivityPollingConnectionIssue(this@ChatActivity))
    }

    /**
     * "en-GB" becomes "en", and "zh-CN" or "pt-BR" stay whole. Any other input must contain a
     * hyphen, because substring(0, -1) throws.
     */
    private fun getFormattedLocale(input: String): String {
        val tempString = when {
            input.startsWith("zh") || input.startsWith("pt") -> {
                input
            }
            else -> {
                input.substring(0, input.indexOf("-"))
            }
        }
        return tempString
    }

    /**
     * Shows the text, queues it for speech in playbackLang, and starts the playlist only when it
     * is idle and the user is not being recorded, unless always-on is checked.
     */
    internal fun displayAndPlayMessage(
        sender: Chatroom.ChatroomUser?,
        translatedString: String,
        playbackLang: Language
    ) {

        addMessageToChatAdapter(
            sender,
            translatedString
        )
        playlist.add(
            Pair(
                playbackLang,
                translatedString
            )
        )
        if (!isGoingThroughPlaylist) {
            if (isListeningToUser && !binding.switchAlwaysOn.isChecked) {
                return
            }
            playNext()
        }
    }

    /**
     * A null userId marks the group socket: the recognition and translation are sent to the room
     * and the recognition is shown. For a solo socket the audio is switched to the listener's
     * side, and in China the translation is played in the listener's language.
     */
    private fun createOnRetrievedRecognitionResponse(userId: Int?):(recognitionResponse: TextRecognitionResponse?) -> Unit {
        return {recognitionResponse: TextRecognitionResponse? ->
            onInternetConnectionRepaired()
            when {
                userId == null -> {
                    recognitionResponse?.let {
                        chatServiceImplementation.sendMessage(chatroom?.deviceHost!!, chatroomId, it.recognition, it.translation)
                        addMessageToChatAdapter(null, it.recognition)
                    }
                }
                recognitionResponse == null -> {
                }
                else -> {
                    expectedFeedback = true
                    if (isBluetoothHeadsetConnected()) {
                        switchAudioIO(userId != USER.HOST.userNumber)
                    }
                    if (Session.instance.isInChina) {
                        val language: Language = when (userId) {
                            // The host's utterance (-1) is spoken in soloLang, and any other id in
                            // lang.
                            USER.HOST.userNumber -> soloLang!!
                            else -> lang
                        }
                        val user: Chatroom.ChatroomUser? = chatroom?.getChatroomUserByParticipantId(userId)
                        displayAndPlayMessage(user, Html.fromHtml(recognitionResponse.translation, Html.FROM_HTML_MODE_LEGACY).toString(), language)
                    }
                }
            }
        }
    }

    /**
     * In the one-device mode the message waits in the queue until soloChatTranslation flushes it;
     * the other modes show it at once.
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
     * Touches the adapter and the list, so callers run it on the UI thread; after adding, it
     * scrolls to the last row.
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
        // The host socket translates lang to soloLang with lang's voice, and the guest socket the
        // reverse. Their error callbacks also clear expectedFeedback so that later presses are not
        // swallowed.
        if(chatType == ChatType.ONE_DEVICE){
            when(userId) {
                USER.HOST.userNumber -> {
                    webSocketSoloOne = TranslatorWebSocket(
                        translator,
                        translatorRecorder.wavHeader,
                        lang.locale,
                        soloLang!!.locale,
                        lang.voice,
                        createOnRetrievedRecognitionResponse(userId),
                        ChatActivitySoloSocketIgnoreBytes1, {
                            handleConnectionIssues(getString(R.string.please_check_your_internet_connection))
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
                        ChatActivitySoloSocketIgnoreBytes3, {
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
        // The lock and the empty-id check make repeated or concurrent scan results join only the
        // first code.
        synchronized(this) {
            if (chatroomId == "") {
                chatroomId = barcodeResult
                joinRoom()
            }
        }
    }

    private fun showAppSettings() {
        // Opens this app's system detail page, where the user can grant the denied permission.
        val i = Intent()
        i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        i.addCategory(Intent.CATEGORY_DEFAULT)
        i.data = Uri.parse("package:$packageName")
        i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        startActivity(i)
    }


    /**
     * Starts at most one loop. It checks every 30 seconds, and once 480000 ms have passed since
     * timeRef it drops webSocketHostJoin so that the next poll builds a fresh socket, then ends.
     * The next call starts a new cycle.
     */
    private fun runTokenRefreshCheck(){
        if (isRunning.not()) {
            isRunning = true
            val r = Runnable {
                while (isRunning) {
                    val currTime = System.currentTimeMillis()
                    if (currTime - timeRef >= EIGHT_MINUTES) {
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
            timeRef = System.currentTimeMillis()
            val c = Calendar.getInstance()
            refreshThread = thread(start = true, name = "tokenRefreshThread") {
                r.run()
            }
        }
    }

    /**
     * Takes the oldest entry, maps "Male" to MALE and anything else to FEMALE, and requests speech
     * on the UI thread. An empty queue clears isGoingThroughPlaylist, which ends the loop that the
     * completion listener drives.
     */
    private fun playNext(){
        if(playlist.isNotEmpty()){
            isGoingThroughPlaylist = true
            val messageToPlay = playlist.removeAt(0)
            val locale = messageToPlay.first.locale
            Log.d("Clik_AUDIO", "playNext."+ locale)
            val textToSpeak = messageToPlay.second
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
                    ChatActivityPlayNextCallback(this)
                )
            }
        } else{
            isGoingThroughPlaylist = false
        }
    }

    /**
     * Writes the bytes to a temp file in cacheDir, resets the player, plays from the file
     * descriptor with a synchronous prepare, and relies on the completion listener for the next
     * entry. Only IOException is caught.
     */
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
                mediaPlayer.reset()
            } catch (e: Exception) {
            }

            FileInputStream(tempMp3).use { fis ->
                mediaPlayer.setDataSource(fis.fd)
            }
            mediaPlayer.prepare()
            mediaPlayer.start()
        } catch (ex: IOException) {
            val s = ex.toString()
            ex.printStackTrace()
        }
    }

    /**
     * Both requests use code 1, so their results go to the shared audio and camera branch.
     */
    private fun requestAudioPermissions() {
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

    /**
     * A connected headset starts SCO. Playback is tagged as music, and the mode is set to
     * MODE_IN_COMMUNICATION whether or not a headset is connected.
     */
    private fun setupAudioIO(){
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val bluetoothHeadsetConnected = isBluetoothHeadsetConnected()
        if (bluetoothHeadsetConnected) {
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

    /**
     * true with a headset selects the speakerphone and stops SCO. Everything else selects
     * MODE_IN_CALL, turns the speakerphone off and starts SCO; both paths set isBluetoothScoOn.
     */
    private fun switchAudioIO(isHost:Boolean) {
        println("isHost $isHost")
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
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
        // Without an audioRecorderThread the control stays null and nothing is recorded.
        audioRecordingThreadControl = audioRecorderThread?.startRecording(ChatActivityRecordVoiceCallback(translatorWebSocket))
    }

    fun endRecordVoice(){
        isListeningToUser = false
        audioRecordingThreadControl?.stop()
    }

    /**
     * USER.HOST uses the first recorder and any other id the second; a recorder that is not ready
     * is replaced before starting.
     */
    private fun startVoiceRecorder(userId:Int){
        when(userId){
            USER.HOST.userNumber -> {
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
                    mVoiceRecorderTwo = VoiceRecorder(mVoiceCallbackTwo)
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
        // Sends the command to the headset 250 ms later on the UI thread.
        binding.fragmentContainer.postDelayed({
            sendGaiaPacket(521, 0x3)
        }, 250)
    }

    val bleDevice: BleDevice?
        get() = bleDevices

    /**
     * Queues the given text for display and speech without calling a translation service. The
     * host's text (-1) is spoken in soloLang, and any other id in lang. It is called from
     * background threads and posts the adapter flush and playNext to the UI thread.
     */
    private fun soloChatTranslation(text: String, userParticipantId: Int) {
        val user = chatroom?.getChatroomUserByParticipantId(userParticipantId)
        val lang1 = if (userParticipantId == USER.HOST.userNumber) {
            getFormattedLocale(lang.locale)
            getFormattedLocale(soloLang!!.locale)
            Log.d("Clik_AUDIO", "soloLang." + soloLang!!.locale)
            soloLang!!
        } else {
            getFormattedLocale(soloLang!!.locale)
            getFormattedLocale(lang.locale)

            Log.d("Clik_AUDIO", "lang." + lang.locale)
            lang
        }
        Log.d("Clik_AUDIO", "Translated1.")
        chatMessagesToAdd.add(Pair(user, text))
        playlist.add(Pair(lang1, text))

        runOnUiThread {
            addQueuedMessagesToChatAdapter()

            if (!isGoingThroughPlaylist) {
                playNext()
            }
        }
    }

    private fun isBluetoothHeadsetConnected(): Boolean {
        // Counts as connected only with Bluetooth permission, the adapter enabled and the HEADSET
        // profile connected; missing permission also flags the permission prompt.
        return if (PermissionUtils.isBlePermission(this))
            bluetoothAdapter.isEnabled
                    && bluetoothAdapter?.getProfileConnectionState(BluetoothProfile.HEADSET) ==
                BluetoothProfile.STATE_CONNECTED
        else {
            isShowBlePremissionDialog = true
            false
        }
    }

    private fun findPairedClikDevice() {
        // Keeps the last bonded device whose name contains the checked text, case-sensitive, in
        // the bonded set's iteration order; with no match bluetoothDevice stays as it was.
        val pairedDevices: Set<BluetoothDevice> = bluetoothAdapter.bondedDevices
        val list = ArrayList<BluetoothDevice>()
        for (one in pairedDevices) {
            // The name match is case-sensitive.
            if (one.bondState == BluetoothDevice.BOND_BONDED) {
                if (one.name.contains("CLIK")) {
                    list.add(one)
                }
            }
        }

        for (one in list) {
            bluetoothDevice = one
        }
    }

    private fun showClikEarbudIconOnFlag(flag: Boolean, caller: String) {
        Log.e("From showClikEarbudIconOnFlag ", caller)
        if (flag) {
            binding.lang1WithClikEarbud.visibility = View.VISIBLE
            binding.lang1Img.visibility = View.GONE
        } else {
            binding.lang1Img.visibility = View.VISIBLE
            binding.lang1WithClikEarbud.visibility = View.GONE
        }
    }

    /**
     * Hides the earbud icon, finds a device if needed, and installs this activity as the GAIA
     * handler. It connects when the link is down, and onGAIAConnected then registers PTT; an open
     * link registers at once.
     */
    fun setupGAIA() {
        showClikEarbudIconOnFlag(false, "setupGAIA")
        if (bluetoothDevice == null) {
            if (PermissionUtils.isBlePermission(this))
                findPairedClikDevice()
            else isShowBlePremissionDialog = true
        }
        gaiaLink = GaiaLink.getInstance()
        gaiaLink!!.setReceiveHandler(
            GaiaHandler.getGaiaHandler(
                this
            )
        )
        if (!gaiaLink.isConnected) {
            if (bluetoothDevice != null) {
                gaiaLink.connect(bluetoothDevice, GaiaLink.Transport.BT_GAIA)
            }
        } else registerClikPTT()
    }

    /**
     * Cancels the user-action notification only while connected, then disconnects and forgets the
     * device so that setupGAIA searches again.
     */
    private fun closeGAIA() {
        if (gaiaLink.isConnected)
            gaiaLink.cancelNotification(Gaia.EventId.USER_ACTION)

        gaiaLink.disconnect()
        bluetoothDevice = null
    }
    /**
     * A connected link shows the earbud icon and sends the registration command; otherwise it
     * connects, and a missing device or permission leaves it unregistered.
     */
    private fun registerClikPTT() {
        if (PermissionUtils.isBlePermission(this)) {
            if (gaiaLink.isConnected) {
                showClikEarbudIconOnFlag(true, "registerClikPTT")
                sendGaiaPacket(768) // 03 00
            } else if (bluetoothDevice != null)
                gaiaLink.connect(bluetoothDevice, GaiaLink.Transport.BT_GAIA)
        } else isShowBlePremissionDialog = true
    }

    private fun sendGaiaPacket(command: Int) {
        Log.d("Clik_GAIA", "sendGaiaPacket1")
        gaiaLink.sendCommand(10, command)
    }

    private fun sendGaiaPacket(command: Int, payload: Int) {
        Log.d("Clik_GAIA", "sendGaiaPacket2")
        gaiaLink.sendCommand(10, command, intArrayOf(payload))
    }

    override fun handlePacket(packet: GaiaPacket) {
        // The payload as hex text. "0201" and "0200" count as presses; exactly "02" counts as a
        // release because it ends in neither "00" nor "01". Packets are ignored while the
        // on-screen button is held.
        val hex = PrimitiveUtils.bytesToHex(packet.payload)
        Log.d("Clik_GAIA", "hexCode" + hex)
        when {
            hex.endsWith("00", true) || hex.endsWith("01", true) ||
                    hex.equals("0200", true) -> {
                if (!isDeviceButtonPressed) {
                    isHeadsetPTTPressed = true
                    actionPttButtonPressed(true)
                }
            }

            hex.equals("02", true) -> {
                if (!isDeviceButtonPressed) {
                    isHeadsetPTTPressed = false
                    actionPttButtonReleased(true)
                }
            }
        }
    }

    override fun handleError(error: GaiaError) {
        when (error.type) {
            GaiaError.TypeException.CONNECTION_FAILED -> {
                // A failed connection with a headset connected searches the bonded devices again,
                // and a matching name closes the link through onGAIADisconnected.
                if (isBluetoothHeadsetConnected()) {
                    findPairedClikDevice()
                    if (bluetoothDevice?.name?.contains("CLIK") == true)
                        (this).onGAIADisconnected()
                }
            }

            GaiaError.TypeException.SENDING_FAILED -> {
                if (error.command > 0) {
                    val message = "Send command " + error.command + " failed"
                }
            }

            else -> {
            }
        }
    }

    override fun onGAIAConnected() {
        this.registerClikPTT()
    }

    override fun onGAIADisconnected() {
        this.closeGAIA()
    }

    override fun disConnected(device: BleDevice) {
        TODO("Not yet implemented")
    }

    // endregion
}
