/*
 * Shows the settings screen and sends its taps either to child fragments, which are added into the
 * settingLayoutFragment container on the back stack, or to separate activities and web pages.
 * onCreateView inflates the data-bound layout, registers this fragment as the click-handler
 * target, fills the region and language labels from UserStore, and sets up the toolbar with a back
 * icon and a red LOGOUT action. A successful logout clears the stored user, stops XMPPService,
 * resets the MyXMPP shared state, deletes stored language selections on a background thread and
 * restarts at SplashActivity. onResume and onActivityResult re-read UserStore so that labels
 * changed by other screens are shown again.
 */
package com.app.myjuno.controller.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.app.myjuno.App
import com.app.myjuno.R
import com.app.myjuno.controller.SplashActivity
import com.app.myjuno.controller.chat.BaseFragment
import com.app.myjuno.controller.database.DatabaseClient
import com.app.myjuno.controller.setting.ChangeEmailActivity
import com.app.myjuno.controller.setting.ChangePasswordActivity
import com.app.myjuno.controller.setting.Language_Activity
import com.app.myjuno.controller.setting.SelectVoiceActivity
import com.app.myjuno.controller.subscription.RegisterDeviceActivity
import com.app.myjuno.controller.xmpp.MyXMPP
import com.app.myjuno.controller.xmpp.XMPPService
import com.app.myjuno.databinding.SettingLayoutBinding
import com.app.myjuno.utils.Utils
import com.google.android.material.snackbar.Snackbar
import com.google.android.gms.analytics.HitBuilders
import com.melrotia.mymanu.login.api.MyManuApiImplementation
import com.melrotia.mymanu.login.persist.UserStore

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SettingFragment : BaseFragment() {
    /**
     * Assigned only in onCreateView; onResume, onActivityResult and the logout callbacks read it,
     * so they depend on the view having been created first.
     */
    lateinit var binding: SettingLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.setting_layout, container, false)
        val rootView = binding.root
        // Lets the layout's click bindings call the onClick* methods below, which is why each
        // takes a View parameter.
        binding.handlers = this
        App.tracker.setScreenName("")
        App.tracker.send(HitBuilders.ScreenViewBuilder().build())
        // Each label builds a new UserStore and reads the user that is stored at that moment.
        binding.tvSelectedRegionSetting.text = UserStore().user.region
        binding.tvSelectedLanguageSetting.text = UserStore().user.language
        binding.toolbarSetting!!.back.visibility = View.VISIBLE
        binding.toolbarSetting!!.backText.visibility = View.GONE
        binding. toolbarSetting!!.title.visibility = View.VISIBLE
        binding. toolbarSetting!!.share.visibility = View.VISIBLE
        binding. toolbarSetting!!.title.text = requireActivity().resources.getString(R.string.settings)
        binding. toolbarSetting!!.share.text = "LOGOUT"
        binding. toolbarSetting!!.share.setTextColor(Color.RED)
        binding. toolbarSetting!!.share.setTextSize(12f)
        binding. toolbarSetting!!.share.setTypeface(binding.toolbarSetting!!.share.typeface, Typeface.BOLD)
        binding. toolbarSetting!!.title.textSize = 18f
        // Goes back by popping the fragment back stack, so the host activity stays open.
        binding. toolbarSetting!!.backIcon.setOnClickListener { requireFragmentManager().popBackStack() }
        // The logout action in the toolbar's share slot shows a progress indicator and then calls
        // the logout API; both callbacks hide the indicator so it never stays on screen.
        binding. toolbarSetting!!.share.setOnClickListener {
            // call logout api
            Utils.showProgress(activity)
            App.tracker.setScreenName("Logout");
            App.tracker.send(HitBuilders.ScreenViewBuilder().build());
            val apiService: MyManuApiImplementation? = MyManuApiImplementation(2, false)
            apiService!!.logout(UserStore().user?.userId ?: "", object : Callback<String> {
                override fun onResponse(call: Call<String>?, response: Response<String>?) {
                    Utils.hideProgress()
                    // A null response counts as a failure, just like a non-successful HTTP status,
                    // and both show the error snackbar.
                    if (response?.isSuccessful ?: false) {
                        // Teardown order: the stored user is cleared, the chat service is stopped,
                        // and then the MyXMPP instance reference and its created flag are reset
                        // before disconnect is called on the class.
                        UserStore().user = null
                        activity?.stopService(Intent(activity, XMPPService::class.java))

                        MyXMPP.instance = null;
                        MyXMPP.instanceCreated = false;
                        MyXMPP.disconnect()

                        // finish only schedules the activity's destruction, so the lines below can
                        // still start the thread and launch SplashActivity from this fragment.
                        activity?.finish()

                        // The delete runs on a separate thread so the database call stays off the
                        // main thread.
                        thread.start()

                        // FLAG_ACTIVITY_CLEAR_TOP brings an existing SplashActivity instance to
                        // the top of the task, if there is one, and removes the activities above
                        // it.
                        startActivity(
                            Intent(activity, SplashActivity::class.java).setFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                            )
                        )
                    } else {
                        Snackbar.make(
                            binding.root,
                            "Error logging out. Please try again",
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                }

                // A network or conversion failure shows the same message as an unsuccessful
                // response, so the user can tap LOGOUT again.
                override fun onFailure(call: Call<String>?, t: Throwable?) {
                    Utils.hideProgress()
                    Snackbar.make(
                        binding.root,
                        "Error logging out. Please try again",
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            })
      }
        val bundle = arguments

        // This handles opening from a notification. The flag is set back to false in the
        // fragment's arguments, which last as long as the fragment, so when the view is created
        // again FriendRequestFragment is not pushed a second time.
        if (bundle != null && bundle.containsKey("FromNotification") && bundle.getBoolean("FromNotification")) {
            val fragmentTransaction = requireFragmentManager().beginTransaction()
            bundle.putBoolean("FromNotification", false)
            val friendRequestFragment = FriendRequestFragment()
            fragmentTransaction.addToBackStack(null)
            // add rather than replace keeps the settings view underneath, and popping the back
            // stack shows it again.
            fragmentTransaction.add(R.id.settingLayoutFragment, friendRequestFragment).commit()
        }
        // The version label is a fixed string, not read from the package info.
        binding.tvVersionCode.text = "Version 34.1.3"
      return  rootView
    }

    // Clears the stored language selections; started after a successful logout
    val thread = Thread {
        // The database and activity are looked up when the thread runs, which is after finish has
        // been called on the activity.
        DatabaseClient.getInstance(activity).getAppDatabase().selectLanguageDao().delete()
    }

    /**
     * The language and voice screens are opened with plain startActivity, so this refresh on
     * resume is what shows their new values.
     */
    override fun onResume() {
        super.onResume()
        binding.tvSelectedLanguageSetting.text = UserStore().user.language
        // The voice preference is matched without regard to case. "default" and "male" get their
        // own labels, and every other value, including an unknown one, is shown as female.
        if(UserStore().user.voice_preference.equals("default",true)){
        binding.tvSelectedVoiceSetting.text = getString(R.string.default_)
    } else if(UserStore().user.voice_preference.equals("male",true)){
            binding.tvSelectedVoiceSetting.text = getString(R.string.male)
        }else{
            binding.tvSelectedVoiceSetting.text = getString(R.string.female)
        }
    }

    /**
     * requestCode is not checked, so any RESULT_OK delivered here refreshes both region and
     * language, for example the one from RegionFragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(resultCode == Activity.RESULT_OK){
            binding.tvSelectedRegionSetting.text = UserStore().user.region
            binding.tvSelectedLanguageSetting.text = UserStore().user.language
        }
    }

    /**
     * Each tap adds a new WalletFragment to the back stack.
     */
    fun onClickMyWallet(view: View){
        val fragmentTransaction = requireFragmentManager().beginTransaction()
        val walletFragment = WalletFragment()
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.add(R.id.settingLayoutFragment, walletFragment).commit()
    }
    fun onClickFriendRequest(view: View){
        val fragmentTransaction = requireFragmentManager().beginTransaction()
        val friendRequestFragment = FriendRequestFragment()
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.add(R.id.settingLayoutFragment, friendRequestFragment).commit()
    }

    fun onClickMylanguage(view: View){
        startActivity(Intent(activity, Language_Activity::class.java).putExtra("type",""))
    }
    fun onClickVoice(view: View){
        startActivity(Intent(activity, SelectVoiceActivity::class.java))
    }

    fun onClickMyRegion(view: View){
        val fragmentTransaction = requireFragmentManager().beginTransaction()
        val regionFragment = RegionFragment()
        fragmentTransaction.addToBackStack(null)
        // Setting this fragment as the target, with REQUEST_CODE_REGION, lets RegionFragment
        // report back through onActivityResult above.
        regionFragment.setTargetFragment(this@SettingFragment, REQUEST_CODE_REGION)
        fragmentTransaction.add(R.id.settingLayoutFragment, regionFragment).commit()
    }

    fun onClickAboutMymanu(view: View){
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://product-site.example/")))
    }
    fun onClickMyDevice(view: View){
        startActivity(Intent(activity, RegisterDeviceActivity::class.java))
    }
    /**
     * Only shows the dialog built by Utils; this fragment performs no deletion itself.
     */
    fun onClickDeleteAccount(view: View){
        Utils.showDeleteAccountDialog(
            activity, "Account Delete",
            getString(R.string.delete_account_desc)
        )
    }
    fun onClickEmail(view: View){
        startActivity(Intent(activity, ChangeEmailActivity::class.java))
    }
    fun onClickChangePassword(view: View){
        startActivity(Intent(activity, ChangePasswordActivity::class.java))
    }
    fun onClickPrivacy(view: View){
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app-vendor.example/privacy-policy/")))
    }
    fun onClickTerms(view: View){
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app-vendor.example/terms-of-use/")))
    }
    fun onClickSupport(view: View){
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://support.app-vendor.example")))
    }
    fun onClickQrCode(view: View){
        val fragmentTransaction = requireFragmentManager().beginTransaction()
        val qrcodeFragment = QrcodeFragment()
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.add(R.id.settingLayoutFragment, qrcodeFragment).commit()
    }
    fun onClickSubscription(view: View){

    }
    companion object {

        /**
         * The request code that ties the region flow to onActivityResult; it is private, and the
         * getter below exposes it to code outside this class.
         */
        private val REQUEST_CODE_REGION = 1005

        fun getREQUEST_CODE_REGION(): Int {
            return REQUEST_CODE_REGION
        }
    }
}
