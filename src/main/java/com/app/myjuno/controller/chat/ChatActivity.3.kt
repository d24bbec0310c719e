package com.app.myjuno.controller.chat

import android.Manifest
import android.app.AlertDialog
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Handler
import android.util.Log
import android.view.View
import com.app.myjuno.R
import com.app.myjuno.blegatt.comm.Observer
import com.app.myjuno.bluetooth.GaiaHandler
import com.app.myjuno.controller.BaseActivity
import com.app.myjuno.controller.DashboardActivity
import com.app.myjuno.controller.qr.QRCodeScannerFragment
import com.app.myjuno.controller.qr.QRCodeScannerInterface
import com.app.myjuno.databinding.ChatBinding
import com.app.myjuno.model.Language
import com.app.myjuno.model.Session
import com.app.myjuno.mymanuplay.util.Utils
import com.app.myjuno.utils.PermissionUtils
import com.app.myjuno.utils.ThreadControl
import com.app.myjuno.webservice.Bing
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.utils.HexUtil
import com.microsoft.cognitiveservices.speech.translation.SpeechTranslationConfig
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognizer
import com.melrotia.microsoft.translator.TranslatorRecorder
import com.melrotia.microsoft.translator.TranslatorWebSocket

class ChatActivity: BaseActivity(), QRCodeScannerInterface, GaiaHandler.GaiaListener, Observer {

    private var recognizer: TranslationRecognizer? = null
    private lateinit var binding: ChatBinding
    private lateinit var chatType: ChatType
    private lateinit var qrCodeScannerFragment: QRCodeScannerFragment
    private val QR_TAG = "QR_TAG_NEW"
    private var isRedisplayingQR = false
    //Websockets
    private var waitForUserControl: ThreadControl? = null
    private var messagePollingControl: ThreadControl? = null
    var webSocketHostJoin: TranslatorWebSocket? = null
    private var webSocketSoloOne: TranslatorWebSocket? = null
    private var webSocketSoloTwo: TranslatorWebSocket? = null
    private var audioRecorderThread: AudioRecorderThread? = null
    private lateinit var mediaPlayer: MediaPlayer
    private lateinit var translatorRecorder: TranslatorRecorder
    lateinit var lang: Language
    private var soloLang: Language? = null
    private var languageTable: List<Language>? = null

    private enum class ChatType {
        HOST, JOIN, ONE_DEVICE
    }

    private lateinit var refreshThread: Thread
    private lateinit var internetConnectionReceiver: BroadcastReceiver
    private lateinit var bluetoothConnectivityBroadcast: BroadcastReceiver
    private var bleDevices: BleDevice? = null
    private var characteristic: BluetoothGattCharacteristic? = null
    private var bluetoothGattService: BluetoothGattService? = null
    private var isShowBlePremissionDialog: Boolean = false
    private var isShowBlePremissionDialogFromInit: Boolean = false

    private fun animateHintAway(view: View, activity: ChatActivity) {
        // The hint sits just above the bottom buttons, then fades out over one second after a
        // four-second wait.
        view.translationY = activity.binding.bottomButtonsContainer.y - view.height
        view.postDelayed({
            view.animate().alpha(0.0f).setDuration(1000)
        }, 4000)
    }

    private fun init() {
        // Proceeds only with a BleDevice under "key_data" and no BLE permission result pending.
        // The delayed call from onResume would otherwise repeat while the request is open.
        if (intent.hasExtra("key_data") && intent.getParcelableExtra<BleDevice>("key_data") != null && !isShowBlePremissionDialog) {
            if (PermissionUtils.isBlePermission(this)) {
                if (Utils.isBluetoothHeadsetConnected()) {
                    com.app.myjuno.utils.Utils.showProgress(this)
                    showClikEarbudIconOnFlag(true, "init")
                    bleDevices = intent.getParcelableExtra<BleDevice>("key_data")
                    val gatt: BluetoothGatt = BleManager.getInstance().getBluetoothGatt(bleDevices)
                    val services: List<BluetoothGattService> = gatt.services
                    for (service in services) {
                        Log.d("Service....", service.toString())
                        // UUID.toString() yields lowercase hex, so this constant and the one below
                        // must stay lowercase to match. If several services match, the last one
                        // wins.
                        if (service.uuid.toString() == "5052494d-2dab-0241-6972-6f6861424c45") {
                            setBluetoothGattService(service)
                        }
                    }
                    getBluetoothGattService()?.let { gattService ->
                        for (characteristic in gattService.characteristics) {
                            if (characteristic.uuid.toString() == "43484152-2dab-2541-6972-6f6861424c45") {
                                setCharacteristic(characteristic)
                            }
                        }
                    }
                    BleManager.getInstance().notify(bleDevices, "5052494d-2dab-0241-6972-6f6861424c45", "43484152-2dab-2541-6972-6f6861424c45", object : BleNotifyCallback() {
                        override fun onNotifySuccess() {
                            runOnUiThread { addText("notify success") }
                        }

                        override fun onNotifyFailure(exception: BleException) {
                            runOnUiThread {
                                com.app.myjuno.utils.Utils.hideProgress()
                                addText(exception.toString()) }
                        }

                        override fun onCharacteristicChanged(data: ByteArray) {
                            // Only a one-byte value can format to "01" or "02", so longer
                            // notification values never trigger the push-to-talk actions in
                            // addText.
                            this@ChatActivity.runOnUiThread { addText(HexUtil.formatHexString(characteristic!!.value, true)) }
                        }
                    })
                }
            } else {
                // The first flag stops later init() runs until a result arrives. The second tells
                // onRequestPermissionsResult to run init() once more.
                isShowBlePremissionDialog = true
                isShowBlePremissionDialogFromInit = true
            }
        }
    }

    private fun addText(content: String) {
        // "01" means the button was pressed and "02" that it was released. Any other text is
        // ignored, including the status strings passed in from the notify callback.
        if (content == "01") {
            actionPttButtonPressed(true)
        } else if (content == "02") {
            actionPttButtonReleased(true)
        }
    }

    fun getVoiceName(language: String, gender: Bing.Gender): String {
        var voice = ""
        // Locales compare case-insensitively, and gender is matched against getLanguageName(). The
        // last match wins. languageTable must be set before this is called.
        languageTable!!.forEach { l ->
            if (l.getLocale().toUpperCase() == language.toUpperCase()) {
                if (gender == Bing.Gender.MALE && l.getLanguageName()=="Male" || gender == Bing.Gender.FEMALE && l.getLanguageName()=="Female") {
                    voice = l.getVoice()
                }
            }
        }
        // With no locale match at all, the empty string is returned.
        if (voice == "") {
            // Fall back to the first voice for the locale, regardless of gender
            for (l in languageTable!!) {
                if (l.getLocale().toUpperCase() == language.toUpperCase()) {
                    return l.getVoice()
                }
            }
        }
        return voice
    }

    private var config: SpeechTranslationConfig? = null

    fun initSpeechTranslateAndBing() {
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
        // thread above has started recognition.
        Handler().postDelayed(
            {
                recognizer?.stopContinuousRecognitionAsync()?.get()
                config?.removeTargetLanguage("es")
            }, 300)
    }

    private fun initialiseFromIntent() {
        // These casts throw if "chat_type" or "lang" is missing. "lang_2" is optional.
        chatType = intent.getSerializableExtra("chat_type") as ChatType
        lang = intent.getSerializableExtra("lang") as Language
        soloLang = intent.getSerializableExtra("lang_2") as Language?
        soloLang?.let {
            // Posting to the view delays background generation until the view has been laid out.
            binding.backgroundImage.post { generateBackground(soloLang!!) }
        }
    }


    override fun onPause() {
        super.onPause()

        waitForUserControl?.pause()
        messagePollingControl?.pause()
        webSocketHostJoin?.forcePause()
        webSocketSoloOne?.forcePause()
        webSocketSoloTwo?.forcePause()
        // These unregister calls pair with the registrations in onResume. Unregistering a receiver
        // that is not registered throws IllegalArgumentException, so the two must stay balanced.
        unregisterReceiver(internetConnectionReceiver)
        unregisterReceiver(bluetoothConnectivityBroadcast)
        endRecordVoice()
    }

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
        registerReceiver(bluetoothConnectivityBroadcast, intentFilter)

        setupAudioIO()
        showClikEarbudIconOnFlag(false, "onResume")
        if (Session.getInstance().isUsingHeadset) {
            setupGAIA()
        }

        // init() runs one second after resume, after audio and GAIA setup have been started.
        Handler().postDelayed({
            init()
        }, 1000)
    }

    override fun onBackPressed() {
        // Back first closes a redisplayed QR scanner. Otherwise it returns to the existing
        // dashboard instance and finishes this activity.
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
        // Request code 1856 clears the pending flag and re-runs init() only when init() was the
        // one waiting. The flag is reset afterwards so the retry happens at most once.
        if (requestCode == 1856) {
            isShowBlePremissionDialog = false
            if (isShowBlePremissionDialogFromInit)
                init()
            isShowBlePremissionDialogFromInit = false
        } else {
            val builder =  AlertDialog.Builder(this);

            var isAudioGranted = true
            var isCameraGranted = true
            // permissions and grantResults are parallel arrays. A permission missing from the
            // result keeps its default of true and counts as granted.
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
                if (chatType == ChatType.JOIN) {
                    val chatroomCode = Session.getInstance()
                        .currentChatroom?.chatroomCode ?: ""
                    // A chatroom code already in the session joins directly and is then removed so
                    // it is used only once. Without a code the QR scanner is shown.
                    if (chatroomCode != "") {
                        onRetrievedResult(Session.getInstance().currentChatroom?.chatroomCode!!)
                        Session.getInstance().currentChatroom?.removeChatroomCode()
                    } else {
                        fragmentManager.beginTransaction()
                            .replace(R.id.fragment_container, qrCodeScannerFragment, QR_TAG)
                            .commitAllowingStateLoss()
                    }
                }
            }
            else {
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

        messagePollingControl?.stop()
        waitForUserControl?.stop()
        webSocketSoloOne?.close()
        webSocketSoloTwo?.close()
        webSocketHostJoin?.close()
        // refreshThread is only used for chats other than ONE_DEVICE, matching the check in
        // onResume.
        if (chatType != ChatType.ONE_DEVICE) {
            refreshThread.interrupt()
        }
        Session.getInstance().currentChatroom?.removeChatroomCode()
        // Catching Exception also covers a mediaPlayer that was never assigned, since reading an
        // unset lateinit throws. This lets onDestroy finish.
        try {
            mediaPlayer.release()
        } catch (e: Exception) {
        }
    }
}
