package com.app.myjuno.controller.chat

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.app.myjuno.R
import com.app.myjuno.blegatt.comm.Observer
import com.app.myjuno.bluetooth.GaiaHandler
import com.app.myjuno.controller.BaseActivity
import com.app.myjuno.controller.qr.QRCodeScannerInterface
import com.app.myjuno.databinding.ChatBinding
import com.app.myjuno.model.Language
import com.google.android.material.snackbar.Snackbar
import com.microsoft.cognitiveservices.speech.CancellationReason
import com.microsoft.cognitiveservices.speech.ResultReason
import com.microsoft.cognitiveservices.speech.SessionEventArgs
import com.microsoft.cognitiveservices.speech.audio.AudioConfig
import com.microsoft.cognitiveservices.speech.translation.SpeechTranslationConfig
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognitionCanceledEventArgs
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognitionEventArgs
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognizer
import com.microsoft.cognitiveservices.speech.translation.TranslationSynthesisEventArgs
import com.melrotia.microsoft.translator.TranslatorWebSocket
import com.melrotia.mymanu.login.persist.UserStore
import org.greenrobot.eventbus.EventBus

/**
 * Chat screen for host, join and one-device chats. Push-to-talk presses from the screen buttons
 * drive speech capture, translation and playback over the phone or a Bluetooth headset.
 */
class ChatActivity : BaseActivity(), QRCodeScannerInterface, GaiaHandler.GaiaListener, Observer {

    companion object {
        const val ONE_DEVICE_LANGUAGE1 = "one_device_language1"
        const val ONE_DEVICE_LANGUAGE2 = "one_device_language2"

        const val GROUP_CODE = "group_code"
        const val CHAT_TYPE = "chat_type"

        const val HOST_JOIN_LANGUAGE_TO = "host_join_language_to"
        const val JOIN_HOST_LANGUAGE_TO = "join_host_language_to"

        /**
         * Values compared against `scoState`.
         */
        private const val CONNECTED = 2
        private const val DISCONNECTED = 0
    }

    private enum class ChatType {
        HOST,
        JOIN,
        ONE_DEVICE
    }

    /**
     * `userNumber` identifies the speaker to `sdkListener` and `soloChatTranslation`: -1 is the
     * host and 0 is the guest.
     */
    private enum class USER(val userNumber: Int) {
        HOST(-1),
        GUEST(0)
    }

    private val pickLanguageHostJoinRequestEventBus = EventBus.getDefault()
    private val onEndEventBus = EventBus.getDefault()
    private val optionsUpdateEventBus = EventBus.getDefault()
    private val onLangEventBus = EventBus.getDefault()
    private lateinit var binding: ChatBinding

    private val soloChatViewModel: SoloChatViewModel by viewModels()
    private val groupChatViewModel: GroupChatViewModel by viewModels()

    private lateinit var chatType: ChatType

    private var snackbar: Snackbar? = null

    // PTT
    private var isDeviceButtonPressed = false  // keeps track of the PTT button state

    private lateinit var vibrator: Vibrator

    // for one device mode
    private var soloLang: Language? = null

    private var isGroup = false

    private var isGoingThroughPlaylist = false

    private var scoState = 0


    internal lateinit var lang: Language
    internal var expectedFeedback = false


    // Azure Config
    private var config: SpeechTranslationConfig? = null
    private var recognizer: TranslationRecognizer? = null


    internal var webSocketHostJoin: TranslatorWebSocket? = null


    override fun onResume() {
        super.onResume()

    }


    /**
     * Presses and releases are ignored while a snackbar is showing. `ptt_lang_1` marks the host
     * side; a null view counts as the guest side.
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

    private fun actionPttButtonPressed(isHost: Boolean) {
        println("actionPttButtonPressed..." + isHost)

        if (chatType == ChatType.ONE_DEVICE) {
            // With a headset, a press while spoken feedback is expected or a playlist is playing
            // shows the playback snackbar instead of recording.
            if ((expectedFeedback || isGoingThroughPlaylist) && isBluetoothHeadsetConnected()) {
                showPlaybackSnackbar(false)
            } else {
                // The SCO link is set up only for a host press, and only while `scoState` is
                // DISCONNECTED.
                if (isBluetoothHeadsetConnected() && isHost && scoState == DISCONNECTED) {
                    setupAudioIO()
                }

                soloChatPushToTalkButtonPressed(isHost)
            }
        } else {
            // In always-on mode, button presses and releases do nothing.
            if (binding.switchAlwaysOn.isChecked) return

            if (isBluetoothHeadsetConnected() && chatType != ChatType.ONE_DEVICE) {
                setupAudioIO()
                switchAudioIO(true)
            }

            groupChatPushToTalkButtonPressed()

        }
    }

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

    private fun groupChatPushToTalkButtonPressed() {
        if (isBluetoothHeadsetConnected()) {
            playBeep()
        }

        binding.pttButton.alpha = 0.2f

        runTokenRefreshCheck()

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

        // Capture keeps running 150 ms (0.15 × 1000) after release before it is stopped.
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

    private fun soloChatPushToTalkButtonPressed(isHost: Boolean) {
        println("soloChatPushToTalkButtonPressed...")

        animatePTTButton(true, isHost)

        val isBluetoothHeadsetConnected = isBluetoothHeadsetConnected()

        // `expectedFeedback` is set only here, on the headset path. It is true when the speaking
        // side uses Google capture, and it makes the next press at line 131 show the snackbar.
        if (isBluetoothHeadsetConnected && !expectedFeedback) {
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
            // The other side's button is disabled while this side records. Both are re-enabled on
            // release at line 414.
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
     * The host speaks `lang`, translated into `soloLang`; the guest speaks the reverse. `soloLang`
     * must be set, or the `!!` throws.
     */
    private fun sdkListener(userId: Int) {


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
            // Without microphone permission, no recognizer is created; the dialog only offers the
            // app settings.
            return
        }


        var googleToLanguage = ""
        var googleFromLanguage = ""

        var voiceName = ""

        if (userId == USER.HOST.userNumber) {
            voiceName = soloLang!!.voice
            googleFromLanguage = lang.locale
            // For "zh" and "pt" locales the target is built from `language` rather than `locale`
            // before formatting.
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


        // A target language is added on every press. The synthesizing handler removes it again,
        // whether or not audio arrived.
        config?.addTargetLanguage(googleToLanguage)
        config?.speechRecognitionLanguage = googleFromLanguage



        // Voice choice: with no preference, the voice of the target language is used. A non-empty
        // preference other than "Default" (any case), or an empty one, uses `getVoiceName` on the
        // target languages. "Default" uses the target language's voice.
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

        val audioInput = AudioConfig.fromDefaultMicrophoneInput()
        Log.v("audioInput", "audioInput" + audioInput)
        recognizer = TranslationRecognizer(config, audioInput)
        // Only TranslatedSpeech results go on; other reasons end here with no effect.
        recognizer?.recognized?.addEventListener { o: Any?, args: TranslationRecognitionEventArgs ->

            Log.v("AudioMP3","recognized")
            Log.v("AudioMP3","recognizedText"+args.result.text)

            if (args.result.reason == ResultReason.TranslatedSpeech) {
                Log.v("AudioMP3","recognized"+args.result.text)
                val map = args.result.translations
                // The translation map is keyed by the code added as target at line 310. The `!!`
                // throws if that key is absent; empty text is dropped.
                if (map[googleToLanguage]!!.length > 0) {
                    // Translation is handed off the recognizer's event thread to a new thread.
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
        recognizer?.synthesizing?.addEventListener { o: Any?, synthesisEventArgs: TranslationSynthesisEventArgs ->

            Log.v("AudioMP3","synthesizing")
            Log.v("AudioMP3","synthesizingText"+synthesisEventArgs.result.audio.size)
            // `playNext` runs only when synthesis returned audio bytes.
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
        // `get()` blocks the calling thread until continuous recognition has started.
        val task1 = recognizer?.startContinuousRecognitionAsync()
        val task2 = task1?.get()

    }


















    private fun soloChatPushToTalkButtonReleased(isHost: Boolean) {
        println("soloChatPushToTalkButtonReleased" + isHost)

        animatePTTButton(false, isHost)

        binding.pttLang1.isEnabled=true
        binding.pttLang2.isEnabled=true

        if(!binding.pttLang1.isEnabled){

            binding.pttLang1.isEnabled=true
        }
        if(!binding.pttLang2.isEnabled){

            binding.pttLang2.isEnabled=true
        }

        // With Google capture the demo ends at once; otherwise it ends 150 ms after release.
        if (lang.isGoogleSpeechCapture()) {
            endDemo(isHost)
        } else {
            binding.fragmentContainer.postDelayed({
                endDemo(isHost)
            }, (0.15 * 1000).toLong())
        }
    }




    /**
     * Host speech is sent for `soloLang`, and guest speech for `lang`. `onTranslation` is set when
     * the speaker's language does not use Google capture.
     */
    private fun soloChatTranslation(text: String, userId: Int) {
        if (userId==USER.HOST.userNumber) {
            if (lang.isGoogleSpeechCapture()) {
                soloChatViewModel.sendStsRequest(
                    text,
                    soloLang!!.locale,
                    soloLang!!
                )
            } else {

                soloChatViewModel.sendStsRequest(
                    text,
                    soloLang!!.locale,
                    soloLang!!,
                    onTranslation = true
                )
            }
        } else {
            if (soloLang!!.isGoogleSpeechCapture()) {
                soloChatViewModel.sendStsRequest(
                    text,
                    lang.locale,
                    lang
                )
            } else {
                soloChatViewModel.sendStsRequest(
                    text,
                    lang.locale,
                    lang,
                    onTranslation = true
                )
            }
        }
    }


}
