/*
 * Acts as the entry screen: it checks storage folders, takes an invite code from the launch link
 * into Session, sets the isInChina flag and fetches required-update data before moving on. The
 * update request runs on OkHttp's worker thread, and success, parse error and network failure all
 * end in goToHomeActivity, which hops to the main thread and routes by the stored user's region
 * and language. isInChina starts as true and may be changed by an asynchronous translation probe
 * that can finish before or after navigation.
 */
package com.app.myjuno.controller

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.os.ConfigurationCompat
import com.app.myjuno.R
import com.app.myjuno.controller.setting.Language_Activity
import com.app.myjuno.controller.subscription.Region_Activity
import com.app.myjuno.googletranslate.GoogleTranslateApi
import com.app.myjuno.model.Chatroom
import com.app.myjuno.model.RequiredUpdate
import com.app.myjuno.model.Session
import com.app.myjuno.mymanuplay.util.Storage
import com.google.gson.Gson
import com.melrotia.mymanu.login.MyManuLoginActivity
import com.melrotia.mymanu.login.persist.UserStore
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

class SplashActivity : BaseActivity() {
	
	private val client = OkHttpClient()
    val requestTag = "UPDATE_REQUEST"
    /**
     * Built with a 5-second connect timeout and used only for the isInChina probe.
     */
    private val googleTranslate: GoogleTranslateApi = GoogleTranslateApi().newInstance(
		OkHttpClient.Builder()
			.connectTimeout(5, TimeUnit.SECONDS)
			.build()
	)

	override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        Log.i(javaClass.name, intent.data?.toString() ?: "")

        Storage.verifyMusicPath()
        Storage.verifyAPPHomePath()
        Storage.verifyImagePath()
        Storage.verifyEqualizerPath()

        // Any URI containing '?code=' counts as an invite. The code is the text after the last '='
        // that follows the last '?', e.g. '...?code=AB12' splits to 'code=AB12', then 'AB12'.
        val isInviteUrl = (intent.data?.toString()?.contains("?code=") ?: false)
        var invitecode: String? = null

        if (isInviteUrl){
            var currentValue = intent.data?.toString()?.split("?")?.last()?.split("=")?.last()

            invitecode = currentValue
        }

        if (invitecode != null) {
            Session.getInstance().currentChatroom = Chatroom(invitecode)
            Session.getInstance().isFromInvite = true
        }
        // Set before isInChina() runs, so a probe still in flight, or a probe that succeeds with
        // no stored user, leaves it true.
        Session.getInstance().isInChina = true
        isInChina()

        requestbuildJson()
    }

    /**
     * The request is asynchronous: onCreate returns at once and navigation waits for one of the
     * callbacks.
     */
    fun requestbuildJson() {
        val request = Request.Builder().url(getString(R.string.forced_update_url)).build();
        client.newCall(request).enqueue(object: Callback {
            override fun onResponse(call: Call, response: Response) {
                try {
                    val session = Session.getInstance()
                    // An exception from reading or parsing the body is caught below and handled
                    // like a network failure.
                    val update  = Gson().fromJson(response.body?.string(), RequiredUpdate::class.java)
                    session.serverUpdateControl = update
                    goToHomeActivity()
                } catch (e: Exception) {
                    // versionCode -1 marks the server as unreachable, with the error text kept in
                    // message; navigation still goes ahead.
                    Session.getInstance().serverUpdateControl.update.versionCode = -1
                    Session.getInstance().serverUpdateControl.update.message = "UNABLE TO CONTACT SERVER : ${e.message}"

                    goToHomeActivity()

                }
            }

            override fun onFailure(call: Call, e: IOException) {
                Session.getInstance().serverUpdateControl.update.versionCode = -1
                Session.getInstance().serverUpdateControl.update.message = "UNABLE TO CONTACT SERVER : ${e.message}"

                goToHomeActivity()
            }

        })
    }

    /**
     * Routing: no user goes to login; a null or empty region goes to Region_Activity; a null
     * language_code goes to Language_Activity with type 'Onboard'; otherwise DashboardActivity.
     */
    private fun goToHomeActivity() {
        Handler(Looper.getMainLooper()).post {
            if (UserStore().user != null) {
                if (UserStore().user.region == null){
                    startActivity(Intent(this, Region_Activity::class.java))
                    finish()
                }else{
                    val region = UserStore().user.region
                    if (region.isEmpty()){
                        startActivity(Intent(this, Region_Activity::class.java))
                        finish()
                    }else{
                        if(UserStore().user.language_code == null){
                            startActivity(Intent(this, Language_Activity::class.java).putExtra("type","Onboard"))
                            finish()
                        }else{
                            // CLEAR_TASK clears the current task, this splash screen included,
                            // which is why this path has no finish() call.
                            startActivity(Intent(this, DashboardActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                        }
                    }
                }
            } else {
                MyManuLoginActivity.start(
                    this, Region_Activity::class.java, DashboardActivity::class.java,
                    Language_Activity::class.java, 2, false
                )
                finish()
            }
        }
    }

    /**
     * A 'zh' primary locale sets true without a network call; a connected network runs a test
     * translation of 'hello' from en to de and decides in its callbacks; an unconnected or absent
     * network sets false.
     */
    private fun isInChina() {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo != null) {
            // The locale check sits inside the network check, so with no active network even a
            // 'zh' locale ends as false.
            val primaryLocale = ConfigurationCompat.getLocales(resources.configuration).get(0)
            if (primaryLocale?.language == "zh") {
                Session.getInstance().isInChina = true
                return
            }

            if (activeNetworkInfo.isConnected) {
                googleTranslate.translate("hello", "en", "de", onResponse = {
                    //GOOGLE RESPONDED SUCCESSFULLY, DECIDE FROM THE USER'S REGION AND LANGUAGE
                    if (UserStore().user != null){
                        if (UserStore().user.region == null){
                            if (UserStore().user.language_code == null){
                                Session.getInstance().isInChina = false
                            }else {
                                val language_code = UserStore().user.language_code
                                // Only the part before the first '-' counts: 'zh-CN' gives 'zh'
                                // and sets true, 'en-US' gives 'en' and sets false.
                                val parts = language_code.split("-")
                                val language = parts[0]
                                if (language == "zh"){
                                    Session.getInstance().isInChina = true
                                }else{
                                    Session.getInstance().isInChina = false
                                }
                            }
                        }else{
                            if (UserStore().user.language_code == null){
                                // With a region but no language code, only the exact string
                                // 'China' sets the flag.
                                if (UserStore().user.region == "China"){
                                    Session.getInstance().isInChina = true
                                }else{
                                    Session.getInstance().isInChina = false
                                }
                            }else{
                                // When both region and language_code are set and neither points to
                                // China, the flag is set to false.
                                // A null user leaves it unchanged as well.
                                if(UserStore().user.region == "China" || UserStore().user.language_code.split("-")[0] == "zh"){
                                    Session.getInstance().isInChina = true
                                }else{
                                    Session.getInstance().isInChina = false
                                }
                            }
                        }
                    }
                }, onFailure = {
                    //WE HAVE A CONNECTION, BUT GOOGLE IS NOT RESPONDING SO WE ASSUME YOU ARE IN CHINA OR SOME COUNTRY WITH CENSORSHIP
                    Session.getInstance().isInChina = true
                })
            } else {
                // YOU ARE NOT CONNECTED TO INTERNET, GOOGLE CAN NOT BE CONTACTED
                Session.getInstance().isInChina = false
            }
        }else{
            Session.getInstance().isInChina = false
        }
    }
}
