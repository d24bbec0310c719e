package com.app.myjuno.controller.chat

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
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
import com.app.myjuno.controller.qr.QRCodeScannerFragment
import com.app.myjuno.controller.qr.QRCodeScannerInterface
import com.app.myjuno.databinding.ChatBinding
import com.app.myjuno.model.Chatroom
import com.app.myjuno.model.Language
import com.app.myjuno.model.Session
import com.app.myjuno.utils.PermissionUtils
import com.app.myjuno.view.VerticalSpaceItemDecoration
import com.app.myjuno.webservice.Participant
import com.google.android.gms.analytics.HitBuilders
import com.microsoft.cognitiveservices.speech.translation.SpeechTranslationConfig
import com.melrotia.microsoft.translator.TranslatorWebSocket
import com.melrotia.mymanu.login.persist.SharedPreferencesModel
import com.squareup.picasso.Picasso
import java.util.ArrayList
import stackoverflow.android.vogella.com.googlespeech.VoiceRecorder

class ChatActivity : BaseActivity(), QRCodeScannerInterface, GaiaHandler.GaiaListener, Observer {

	private enum class ChatType {
		HOST,
		JOIN,
		ONE_DEVICE
	}

	// User numbers used to tell the speakers apart
	private enum class USER(val userNumber: Int) {
		HOST(-1),
		GUEST(0)
	}

	inner class PushToTalkTouchListener : View.OnTouchListener {
		override fun onTouch(v: View?, event: MotionEvent): Boolean {
			System.out.println("PushToTalkTouchListener...")
			if (event.action == MotionEvent.ACTION_DOWN) {
				// While the headset push-to-talk is held, on-screen touches are ignored so that
				// two sources cannot start or stop recording twice.
				if (!isHeadsetPTTPressed) onPttButtonPressed(v)
			}
			else if (event.action == MotionEvent.ACTION_UP) {
				if (!isHeadsetPTTPressed) onPttButtonReleased(v)
			}
			// Returning true consumes the gesture so that ACTION_UP is also delivered to this
			// listener after ACTION_DOWN.
			return true
		}

	}

	private var isGroup = false
	private val QR_TAG: String
	var webSocketHostJoin: TranslatorWebSocket? = null
	private lateinit var vibrator : Vibrator
	private var isGoingThroughPlaylist = false
	private lateinit var mediaPlayer: MediaPlayer
	private lateinit var config: SpeechTranslationConfig
	private lateinit var picasso: Picasso
	private var soloLang: Language? = null
	private lateinit var qrCodeScannerFragment: QRCodeScannerFragment
	private lateinit var progressDialog: ProgressDialog
	private var mVoiceRecorderOne: VoiceRecorder? = null
	private var mVoiceRecorderTwo: VoiceRecorder? = null
	private var languageTable: List<Language>? = null
	private var googleLanguages: ArrayList<String> = ArrayList()
	private val SOLO_CHAT_ID: String
	private val chatAdapter = ChatAdapter(this)
	private var chatroom: Chatroom? = null
	private lateinit var binding: ChatBinding
	private lateinit var chatType: ChatType
	internal lateinit var lang: Language

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		App.tracker.setScreenName("Start conversation")
		App.tracker.send(HitBuilders.ScreenViewBuilder().build())

		languageTable = Language.languages
		Language.languages.forEach {
			if (it.isGoogleSpeechCapture) {
				googleLanguages.add(getFormattedLocale(it.locale))
			}
		}


		val version = SharedPreferencesModel.SHARED_PREFERENCES.getString(
			"app_version",
			""
		)
		val cachedTimes = SharedPreferencesModel.SHARED_PREFERENCES.getInt("number_of_convos_count", 0)
		// The convo counter is bumped only when the stored app version differs from this exact
		// value.
		if (version != "34.1.3_41") {
			SharedPreferencesModel.SHARED_PREFERENCES.edit()
				.putInt("number_of_convos_count", cachedTimes + 1).apply()
		}
		picasso = Picasso.with(this)
		binding = DataBindingUtil.setContentView(this, R.layout.chat)
		initialiseFromIntent()
		vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
		qrCodeScannerFragment = QRCodeScannerFragment.create()
		// Messages saved in the bundle are restored before the adapter is attached, so the list
		// shows them on the first layout.
		val chatMessages = savedInstanceState?.getParcelableArrayList<Message>("chatMessages")
		if (chatMessages != null) {
			chatAdapter.addPreviousStateMessages(chatMessages)
		}
		binding.recycler.adapter = chatAdapter
		binding.recycler.layoutManager = LinearLayoutManager(this)
		binding.recycler.addItemDecoration(VerticalSpaceItemDecoration(40))
		mediaPlayer = MediaPlayer()
		config = SpeechTranslationConfig.fromSubscription(kSpeechAuthorizationKey, "uksouth")
		setupAudioIO()
			// Speech translation is set up here only if record permission is already granted.
			if (PermissionUtils.isRecordPermission(this)) {
				initSpeechTranslateAndBing()
			}
		mediaPlayer.setOnCompletionListener {
			try {
				// Reset returns the player to its idle state so that playNext can set a new data
				// source; failures are ignored so the playlist keeps going.
				mediaPlayer.reset()
			} catch (ignored: Exception) {
			}
			playNext()
		}
		// Returning true marks the error as handled, so the completion listener is not called and
		// playNext is not chained; the playlist flag is cleared instead.
		mediaPlayer.setOnErrorListener { mp, what, extra ->
			isGoingThroughPlaylist = false
			true
		}
		// Playback begins only once preparation finishes, so the prepare call can run without
		// blocking.
		mediaPlayer.setOnPreparedListener { mediaPlayer -> mediaPlayer?.start() }

		progressDialog = ProgressDialog(this)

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
					if (webSocketHostJoin == null) {
						if (lang.speech_capture != "Google") {
							// Detach the listener before unchecking so that setting isChecked does
							// not call onCheckedChanged again, then reattach it so later user
							// toggles are still handled.
							binding.switchAlwaysOn.setOnCheckedChangeListener(null)
							binding.switchAlwaysOn.isChecked = false
							binding.switchAlwaysOn.setOnCheckedChangeListener(this)
						}
					}
					binding.pttButton.alpha = 0.3f
					binding.pttButton.isEnabled = false
					// Google capture records through the host voice recorder; other languages
					// stream through the websocket, which is set to resume on its own while
					// always-on is enabled.
					if (lang.isGoogleSpeechCapture) startVoiceRecorder(USER.HOST.userNumber)
					else {
						webSocketHostJoin?.setAutoResume(true)
						webSocketHostJoin?.startIfClosed()
						startRecordVoice(webSocketHostJoin!!)
					}
				} else {
					if (lang.isGoogleSpeechCapture) stopVoiceRecorder(USER.HOST.userNumber)
					else {
						webSocketHostJoin?.setAutoResume(false)
						endRecordVoice()
					}
					binding.pttButton.alpha = 1f
					binding.pttButton.isEnabled = true
				}
			}
		})
		disableRotation()
		if (chatType == ChatType.HOST) {
			requestAudioPermissions()
			binding.oneDeviceButtons.visibility = View.GONE
			binding.hostButton.visibility = View.VISIBLE
			createRoom()
			binding.pttButton.setOnTouchListener(PushToTalkTouchListener())
			// Posting defers the background until the view has been laid out and has a size.
			binding.backgroundImage.post {
				generateBackground(lang)
			}
			if (lang.isGoogleSpeechCapture) mVoiceRecorderOne =
				VoiceRecorder(mVoiceCallbackOne)
		} else if (chatType == ChatType.JOIN) {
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
			} else if (Session.instance.currentChatroom?.chatroomCode == "") {
				onRetrievedResult(Session.instance.currentChatroom?.chatroomCode!!)
				Session.instance.currentChatroom?.removeChatroomCode()
			} else {
				if (Session.instance.isFromInvite) {
					progressDialog.show()
					binding.bottomButtonsContainer.visibility = View.GONE
					Session.instance.isFromInvite = false
				} else {
					fragmentManager.beginTransaction()
						.replace(R.id.fragment_container, qrCodeScannerFragment, QR_TAG).commitAllowingStateLoss()
				}
			}
			binding.pttButton.setOnTouchListener(PushToTalkTouchListener())
			binding.backgroundImage.post {
				generateBackground(lang)
			}
			if (lang.isGoogleSpeechCapture) mVoiceRecorderOne =
				VoiceRecorder(mVoiceCallbackOne)
		} else {
			// Each solo chat takes the stored counter and then advances it, so ids run
			// solo_chat_0, solo_chat_1 and so on, starting at 0 when nothing is stored.
			val soloChatId = SharedPreferencesModel.SHARED_PREFERENCES.getInt(SOLO_CHAT_ID, 0)
			val hostUser = Participant()
			hostUser.id = 0
			hostUser.language = lang.locale
			chatroom = Chatroom("solo_chat_$soloChatId", hostUser, true)
			SharedPreferencesModel.SHARED_PREFERENCES.edit()
				.putInt(SOLO_CHAT_ID, soloChatId + 1).apply()
			requestAudioPermissions()
			val guestUser = Participant()
			guestUser.id = USER.GUEST.userNumber
			guestUser.language = soloLang!!.locale
			// The host is passed to the Chatroom constructor, so only the guest is added here.
			chatroom?.addUserToRoom(guestUser)
			binding.oneDeviceButtons.visibility = View.VISIBLE
			binding.hostButton.visibility = View.GONE
			picasso.load(lang.flagAssetPath).into(binding.lang1Img)
			picasso.load(lang.flagAssetPath).into(binding.lang1ImgEarbud)
			picasso.load(soloLang?.flagAssetPath).into(binding.lang2Img)
			if (lang.isGoogleSpeechCapture) {
				mVoiceRecorderOne = VoiceRecorder(mVoiceCallbackOne)
			}
			// Each side of a solo chat gets its own Google recorder only if its language uses
			// Google capture.
			if (soloLang!!.isGoogleSpeechCapture) {
				mVoiceRecorderTwo = VoiceRecorder(mVoiceCallbackTwo)
			}
			binding.pttLang1.setOnTouchListener(PushToTalkTouchListener())
			binding.pttLang2.setOnTouchListener(PushToTalkTouchListener())

			// Show the help overlay while the conversation is still empty
			if (chatAdapter.itemCount == 0) {
				val inflater = layoutInflater
				val soloChatHelpView = inflater.inflate(
					R.layout.solo_chat_help,
					binding.root as ViewGroup,
					false
				)
				val lp = soloChatHelpView.layoutParams as ViewGroup.MarginLayoutParams
				lp.leftMargin = resources.getDimensionPixelSize(R.dimen._20sdp)
				lp.rightMargin = resources.getDimensionPixelSize(R.dimen._20sdp)
				binding.root.addView(soloChatHelpView)
				// Runs after layout so the help text can be anchored above the first list child;
				// with no child the anchor id falls back to 0.
				binding.bottomButtonsContainer.post {
					val textViewInfo = soloChatHelpView.findViewById<TextView>(R.id.textViewInfo)
					textViewInfo.text = getString(R.string.help_led_lang2, soloLang?.languageTitle)
					val constraintSet = ConstraintSet()
					constraintSet.clone(binding.root)
					constraintSet.connect(
						textViewInfo.id,
						ConstraintSet.BOTTOM,
						chatAdapter.layoutManager?.getChildAt(0)?.id ?: 0,
						ConstraintSet.TOP,
						20
					)
					constraintSet.applyTo(binding.root)
				}
			}
			binding.backgroundImage.post {
				generateBackground(soloLang!!)
			}
		}
		println(" TRANSLATED into onCreate...'")
		// init runs one second after onCreate returns, on the main thread.
		android.os.Handler().postDelayed({init()},1000)
	}

}
