package com.app.myjuno.controller.chat

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.content.Context
import android.view.View
import android.view.animation.AlphaAnimation
import com.app.myjuno.R
import com.app.myjuno.blegatt.comm.Observer
import com.app.myjuno.bluetooth.GaiaHandler
import com.app.myjuno.controller.BaseActivity
import com.app.myjuno.controller.qr.QRCodeScannerInterface
import com.app.myjuno.databinding.ChatBinding
import com.app.myjuno.model.Chatroom
import com.app.myjuno.model.Language
import com.app.myjuno.webservice.ChatServiceImplementation
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.microsoft.cognitiveservices.speech.SessionEventArgs
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognizer
import com.melrotia.mymanu.login.persist.UserStore

/**
 * These are the controllers for the GUI
 */
class ChatActivity : BaseActivity(), QRCodeScannerInterface, GaiaHandler.GaiaListener, Observer {

    private enum class ChatType {
        HOST, JOIN, ONE_DEVICE
    }

    private lateinit var binding: ChatBinding

    private var isRedisplayingQR = false
    private var chatroomId: String? = null
    private var chatroom: Chatroom? = null
    private var hasSuccessfullyCreatedOrJoined = false
    private lateinit var lang: Language

    private lateinit var chatServiceImplementation: ChatServiceImplementation

    private lateinit var QR_TAG: String
    private lateinit var qrCodeGeneratorFragment: ShareQrFragment

    private var recognizer: TranslationRecognizer? = null

    private var isGoingThroughPlaylist = false

    private var expectedFeedback = false

    private lateinit var chatType: ChatType

    /**
     * Throws if targetLanguages is null. Any code containing "zh" selects a Mandarin voice, so
     * ["zh-CN", "en-US"] with preference "female" gives Yaoyao.
     */
    fun getVoiceName(targetLanguages: ArrayList<String>?): String {
        val voiceName: String
        val isMandarin = targetLanguages!!.any { it.contains("zh") }
        val preference = UserStore().getUser()?.voice_preference
        // Only "Female", in any case, selects a female voice. Any other non-empty value, or no
        // preference, falls through to the same male voices.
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
        // off the UI thread. Recording ends only after that stop.
        val pushToTalkThread = Thread {
            recognizer?.stopContinuousRecognitionAsync()?.get()
            recognizer?.sessionStopped?.addEventListener { _: Any?, _: SessionEventArgs? ->
                println("\nSession stopped event.")
            }

            endRecordVoice()

            // Audio is switched to the other language's side only when feedback is expected.
            if (expectedFeedback) {
                switchAudioIO(!isLanguage1Button)
            }

            if (!isGoingThroughPlaylist) {
                playNext()
            }
        }
        pushToTalkThread.start()



        // Runs on the calling thread straight away, without waiting for the recognizer to stop.
        animatePTTButton(false, isLanguage1Button)

        // The 150 ms delay matches the release animation, so the buttons come back only after it
        // finishes.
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

    private fun animatePTTButton(isPressed: Boolean, isTTSLanguageButton: Boolean) {
        // true animates pttLang1, false animates pttLang2.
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
        // Without fillAfter the view animation would snap back to full alpha when it ends, so a
        // pressed button would not stay dimmed.
        alphaAnimation.fillAfter = true
        ttsLanguageButton.startAnimation(alphaAnimation)
    }

    override fun showToolbarLogo() = true

    override fun showToolbarShare(): Boolean {
        return chatType == ChatType.HOST
    }

    override fun getToolbarShareListener(): View.OnClickListener {
        return View.OnClickListener {
            isRedisplayingQR = true
            qrCodeGeneratorFragment.setupForReDisplay()
            fragmentManager.beginTransaction().replace(
                R.id.fragment_container,
                qrCodeGeneratorFragment,
                QR_TAG
            ).commitAllowingStateLoss()
        }
    }

    private var snackbar: Snackbar? = null
    private var snackbarHasAction = false
    /**
     * Only one snackbar is shown at a time. A new message is dropped while another is visible,
     * until onDismissed clears the field.
     */
    private fun displaySnackbar(snackBarMessage: String, snackBarLength: Int) {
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

    private fun dismissSnackbar() {
        if (snackbar != null) {
            snackbar?.dismiss()
            // Cleared at once rather than waiting for onDismissed, so a new snackbar can be shown
            // straight after.
            snackbar = null
        }
    }

    private fun showPlaybackSnackbar(display: Boolean) {
        if (display) {
            val snackBarMessage = getString(R.string.playback_in_progresscom_please_wait)
            displaySnackbar(snackBarMessage, BaseTransientBottomBar.LENGTH_INDEFINITE)
        } else {
            dismissSnackbar()
        }
    }

    private var hasShownAlwaysOnWifi = false
    /**
     * The lock covers only posting to the UI thread; the body runs later on the UI thread.
     */
    @Synchronized
    fun handleConnectionIssues(
        snackBarMessage: String,
        actionCallback: (() -> Unit)? = null,
        actionTitle: String = "",
        snackBarLength: Int = BaseTransientBottomBar.LENGTH_INDEFINITE
    ) {
        runOnUiThread {
            // An empty message creates nothing, but the action below still replaces the action on
            // any snackbar already showing.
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

            // Any connection issue turns the always-on switch off.
            if (binding.switchAlwaysOn.isChecked) {
                binding.switchAlwaysOn.isChecked = false
            }
        }
    }

    @Synchronized
    fun onInternetConnectionRepaired() {
        dismissSnackbar()
    }

    private fun checkIfConnectedToWifi(context: Context?) {
        // Throws if context is null.
        val connectivityManager =
            context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        val isWiFi: Boolean = activeNetwork?.type == ConnectivityManager.TYPE_WIFI
        if (isWiFi) {
            // Fades in only when the holder is not already fully visible, so repeated checks on
            // Wi-Fi do not restart the animation.
            if (binding.alwaysOnHolder.alpha != 1f) {
                binding.alwaysOnHolder.animate().alpha(1f).setDuration(500)
                binding.switchAlwaysOn.isEnabled = true
            }
        } else {
            binding.alwaysOnHolder.animate().alpha(0.0f).setDuration(500)
            binding.switchAlwaysOn.isEnabled = false
            // The Wi-Fi warning is shown at most once per activity instance; later non-Wi-Fi
            // checks only hide the switch.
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

    private fun createRoom() {
        // A missing user is sent as an empty id and name rather than stopping the call.
        chatServiceImplementation.createRoom(
            lang.locale,
            UserStore().getUser()?.userId ?: "",
            UserStore().getUser()?.userName ?: "",
            { tableResponse ->
                qrCodeGeneratorFragment = ShareQrFragment.create(tableResponse.chatroomId)
                fragmentManager
                    .beginTransaction()
                    .replace(R.id.fragment_container, qrCodeGeneratorFragment, QR_TAG)
                    .commitAllowingStateLoss()

                chatroomId = tableResponse.chatroomId
                // Throws if the response has no participant. Only a legacy value of exactly "1"
                // counts as legacy.
                chatroom = Chatroom(
                    chatroomId,
                    tableResponse.participant!!,
                    tableResponse.legacy == "1"
                )

                startMessagePollingThread(chatroomId)

                // Set last, after the room and polling are in place.
                hasSuccessfullyCreatedOrJoined = true
            },
            {
                val snackBarMessage =
                    getString(R.string.please_check_your_internet_connection)
                // Retry calls createRoom again, so every failure offers another attempt with no
                // limit.
                handleConnectionIssues(
                    snackBarMessage,
                    { createRoom() },
                    getString(R.string.retry)
                )
            },
            false
        )
    }

}
