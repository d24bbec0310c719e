package com.app.myjuno.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.myjuno.R;
import com.app.myjuno.controller.adapter.ViewPagerAdapter;
import com.app.myjuno.controller.fragment.ChatFragment;
import com.app.myjuno.controller.fragment.DiscoverFragment;
import com.app.myjuno.controller.fragment.HomeFragment;
import com.app.myjuno.controller.fragment.ProfileFragment;
import com.app.myjuno.controller.xmpp.XMPPService;
import com.app.myjuno.databinding.ActivityDashboardBinding;
import com.app.myjuno.databinding.CustomTabBinding;
import com.app.myjuno.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.melrotia.mymanu.login.persist.UserStore;

/**
 * Main screen of a signed-in (or guest) user: four tabs, Home, Chat, Discover and Profile. A
 * notification opens it with "FromNotification" and the type's extras; these are handed to the
 * fragment that acts on them (chat messages to the Chat tab as "FromDashboard" arguments, the other
 * types to the Home tab) and that tab is selected.
 */
public class DashboardActivity extends BaseActivityNew {
    private static final int TAB_HOME = 0;
    private static final int TAB_CHAT = 1;

    private ActivityDashboardBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard);
        setupViewPager();
        startXMPPService();
    }

    /**
     * Reached for an existing dashboard (singleTop, or CLEAR_TOP with SINGLE_TOP). A notification
     * intent rebuilds the tabs so that the new extras reach fresh fragments.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.getBooleanExtra("FromNotification", false)) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : fragmentManager.getFragments()) {
                transaction.remove(fragment);
            }
            transaction.commitNowAllowingStateLoss();
            setupViewPager();
        }
    }

    private void setupViewPager() {
        Bundle homeArguments = new Bundle();
        Bundle chatArguments = new Bundle();
        int selectedTab = notificationArguments(getIntent(), homeArguments, chatArguments);

        HomeFragment homeFragment = new HomeFragment();
        homeFragment.setArguments(homeArguments);
        ChatFragment chatFragment = new ChatFragment();
        chatFragment.setArguments(chatArguments);

        String[] titles = {getString(R.string.home), getString(R.string.chat), getString(R.string.discover), getString(R.string.profile)};
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(homeFragment, titles[0]);
        adapter.addFragment(chatFragment, titles[1]);
        adapter.addFragment(new DiscoverFragment(), titles[2]);
        adapter.addFragment(new ProfileFragment(), titles[3]);
        binding.viewpager.setAdapter(adapter);
        binding.tabs.setupWithViewPager(binding.viewpager);
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = binding.tabs.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(tabView(i, titles[i]));
            }
        }
        binding.viewpager.setCurrentItem(selectedTab);
    }

    /**
     * One custom_tab per tab, showing only that tab's item; the Profile item carries the user's
     * picture.
     */
    private View tabView(int index, String title) {
        CustomTabBinding tabBinding = CustomTabBinding.inflate(LayoutInflater.from(this));
        View[] items = {tabBinding.ll, tabBinding.ll2, tabBinding.ll3, tabBinding.ll4};
        for (int i = 0; i < items.length; i++) {
            items[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
        tabBinding.tvtab1.setText(title);
        tabBinding.tvtab2.setText(title);
        tabBinding.tvtab3.setText(title);
        tabBinding.tvtab4.setText(title);
        UserStore userStore = new UserStore();
        if (index == 3 && userStore.getUser() != null) {
            Glide.with(this)
                    .load(userStore.getUser().getProfile_picture())
                    .placeholder(R.drawable.profile_grey)
                    .apply(RequestOptions.circleCropTransform())
                    .into(tabBinding.ivProfile);
        }
        return tabBinding.getRoot();
    }

    /**
     * Copies a notification's extras into the arguments its fragment reads and returns the tab to
     * show. group_message, group_create and friend_chat all arrive under "group_create"; the chat
     * ones go to the Chat tab, which opens the group by group_id or the friend chat by
     * friend_group_id. friend_request_sent, discussion_comment, event_announcement and event_create
     * go to the Home tab with FromNotification.
     */
    private int notificationArguments(Intent intent, Bundle homeArguments, Bundle chatArguments) {
        if (intent == null || !intent.getBooleanExtra("FromNotification", false)) {
            return TAB_HOME;
        }
        if (intent.hasExtra("group_create")) {
            if (intent.hasExtra("friend_group_id")) {
                chatArguments.putBoolean("FromDashboard", true);
                chatArguments.putString("friend_group_id", intent.getStringExtra("friend_group_id"));
                chatArguments.putString("friend_id", intent.getStringExtra("friend_id"));
                chatArguments.putString("friend_name", intent.getStringExtra("friend_name"));
                chatArguments.putString("profile_picture", intent.getStringExtra("profile_picture"));
                return TAB_CHAT;
            } else if (intent.hasExtra("group_id")) {
                chatArguments.putBoolean("FromDashboard", true);
                chatArguments.putString("group_id", intent.getStringExtra("group_id"));
                return TAB_CHAT;
            }
            return TAB_HOME;
        }
        String[] homeKeys = {"friend_request_sent", "discussion_comment", "discussion_id", "event_announcement", "event_create", "event_id"};
        for (String key : homeKeys) {
            if (intent.hasExtra(key)) {
                homeArguments.putString(key, intent.getStringExtra(key));
            }
        }
        homeArguments.putBoolean("FromNotification", true);
        return TAB_HOME;
    }

    /**
     * The XMPP session needs a signed-in user; the service is started here, while the app is in
     * the foreground.
     */
    private void startXMPPService() {
        if (new UserStore().getUser() != null && !Utils.isServiceRunning(XMPPService.class.getName(), this)) {
            startService(new Intent(this, XMPPService.class));
        }
    }

    /**
     * Results of requests the activity started on behalf of a fragment (permissions requested with
     * the activity) are handed to the fragments on screen, nested ones included; pages of a pager
     * that are not shown (menu not visible) are skipped, so a page kept twice does not act twice.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        dispatchActivityResult(getSupportFragmentManager(), requestCode, resultCode, data);
    }

    private void dispatchActivityResult(FragmentManager fragmentManager, int requestCode, int resultCode, Intent data) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.isAdded() && fragment.isMenuVisible()) {
                fragment.onActivityResult(requestCode, resultCode, data);
                dispatchActivityResult(fragment.getChildFragmentManager(), requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        dispatchPermissionsResult(getSupportFragmentManager(), requestCode, permissions, grantResults);
    }

    private void dispatchPermissionsResult(FragmentManager fragmentManager, int requestCode, String[] permissions, int[] grantResults) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.isAdded() && fragment.isMenuVisible()) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                dispatchPermissionsResult(fragment.getChildFragmentManager(), requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Back first closes what a tab pushed on its own back stack into fragment_container (settings,
     * create group/event), then falls back to the activity's own back stack and finally leaves.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment.isMenuVisible() && fragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
                    fragment.getChildFragmentManager().popBackStack();
                    return;
                }
            }
        }
        super.onBackPressed();
    }
}
