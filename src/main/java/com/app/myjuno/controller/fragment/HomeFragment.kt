/*
 * Builds the home screen. It inflates the data-bound layout and wires buttons that start the
 * Bluetooth connect screens, the login flow, settings and external links. It also fetches an
 * advertisement whose link replaces the default urlLink. Before a connect screen is launched for
 * BTCONNECT_REQUEST_CODE, a conversation mode is stored in conversationSelection, and
 * onActivityResult reads that mode to choose the next screen. Navigation that a notification
 * requests through the fragment arguments is replayed once in onCreateView. onResume refreshes the
 * user header and may show the update dialog, and onCreate may show the rating dialog.
 */
package com.app.myjuno.controller.fragment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.app.myjuno.App
import com.app.myjuno.R
import com.app.myjuno.api.ApiClient
import com.app.myjuno.api.MymanuTranslateApi
import com.app.myjuno.blegatt.operation.BTGattconnectActivity
import com.app.myjuno.controller.BaseActivity
import com.app.myjuno.controller.DashboardActivity
import com.app.myjuno.controller.GroupEventCreateActivity
import com.app.myjuno.controller.chat.BaseFragment
import com.app.myjuno.controller.chat.ChooseLanguage1Activity
import com.app.myjuno.controller.chat.ChooseLanguageActivity
import com.app.myjuno.controller.chat.ChooseLanguageActivity.ChooseForType
import com.app.myjuno.controller.chat.ChooseLanguage1Activity.ChooseForType as ChooseForType1
import com.app.myjuno.controller.dialog.RateAppDialog
import com.app.myjuno.controller.dialog.UpdateAppDialog
import com.app.myjuno.controller.event.AllCommentActivity
import com.app.myjuno.controller.event.EventDetailsActivity
import com.app.myjuno.controller.group.ChatXMPPActivity
import com.app.myjuno.controller.preferences.PreferencesActivity
import com.app.myjuno.controller.setting.Language_Activity
import com.app.myjuno.controller.subscription.Region_Activity
import com.app.myjuno.controller.subscription.RegisterDeviceActivity
import com.app.myjuno.databinding.ActivityHomeBinding
import com.app.myjuno.model.AdvertisementBean
import com.app.myjuno.model.Session
import com.app.myjuno.mymanuplay.BTconnectActivity
import com.app.myjuno.utils.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.melrotia.mymanu.login.AlertDailogView
import com.melrotia.mymanu.login.MyManuLoginActivity
import com.melrotia.mymanu.login.persist.SharedPreferencesModel.SHARED_PREFERENCES
import com.melrotia.mymanu.login.persist.UserStore
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.jvm.JvmStatic

class HomeFragment : BaseFragment() {
    private lateinit var binding: ActivityHomeBinding
    /**
     * Shared by both connect screens, so onActivityResult tells their results apart only through
     * conversationSelection.
     */
    private val BTCONNECT_REQUEST_CODE = 100
    private val GROUP_REQUEST_CODE = 110
    /**
     * Default target of the two product-link taps until handleResponse replaces it with the chosen
     * advertisement's link.
     */
    private var urlLink = "https://vendor.example/product/"
    /**
     * Set by the solo tap or the chatroom check just before a connect screen launches, then read
     * in onActivityResult to pick the next screen.
     */
    private var conversationSelection: ChooseForType = ChooseForType.HOST
    /**
     * Only read in onActivityResult, where both of its handled values lead to the same one-device
     * language screen.
     */
    private var conversationSelection1: ChooseForType1 = ChooseForType1.HOST

    /**
     * Both values are read once when the fragment is constructed, so a later change to the stored
     * count or flag is seen only by a new instance; -1 and false apply when the keys are missing.
     */
    private val numberOfconvo: Int =
        SHARED_PREFERENCES.getInt("number_of_convos_count", -1)
    private val isRateAppLaterClicked: Boolean =
        SHARED_PREFERENCES.getBoolean("is_rate_app_later_clicked", false)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.activity_home, container, false)
        val rootView: View = binding.getRoot()
        // The screen name is set before sending so the hit carries it; the click handlers below do
        // the same with their own names.
        App.tracker.setScreenName("")
        App.tracker.send(HitBuilders.ScreenViewBuilder().build())
        binding.homeToolbar!!.logo.visibility = View.INVISIBLE
        binding.homeToolbar!!.settings.visibility = View.VISIBLE
        binding.homeToolbar!!.settings.setOnClickListener {
            // Without a stored user the settings tap opens PreferencesActivity. With one, it swaps
            // SettingFragment in through the child fragment manager, with a back-stack entry so
            // Back returns to home.
            if (UserStore().getUser() == null) {
                startActivity(Intent(context, PreferencesActivity::class.java))
            } else {
                val fragmentManager: FragmentManager = childFragmentManager
                val fragmentTransaction: FragmentTransaction =
                    fragmentManager.beginTransaction()
                val settingFragment = SettingFragment()
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.replace(R.id.fragment_container, settingFragment)
                    .commit()
            }
        }

        // The registration text changes only for a signed-in user whose translate device type is
        // non-empty; otherwise the layout's own text stays.
        if (UserStore().getUser() != null && !UserStore().getUser().getTranslateDeviceType().isNullOrEmpty()) {
            binding.tvMyDeviceSetting.setText("Your device is registered")
        }

        binding.soloChat.setOnClickListener {
            App.tracker.setScreenName("Solo")
            App.tracker.send(HitBuilders.ScreenViewBuilder().build())
            // Solo mode goes through BTGattconnectActivity, and its result is handled by the
            // ONE_DEVICE branch of onActivityResult.
            conversationSelection = ChooseForType.ONE_DEVICE
            startActivityForResult(
                Intent(
                    getActivity(), BTGattconnectActivity::class.java
                ), BTCONNECT_REQUEST_CODE
            )
        }
        binding.clikConnect.setOnClickListener {
            App.tracker.setScreenName("About Clik")
            App.tracker.send(HitBuilders.ScreenViewBuilder().build())
            // If no app can open the link, the exception is swallowed and the tap does nothing
            // visible.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(urlLink)
                    )
                )
            } catch (activityNotFoundException: ActivityNotFoundException) {
            }

        }

        // Uses the same urlLink as the connect button, so both follow the advertisement once
        // handleResponse has set it.
        binding.ivAdvertisement?.setOnClickListener {
            App.tracker.setScreenName("About Clik")
            App.tracker.send(HitBuilders.ScreenViewBuilder().build())
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(urlLink)
                    )
                )
            } catch (activityNotFoundException: ActivityNotFoundException) {
            }

        }

        binding.linearMyDeviceSetting?.setOnClickListener(View.OnClickListener {
            startActivity(
                Intent(
                    activity,
                    RegisterDeviceActivity::class.java
                )
            )
        })
        binding.airChat.setOnClickListener {
            App.tracker.setScreenName("Air Translate")
            App.tracker.send(HitBuilders.ScreenViewBuilder().build())
            // Ignore repeated taps for a short while
            binding.airChat.setEnabled(false)
            // Re-enabled after 800 ms; taps in that window are dropped by the disabled view.
            binding.airChat.postDelayed({
                binding.airChat.setEnabled(true)
            }, 800)
            // Signed-out users start the login flow at once. The FCM token request runs
            // asynchronously and its result is written to preferences whenever it completes, so
            // login does not wait for it.
            if (UserStore().getUser() == null) {
                FirebaseMessaging.getInstance()
                        .getToken()
                        .addOnCompleteListener(
                                OnCompleteListener<String?> { task: Task<String?> ->
                                    if (!task.isSuccessful) {
                                        Log.w(
                                                "FirebaseMessaging",
                                                "Fetching FCM registration token failed",
                                                task.exception
                                        )
                                        // A failed token fetch only logs, leaving any earlier
                                        // stored token in place.
                                        return@OnCompleteListener
                                    }
                                    val token = task.result
                                    SHARED_PREFERENCES.edit()
                                            .putString(
                                                    "device_token_for_notification", token
                                            )
                                            .apply()
                                })
                MyManuLoginActivity.start(
                        activity,
                        Region_Activity::class.java,
                        DashboardActivity::class.java,
                        Language_Activity::class.java,
                        2,
                        false
                )
            } else {
                // Signed-in users get GroupEventCreateFragment through the child fragment manager
                // with a back-stack entry, instead of a connect screen.
                conversationSelection = ChooseForType.HOST
                val fragmentManager: FragmentManager = childFragmentManager
                val fragmentTransaction: FragmentTransaction =
                    fragmentManager.beginTransaction()
                val groupEventCreateFragment = GroupEventCreateFragment()
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.replace(
                    R.id.fragment_container,
                    groupEventCreateFragment
                ).commit()
            }
        }
        // A current chatroom with a non-empty code launches the join connect screen. Because this
        // runs in onCreateView, it repeats each time the view is recreated while Session still
        // holds that chatroom.
        val chatroomCode = Session.instance.currentChatroom?.chatroomCode ?: ""
        if (chatroomCode != "") {
            conversationSelection = ChooseForType.JOIN
            startActivityForResult(Intent(getActivity(), BTconnectActivity::class.java), BTCONNECT_REQUEST_CODE)
        }
        // When offline no request is made, so urlLink stays at its default and an alert is shown
        // instead.
        if (Utils.isOnline(activity)) {
            getAdvertisementAPI()
        } else {
            AlertDailogView.showAlert(
                context,
                requireContext().resources.getString(android.R.string.dialog_alert_title),
                requireContext().resources.getString(R.string.please_check_your_internet_connection),
                requireContext().resources.getString(R.string.ok),
                null
            ).show()
        }
        // Each branch needs its own key plus FromNotification set to true. The checks run in this
        // order, so a bundle carrying both friend_request_sent and group_create only opens
        // settings.
        val bundle: Bundle? = this.arguments
        if (bundle != null && bundle.containsKey("friend_request_sent")
            && bundle.containsKey("FromNotification") && bundle.getBoolean(
                "FromNotification",
                false
            )
        ) {
            // Clearing the flag in the arguments keeps a recreated view from repeating this
            // navigation, since a fragment's arguments outlive its view.
            bundle.putBoolean("FromNotification", false)
            val bundle1 = Bundle()
            val fragmentManager: FragmentManager = childFragmentManager
            val fragmentTransaction: FragmentTransaction =
                fragmentManager.beginTransaction()
            val settingFragment = SettingFragment()
            // The new SettingFragment gets a fresh bundle holding only FromNotification, not the
            // friend_request_sent key.
            bundle1.putBoolean("FromNotification", true)
            settingFragment.arguments = bundle1
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.replace(R.id.fragment_container, settingFragment)
                .commit()
        } else if (bundle != null && bundle.containsKey("group_create")
            && bundle.containsKey("FromNotification") && bundle.getBoolean(
                "FromNotification",
                false
            )
        ) {
            bundle.putBoolean("FromNotification", false)
            val intent = Intent(getActivity(), ChatXMPPActivity::class.java)
                .putExtra("group_id", bundle.getString("group_id"))
            // CLEAR_TOP with SINGLE_TOP reuses a ChatXMPPActivity already in the task, clearing
            // activities above it, rather than stacking another copy.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
            startActivity(intent)
        } else if (bundle != null && bundle.containsKey("discussion_comment")
            && bundle.containsKey("FromNotification") && bundle.getBoolean(
                "FromNotification",
                false
            )
        ) {
            bundle.putBoolean("FromNotification", false)
            val intent = Intent(getActivity(), AllCommentActivity::class.java)
                .putExtra("discussion_id", bundle.getString("discussion_id"))
            startActivity(intent)
        } else if (bundle != null && bundle.containsKey("event_announcement")
            && bundle.containsKey("FromNotification") && bundle.getBoolean(
                "FromNotification",
                false
            )
        ) {
            bundle.putBoolean("FromNotification", false)
            // Announcements pass a fixed marker string under event_announcement, whereas the
            // event_create branch below forwards the bundle's own event_create value.
            val intent = Intent(getActivity(), EventDetailsActivity::class.java)
                .putExtra("FromNotification", true)
                .putExtra(
                    "event_announcement",
                    "event_announcement"
                )
                .putExtra("event_id", bundle.getString("event_id"))
            startActivity(intent)
        } else if (bundle != null && bundle.containsKey("event_create") && bundle.containsKey(
                "FromNotification"
            ) && bundle.getBoolean(
                "FromNotification",
                false
            )
        ) {
            bundle.putBoolean("FromNotification", false)
            val intent = Intent(getActivity(), EventDetailsActivity::class.java)
                .putExtra("FromNotification", true)
                .putExtra(
                    "event_create",
                    bundle.getString("event_create")
                )
                .putExtra("event_id", bundle.getString("event_id"))
            startActivity(intent)
        }
        return rootView
    }

    private fun getAdvertisementAPI() {
        val apiService: MymanuTranslateApi =
            ApiClient.getClient(context).create(MymanuTranslateApi::class.java)
        // The network call runs on App.myApp.getSchedulers(), and results come back on the main thread
        // so the handlers can update views.
        val call: Observable<AdvertisementBean> =
            apiService.getAdvertisementAPI().subscribeOn(App.myApp.getSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
        // Successful results go to handleResponse and failures to handleError, and both check
        // activity before using the host.
        call.subscribe({ result: AdvertisementBean ->
            handleResponse(
                result
            )
        }) { error: Throwable ->
            handleError(
                error
            )
        }
    }

    /**
     * Picks the first entry whose isDiscover equals the empty string, copies its link into urlLink
     * and loads its image into ivAdvertisement. For data [non-empty isDiscover, empty isDiscover]
     * the second entry is used. With no match, or an empty list, urlLink keeps its default.
     */
    private fun handleResponse(advertisementBean: AdvertisementBean) {
        if (advertisementBean.data.size > 0) {
            for (i in 0 until advertisementBean.data.size) {
                if (advertisementBean.data.get(i).isDiscover.equals("")) {
                    urlLink = advertisementBean.data.get(i).advertisementLink
                    // The link is updated even when the fragment is detached; only the image load
                    // needs a host activity for Glide.
                    if (activity != null) {
                        Glide.with(activity as FragmentActivity)
                            .load(advertisementBean.data.get(i).advertisementImage)
                            .into(binding.ivAdvertisement)
                    }
                    break
                }
            }
        }
    }

    fun handleError(error: Throwable) {
        // Returns early when detached, because requireActivity below would throw without a host.
        if (activity == null) return
        // A null message becomes empty, and characters up to the space code, control characters
        // included, are trimmed from both ends.
        AlertDailogView.showAlert(
            activity,
            requireActivity().resources.getString(android.R.string.dialog_alert_title),
            error.localizedMessage.orEmpty().trim { it <= ' ' },
            requireActivity().resources.getString(R.string.ok),
            null
        ).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, using the counters read at construction;
        // requireActivity is valid here because onCreate follows attachment.
        showAppRatingDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The header follows the stored user on each resume, so a login or logout made elsewhere
        // shows up when returning.
        if (UserStore().getUser() == null) {
            binding.username.visibility = View.INVISIBLE
            binding.userEmail.visibility = View.INVISIBLE
            // online is nullable in the binding, so each use of it is guarded.
            if (binding.online != null) binding.online.visibility = View.INVISIBLE
        } else {
            binding.username.visibility = View.VISIBLE
            binding.username.text = UserStore().getUser().getUserName()
            Glide.with(this).load(UserStore().getUser().getProfile_picture())
                .placeholder(R.drawable.profile_grey).apply(RequestOptions.circleCropTransform())
                .into(binding.ivProfile)
            // The email row appears only when the user has no Twitter, Facebook or Google Plus id.
            // Any one of them hides it with GONE, freeing its space.
            if (UserStore().getUser().getTwitterId() == null && UserStore().getUser()
                    .getFacebookId() == null && UserStore().getUser().getGooglePlusId() == null
            ) {
                binding.userEmail.text =
                    UserStore().getUser().getUserEmail().toString()
                binding.userEmail.visibility = View.VISIBLE
            } else binding.userEmail.visibility = View.GONE
            if (Utils.isOnline(activity)) {
                if (binding.online != null) binding.online.visibility = View.VISIBLE
            } else {
                if (binding.online != null) binding.online.visibility = View.INVISIBLE
            }
        }
        // Checked on every resume, so the update dialog can appear again each time the fragment
        // resumes while the server's versionCode exceeds 41.
        if (Session.instance.serverUpdateControl.update.versionCode > 41) {
            UpdateAppDialog().start(requireActivity())
        }
    }

    /**
     * Shows the rating dialog at exactly two conversations if Later was never pressed, or at
     * exactly four if it was. For example, a count of 2 with the flag false shows it, while a
     * count of 3, or the default -1, never does.
     */
    private fun showAppRatingDialog() {
        if ((numberOfconvo == 4 && isRateAppLaterClicked)
            || numberOfconvo == 2 && !isRateAppLaterClicked
        ) {
            val rateAppDialog = RateAppDialog()
            rateAppDialog.start(requireActivity())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, or for other request codes, are ignored; an OK result must
        // carry data, as the !! requires.
        if (resultCode == Activity.RESULT_OK && requestCode == BTCONNECT_REQUEST_CODE) {
            Session.getInstance()
                .isUsingHeadset = data!!.getBooleanExtra("isUsingHeadset", false)
            when (conversationSelection) {
                ChooseForType.ONE_DEVICE -> when (conversationSelection1) {
                    // Each next screen starts after a 400 ms delay; both handled
                    // conversationSelection1 values open the one-device language screen.
                    ChooseForType1.ONE_DEVICE -> Handler().postDelayed({
                        ChooseLanguage1Activity.startAsOneDevice(
                            requireContext())
                    }, 400)
                    ChooseForType1.HOST -> Handler().postDelayed({
                        ChooseLanguage1Activity.startAsOneDevice(
                            requireContext())
                    }, 400)
                    else -> {}
                }
                // HOST opens GroupEventCreateActivity here, while the air-chat tap opens
                // GroupEventCreateFragment without a connect step.
                ChooseForType.HOST -> Handler().postDelayed({
                    startActivity(Intent(activity, GroupEventCreateActivity::class.java))
                }, 400)
                // JOIN comes from the chatroom-code check in onCreateView and opens the language
                // screen in join mode.
                ChooseForType.JOIN ->
                    Handler().postDelayed({
                        ChooseLanguage1Activity.startAsJoin(
                            requireContext())
                    }, 400)
            }
        }
    }

    companion object {
        @JvmStatic
        val CHATROOM_FULL_KEY = "chatroom full"
        @JvmStatic
        val GOOGLE_NOT_CONNECTED = "google not connected"
    }
}

private fun <TranscodeType> RequestBuilder<TranscodeType>.into(profileImage: View) {
}
