/*
 * Runs the home screen: it records analytics screen views, shows the signed-in user's name and
 * email, and sends its buttons into a chat flow or a web page. The solo and air buttons, and a
 * pending invite found in Session at creation, open BTconnectActivity for a result after storing
 * the chosen flow in conversationSelection. onActivityResult then reads that field to pick the
 * next screen. Dialogs come from onResume's required-version check and from boolean extras read in
 * onNewIntent.
 */
package com.app.myjuno.controller

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.databinding.DataBindingUtil
import com.app.myjuno.App
import com.app.myjuno.R
import com.app.myjuno.controller.chat.ChooseLanguage1Activity
import com.app.myjuno.controller.chat.ChooseLanguageActivity.ChooseForType
import com.app.myjuno.controller.dialog.ChatSelectionDialog
import com.app.myjuno.controller.dialog.ChatroomFullDialog
import com.app.myjuno.controller.dialog.RateAppDialog
import com.app.myjuno.controller.dialog.UnableToContactTranslationServerDialog
import com.app.myjuno.controller.dialog.UpdateAppDialog
import com.app.myjuno.databinding.ActivityHomeBinding
import com.app.myjuno.model.Session
import com.app.myjuno.mymanuplay.BTconnectActivity
import com.google.android.gms.analytics.HitBuilders
import com.melrotia.mymanu.login.MyManuLoginActivity
import com.melrotia.mymanu.login.persist.SharedPreferencesModel
import com.melrotia.mymanu.login.persist.UserStore

class HomeActivity : BaseActivity() {
    private lateinit var binding: ActivityHomeBinding

    /**
     * Request code used by every BTconnectActivity launch; onActivityResult acts only on results
     * carrying it.
     */
    private val BTCONNECT_REQUEST_CODE = 100
    /**
     * Which flow the next connection result continues into; starts as HOST and is overwritten just
     * before each launch.
     */
    private var conversationSelection: ChooseForType = ChooseForType.HOST
    /**
     * Both preference values are read once, when the activity object is built, so changes made
     * while it lives are not seen here; -1 means no count was stored.
     */
    private val numberOfconvo = SharedPreferencesModel.SHARED_PREFERENCES.getInt("number_of_convos_count", -1)
    private val isRateAppLaterClicked =
        SharedPreferencesModel.SHARED_PREFERENCES.getBoolean("is_rate_app_later_clicked", false)

    /**
     * Names of boolean extras checked in onNewIntent; a missing extra counts as false.
     */
    companion object {
        @JvmStatic
        val CHATROOM_FULL_KEY = "chatroom full"
        @JvmStatic
        val GOOGLE_NOT_CONNECTED = "google not connected"
    }

    override fun showToolbarLogo(): Boolean {
        return true
    }

    override fun showToolbarSettings(): Boolean {
        return true
    }

    override fun showToolbarAvatar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.tracker.setScreenName("Home")
        App.tracker.send(HitBuilders.ScreenViewBuilder().build())


        binding = DataBindingUtil.setContentView<ActivityHomeBinding>(this, R.layout.activity_home)

        binding.soloChat.setOnClickListener {
            App.tracker.setScreenName("Solo")
            App.tracker.send(HitBuilders.ScreenViewBuilder().build())
            conversationSelection = ChooseForType.ONE_DEVICE
            startActivityForResult(Intent(this, BTconnectActivity::class.java), BTCONNECT_REQUEST_CODE)

        }

        binding.clikConnect.setOnClickListener {
            App.tracker.setScreenName("About Clik")
            App.tracker.send(HitBuilders.ScreenViewBuilder().build())

            // If no app can handle the view intent, the exception is swallowed and the tap does
            // nothing.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://product.example/earbuds/")))
            } catch (e: ActivityNotFoundException) {
                //Do nothing
            }

        }

        binding.airChat.setOnClickListener {
            App.tracker.setScreenName("Air Translate")
            App.tracker.send(HitBuilders.ScreenViewBuilder().build())
            // The button stays disabled for 800 ms, so a quick double tap cannot start two logins
            // or two connection screens.
            binding.airChat.isEnabled = false
            binding.airChat.postDelayed({
                binding.airChat.isEnabled = true
            }, 800)


            // Without a stored user the login screen opens instead, and conversationSelection
            // keeps its previous value.
            if (UserStore().user == null) {
                MyManuLoginActivity.start(
                    this@HomeActivity, DashboardActivity::class.java, DashboardActivity::class.java,
                    DashboardActivity::class.java, 2, false
                )
            } else {
                conversationSelection = ChooseForType.HOST
                startActivityForResult(
                    Intent(this, BTconnectActivity::class.java),
                    BTCONNECT_REQUEST_CODE
                )
            }
        }

        // A chatroom already in Session, such as one set from an invite link, starts the
        // connection screen in JOIN mode; a null chatroom or an empty code does nothing.
        val currentChatroom = Session.instance.currentChatroom
        val invitecode: String = currentChatroom?.chatroomCode ?: ""
        if (invitecode != "") {
            conversationSelection = ChooseForType.JOIN
            startActivityForResult(Intent(this, BTconnectActivity::class.java), BTCONNECT_REQUEST_CODE)
        }

        showAppRatingDialog()
        // A new HomeActivity (none on the stack to bring forward) reads the same extras.
        onNewIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        if (UserStore().user == null) {
            // INVISIBLE keeps the views' layout space, unlike the GONE used for the email below.
            binding.username.visibility = View.INVISIBLE
            binding.userEmail.visibility = View.INVISIBLE
        } else {
            binding.username.visibility = View.VISIBLE
            binding.username.text = UserStore().user.userName
            // The email is shown only when none of the three social ids is set.
            if (UserStore().user.twitterId == null && UserStore().user.facebookId == null && UserStore().user.googlePlusId == null) {
                binding.userEmail.text = UserStore().user.userEmail.toString()
                binding.userEmail.visibility = View.VISIBLE
            } else {
                binding.userEmail.visibility = View.GONE
            }
        }

        // Runs on every resume, so the update dialog can reappear whenever the screen returns.
        // When SplashActivity could not reach the server it stores versionCode -1, and 41 < -1 is
        // false, so no dialog; a server value of 42 would show it.
        val update = Session.getInstance().serverUpdateControl.update!!
        val appVersionCode = 41
        if (appVersionCode < update.versionCode) {
            UpdateAppDialog().start(this)
        }
    }

    /**
     * Each extra is checked on its own, so an intent with both set shows both dialogs.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent!!.getBooleanExtra(CHATROOM_FULL_KEY, false)) {
            ChatroomFullDialog().start(this)
        }
        if (intent.getBooleanExtra(GOOGLE_NOT_CONNECTED, false)) {
            UnableToContactTranslationServerDialog().start(this)
        }
    }

    /**
     * Example: count 2 with 'later' never clicked shows the prompt, as does count 4 after 'later'
     * was clicked; count 4 without the click, or count 3 either way, shows nothing.
     */
    private fun showAppRatingDialog() {
        if (numberOfconvo == 4 && isRateAppLaterClicked || (numberOfconvo == 2 && !isRateAppLaterClicked)) {
            RateAppDialog().start(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled connection attempts are ignored, leaving the user on this screen.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                BTCONNECT_REQUEST_CODE -> {
                    val session = Session.getInstance()
                    // A missing isUsingHeadset extra is stored as false.
                    session.isUsingHeadset = data!!.getBooleanExtra("isUsingHeadset",false)
                    // Each branch posts its next step 400 ms later; HOST opens the chat selection
                    // dialog rather than a language screen.
                    when (conversationSelection) {
                        ChooseForType.ONE_DEVICE -> {
                            Handler().postDelayed({
                                ChooseLanguage1Activity.startAsOneDevice(this)
                            }, 400)
                        }
                        ChooseForType.HOST -> {
                            Handler().postDelayed({
                                ChatSelectionDialog().start(this)
                            }, 400)
                        }
                        ChooseForType.JOIN -> {
                            Handler().postDelayed({
                                ChooseLanguage1Activity.startAsJoin(this)
                            }, 400)
                        }
                    }
                }
            }
        }

    }
}
