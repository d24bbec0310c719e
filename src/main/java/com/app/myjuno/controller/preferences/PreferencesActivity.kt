/*
 * Preferences screen with support and about links plus a single row that acts as login or logout.
 * onCreate inflates the layout, starts an asynchronous FCM token fetch that stores the token in
 * shared preferences, and labels the row from whether UserStore holds a user. setupMenuListeners
 * reads that label back at click time to pick a branch. The login branch clears stored phrase
 * strings and opens the login flow. The logout branch calls the logout API, and only a successful
 * response clears the user, stops the XMPP service, resets MyXMPP's shared state and restarts from
 * the splash screen.
 */
package com.app.myjuno.controller.preferences

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import com.app.myjuno.App
import com.app.myjuno.R
import com.app.myjuno.controller.BaseActivity
import com.app.myjuno.controller.DashboardActivity
import com.app.myjuno.controller.SplashActivity
import com.app.myjuno.controller.setting.Language_Activity
import com.app.myjuno.controller.subscription.Region_Activity
import com.app.myjuno.controller.xmpp.MyXMPP
import com.app.myjuno.controller.xmpp.XMPPService
import com.app.myjuno.databinding.ActivityPreferencesBinding
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import com.melrotia.mymanu.login.MyManuLoginActivity
import com.melrotia.mymanu.login.api.MyManuApiImplementation
import com.melrotia.mymanu.login.persist.SharedPreferencesModel
import com.melrotia.mymanu.login.persist.UserStore
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PreferencesActivity : BaseActivity() {
    lateinit var binding: ActivityPreferencesBinding
    
    override fun showToolbarTitle() = true
    override fun showToolbarBack() = true
    override fun getToolbarTitle() = getString(R.string.preferences)
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preferences)
        
        // The token request completes later on its listener. On failure it only logs, leaving any
        // previously stored token in place.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(OnCompleteListener { task ->
            
            if (!task.isSuccessful) {
                Log.w("FirebaseMessaging", "Fetching FCM registration token failed", task.exception)
                return@OnCompleteListener
            }
            val token = task.result
            SharedPreferencesModel.SHARED_PREFERENCES.edit().putString("device_token_for_notification", token).apply()
        })
        val userStore = UserStore()
        val user = userStore.getUser()
        // This label is the only login state the row's click handler consults, so the log_in and
        // logout strings must differ for the two branches to be told apart.
        if (user == null) {
            binding.logoutText.setText(getString(R.string.log_in))
        } else {
            binding.logoutText.setText(getString(R.string.logout))
        }
        // Shows the toolbar's back arrow but hides its text label.
        binding.toolbar.back.visibility = View.VISIBLE
        binding.toolbar.backText.visibility = View.GONE
        // Listeners
        setupMenuListeners()
    }
    
    fun setupMenuListeners() {
        binding.support.setOnClickListener {
            App.tracker.setScreenName("Support")
            App.tracker.send(HitBuilders.ScreenViewBuilder().build())
            // If no installed app can handle the view intent, the exception is swallowed and the
            // click does nothing.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://support.example")))
            } catch (ignored: ActivityNotFoundException) {
            }
        }
        binding.about.setOnClickListener {
            App.tracker.setScreenName("About Clik")
            App.tracker.send(HitBuilders.ScreenViewBuilder().build())
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://product.example/")))
            } catch (ignored: ActivityNotFoundException) {
            }
        }
        
        binding.logOut.setOnClickListener {
            // Compares the displayed text with the log_in string, so the label set in onCreate
            // decides which branch runs.
            if (binding.logoutText.text == getString(R.string.log_in)) {
                // Analytics
                App.tracker.setScreenName("Login")
                App.tracker.send(HitBuilders.ScreenViewBuilder().build())
                
                // Each key is blanked in its own edit, and each edit is written asynchronously by
                // apply.
                SharedPreferencesModel.SHARED_PREFERENCES.edit().putString("phrases_local", "").apply()
                SharedPreferencesModel.SHARED_PREFERENCES.edit()
                    .putString("phrases_local_voice", "")
                    .apply()
                
                // Move to login screen
                MyManuLoginActivity.start(
                    this@PreferencesActivity,
                    Region_Activity::class.java,
                    DashboardActivity::class.java,
                    Language_Activity::class.java,
                    2,
                    false
                )
                // Finishing here keeps Back from returning to this screen after the login flow
                // opens.
                finish()
            } else {
                // Analytics
                App.tracker.setScreenName("Logout")
                App.tracker.send(HitBuilders.ScreenViewBuilder().build())
                
                val apiImplementation: MyManuApiImplementation =
                    MyManuApiImplementation(2, false)
                
                val userStore = UserStore()
                // When no user is stored, an empty user id is sent to the logout call.
                apiImplementation.logout(userStore.getUser()?.userId ?: "", object :
                    Callback<String> {
                    override fun onResponse(call: Call<String>, response: Response<String>?) {
                        // A null response counts as failure, the same as a non-2xx one.
                        val success: Boolean = (response?.isSuccessful ?: false)
                        if (success) {
                            // Clear persisted data
                            UserStore().setUser(null)
                            this@PreferencesActivity.applicationContext
                                .stopService(
                                    Intent(
                                        this@PreferencesActivity.applicationContext,
                                        XMPPService::class.java
                                    )
                                )
                            MyXMPP.instance = null
                            MyXMPP.instanceCreated = false
                            MyXMPP.disconnect()
                            // Finish activity
                            finish()
                            // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing splash
                            // instance in the task.
                            val intent: Intent =
                                Intent(this@PreferencesActivity, SplashActivity::class.java)
                                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            startActivity(intent)
                        } else {
                            Snackbar.make(binding.root,
                                "Error logging out. Please try again",
                                Snackbar.LENGTH_LONG
                            ).show()
                        }
                    }
                    
                    // A network or conversion failure shows the same message as an unsuccessful
                    // response and leaves the user logged in.
                    override fun onFailure(call: Call<String>, t: Throwable) {
                        Snackbar.make(binding.root,
                            "Error logging out. Please try again",
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                })
            }
        }
    }
}
