package com.app.myjuno.controller.chat

import android.app.Fragment
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.View
import com.app.myjuno.R
import com.app.myjuno.blegatt.comm.Observer
import com.app.myjuno.bluetooth.GaiaHandler
import com.app.myjuno.controller.BaseActivity
import com.app.myjuno.controller.HomeActivity
import com.app.myjuno.controller.dialog.UnsupportedLanguageDialog
import com.app.myjuno.controller.qr.QRCodeScannerInterface
import com.app.myjuno.databinding.ChatBinding
import com.app.myjuno.googletranslate.GoogleTranslateApi
import com.app.myjuno.model.Chatroom
import com.app.myjuno.model.Language
import com.app.myjuno.model.Session
import com.app.myjuno.utils.ThreadControl
import com.app.myjuno.webservice.ChatServiceImplementation
import com.commit451.nativestackblur.NativeStackBlur
import com.melrotia.microsoft.translator.Translator
import com.melrotia.microsoft.translator.TranslatorRecorder
import com.melrotia.microsoft.translator.TranslatorWebSocket
import com.melrotia.mymanu.login.persist.UserStore
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import okhttp3.WebSocketListener

class ChatActivity : BaseActivity(), QRCodeScannerInterface, GaiaHandler.GaiaListener, Observer {
    private lateinit var binding: ChatBinding

    private lateinit var translatorRecorder: TranslatorRecorder
    private lateinit var translator: Translator
    private lateinit var chatServiceImplementation: ChatServiceImplementation

    private var chatroom: Chatroom? = null
    private lateinit var playlist: MutableList<Pair<Language, String>>
    internal var isGoingThroughPlaylist = false
    private var isListeningToUser = false

    //Translation websocket, opened once a participant joins
    internal var webSocketHostJoin: TranslatorWebSocket? = null
    internal var hasSuccessfullyCreatedOrJoined: Boolean = false
    internal lateinit var lang: Language
    private lateinit var progressDialog: ProgressDialog

    //While set, polling leaves the QR code on screen
    private var isRedisplayingQR = false
    private lateinit var chatroomId: String

    //For google translate

    private lateinit var googleTranslate: GoogleTranslateApi
    private var googleLanguages = ArrayList<String>()
    private var messagePollingControl: ThreadControl? = null

    private val QR_TAG = "QR_TAG"

    private val myWebSocketLogger = object : WebSocketListener() {}

    private lateinit var picasso: Picasso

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
                // chatroom must be assigned first, because the polling thread dereferences
                // chatroom.deviceHost with !!.
                startMessagePollingThread(chatroomId)
                // Set only after polling has started.
                hasSuccessfullyCreatedOrJoined = true
            },
            {
                handleConnectionIssues(
                    getString(R.string.please_check_your_internet_connection),
                    { joinRoom() },
                    getString(R.string.retry)
                )
            },
            {
                // This callback handles a full room. It clears the stored room code so the room is
                // not rejoined.
                Session.getInstance().currentChatroom?.removeChatroomCode()
                startActivity(
                    Intent(
                        this@ChatActivity,
                        HomeActivity::class.java
                    ).apply {
                        putExtra(
                            HomeActivity.CHATROOM_FULL_KEY, true
                        )
                        // CLEAR_TOP removes the activities above an existing HomeActivity instead
                        // of stacking a new one on top.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                )
                // Closes this screen so Back does not return to the full room.
                finish()
            }
        )
    }

    private fun generateBackground(lang: Language) {
        picasso.load(lang.flagAssetPath).into(object : Target {
            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {

            }

            override fun onBitmapFailed(errorDrawable: Drawable?) {
            }

            override fun onBitmapLoaded(bmp: Bitmap, from: Picasso.LoadedFrom?) {
                val backgroundWidth = binding.backgroundImage.width

                val backgroundHeight = binding.backgroundImage.height

                // The view must already be laid out. createBitmap throws if the width or height is
                // 0.
                val bgBitmap = Bitmap.createBitmap(
                    backgroundWidth,
                    backgroundHeight, Bitmap.Config.ARGB_4444
                )

                val bgCanvas = Canvas(bgBitmap)
                //getting source (input image) rectangle
                val rectFrom: Rect = Rect(0, 0, bmp.width, bmp.height)

                //get rectangle for drawing image on
                val heightMultiplier = .4f
                // adjustedWidth is 40% of the background height and is used as the flag band's
                // height, not its width.
                val adjustedWidth = (heightMultiplier * backgroundHeight).toInt()
                val topMultiplier = .5f
                // adjustedHeight is the band's top edge, chosen to centre it vertically. With a
                // 1000 px background, the band is 400 px tall and spans from 300 to 700, stretched
                // across the full width.
                val adjustedHeight = (backgroundHeight * topMultiplier - adjustedWidth / 2).toInt()
                val rectTo: Rect =
                    Rect(0, adjustedHeight, bgBitmap.width, adjustedHeight + adjustedWidth)

                // Fills the areas above and below the band with white.
                bgCanvas.drawColor(Color.WHITE)
                bgCanvas.drawBitmap(bmp, rectFrom, rectTo, null)

                // Fades the blurred flag so it sits behind the chat content.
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
        // These two flags live outside the poll callback, so they persist across responses. The
        // dialog is shown at most once per polling thread.
        var googleLangValidated = false
        var popupShown = false

        messagePollingControl =
            chatServiceImplementation.pollForMessages(chatroom?.deviceHost!!,
                -1,
                chatroomId,
                { response, historical ->
                    onInternetConnectionRepaired()

                    // The fragment is looked up once per response and shared by every participant
                    // iteration.
                    val qrFragment: Fragment? =
                        fragmentManager.findFragmentByTag(QR_TAG)

                    // Stays set for the following participants of the same response
                    var participantsPresent = false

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

                            // Opens a single websocket, using the first non-host participant seen.
                            // It is opened only when our own language has no entry in
                            // googleLanguages.
                            if (
                                (webSocketHostJoin == null) &&
                                (!googleLanguages.contains(getFormattedLocale(lang.locale)))
                            ) {
                                webSocketHostJoin =
                                    TranslatorWebSocket(
                                        translator,
                                        translatorRecorder.wavHeader,
                                        lang.locale,
                                        it.language, //Language of participant
                                        lang.voice,
                                        createOnRetrievedRecognitionResponse(null),
                                        { },
                                        {
                                            handleConnectionIssues(
                                                getString(R.string.please_check_your_internet_connection)
                                            )
                                        },
                                        myWebSocketLogger,
                                        maxAdditionalSpeakers = 15000000 / translatorRecorder.bufferSize
                                    )
                                // Skips the participantsPresent update and the QR/progress
                                // handling for this participant in this pass.
                                return@forEach
                            }

                            // Only non-host participants update this flag. The host's iteration
                            // reuses whatever value earlier participants left. If chatroom is
                            // null, the flag becomes true.
                            participantsPresent = chatroom?.numberOfParticipants != 0
                        }

                        // Runs for every participant once the flag is set, so the removal and
                        // dismiss are guarded by their own checks.
                        if (participantsPresent && !isRedisplayingQR) {
                            if (qrFragment != null) {
                                // The callback may run after state has been saved, and a plain
                                // commit would throw IllegalStateException there.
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

                    // Historical messages are never displayed or played.
                    if (response.messages.isNotEmpty() && !historical) {
                        response.messages.forEach { message ->
                            if (message.participantId != chatroom?.deviceHost!!.id) {
                                val sendingUser =
                                    chatroom?.getChatroomUserByParticipantId(message.participantId)!!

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
                                    if (Session.getInstance().isInChina) {
                                        // In China, only senders whose language is not in
                                        // googleLanguages get translated. Other messages are
                                        // dropped without being displayed.
                                        if (!googleLanguages.contains(senderLanguage))
                                            translator.translateString(
                                                message.originalText, sendingUser.paticipant.language,
                                                chatroom?.deviceHost!!.language
                                            ) { translatedString, _ ->
                                                displayAndPlayMessage(sendingUser, translatedString, lang)
                                            }
                                    } else {
                                        googleTranslate.translate(
                                            message.originalText,
                                            senderLanguage,
                                            receiverLanguage,
                                            { translatedString ->
                                                displayAndPlayMessage(sendingUser, translatedString, lang)
                                            },
                                            {
                                                handleConnectionIssues(
                                                    getString(R.string.please_check_your_internet_connection)
                                                )
                                            }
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
                {
                    handleConnectionIssues(
                        getString(R.string.please_check_your_internet_connection)
                    )
                })
    }

    private fun getFormattedLocale(input: String): String {
        val tempString = when {
            input.startsWith("zh") || input.startsWith("pt") -> {
                input
            }
            else -> {
                // Any input that starts with neither "zh" nor "pt" must contain "-". Otherwise
                // indexOf returns -1 and substring(0, -1) throws. For example, "en-US" becomes
                // "en", while "zh-CN" and "pt-BR" are kept whole.
                input.substring(0, input.indexOf("-"))
            }
        }
        return tempString
    }

    internal fun displayAndPlayMessage(
        sender: Chatroom.ChatroomUser,
        translatedString: String,
        playbackLang: Language
    ) {

        addMessageToChatAdapter(
            sender,
            translatedString
        )
        // Every message is queued, even when playback is not started now.
        playlist.add(
            Pair(
                playbackLang,
                translatedString
            )
        )
        if (!isGoingThroughPlaylist) {
            // While the user is being listened to and the always-on switch is off, playback is
            // deferred. The message stays in the playlist.
            if (isListeningToUser && !binding.switchAlwaysOn.isChecked) {
                return
            }
            // Starts playback only when the playlist is not already being worked through.
            // Otherwise the running pass will reach this entry.
            playNext()
        }
    }

}
