/*
 * Hosts a two-tab chat screen, with friends at index 0 and groups at index 1, in a ViewPager tied
 * to a TabLayout. setupView reads the fragment arguments to choose the starting tab. When a
 * dashboard flag is set, it can open ChatXMPPActivity directly, for a group by its id or for a
 * friend through a GetFriendMessageBean.Datum built from the arguments. Every tab change, and
 * every resume, hides the soft keyboard.
 */
package com.app.myjuno.controller.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.app.myjuno.R;
import com.app.myjuno.controller.adapter.ViewPagerAdapter;
import com.app.myjuno.controller.chat.BaseFragment;
import com.app.myjuno.controller.group.ChatXMPPActivity;
import com.app.myjuno.databinding.FragmentChatsBinding;
import com.app.myjuno.model.GetFriendMessageBean;
import com.google.android.material.tabs.TabLayout;
import com.melrotia.mymanu.login.persist.UserStore;

import java.util.Random;

public class ChatFragment extends BaseFragment implements View.OnClickListener {
    FragmentChatsBinding binding;
    private UserStore userStore;



    public ChatFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chats, container, false);
        View rootView = binding.getRoot();
        setupView();
        return rootView;
    }

    private void setupView() {
        // getUser is read on the launch paths below, so the stored user's language code decides
        // whether a chat opens or only a tab is selected.
        userStore = new UserStore();
        setupViewPager(binding.viewpagerProfile);
        binding.tabsProfile.setupWithViewPager(binding.viewpagerProfile);
        Bundle bundle = getArguments();


        // Argument case: group_id with FromDashboard selects the groups tab before anything else
        // happens.
        if (bundle != null && bundle.containsKey("group_id") && bundle.containsKey("FromDashboard") ) {
            binding.viewpagerProfile.setCurrentItem(1);
            binding.tabsProfile.setScrollPosition(1, 0f, true);

            if (bundle.getBoolean("FromDashboard", false)) {
                // The flag is cleared in the fragment's own arguments bundle, so recreating the
                // view later selects the tab but does not launch the chat again.
                bundle.putBoolean("FromDashboard", false);
                Log.d("group_chat", "if_if");
                if (bundle.containsKey("group_id")) {

                    // With no language code the groups tab stays selected; otherwise the group
                    // chat activity opens with the same group_id.
                    if (userStore.getUser().getLanguage_code() == null) {
                        binding.viewpagerProfile.setCurrentItem(1);
                        binding.tabsProfile.setScrollPosition(1, 0f, true);
                        Log.d("group_chat", "if");
                    } else {
                        startActivity(new Intent(getActivity(), ChatXMPPActivity.class).putExtra("group_id", bundle.getString("group_id")));
                        Log.d("group_chat", "else");
                    }
                }
            }
            Log.d("group_chat", "if_else");

        } else if (bundle != null && bundle.containsKey("friend_group_id") && bundle.containsKey("FromDashboard")) {
            if (bundle.getBoolean("FromDashboard", false)) {
                bundle.putBoolean("FromDashboard", false);

                if (bundle.containsKey("friend_group_id")) {

                    if (userStore.getUser().getLanguage_code() == null) {
                        binding.viewpagerProfile.setCurrentItem(0);
                        binding.tabsProfile.setScrollPosition(0, 0f, true);
                        Log.d("group_chat", "if");
                    } else {
                        // nextInt(100) + 1 gives a value from 1 to 100, passed as text under
                        // random_id.
                        String random = Integer.toString(new Random().nextInt(100) + 1);
                        GetFriendMessageBean.Datum friendBean = new GetFriendMessageBean.Datum();
                        // The sender is the stored user and the receiver is friend_id. The
                        // language code is set to an empty string here rather than read from the
                        // arguments.
                        friendBean.setSenderId(userStore.getUser().getUserId());
                        friendBean.setReceiverId(bundle.getString("friend_id"));
                        friendBean.setFriendGroupId(bundle.getString("friend_group_id"));
                        friendBean.setUserName(bundle.getString("friend_name"));
                        friendBean.setFriend_id(bundle.getString("friend_id"));
                        friendBean.setProfilePicture(bundle.getString("profile_picture"));
                        friendBean.setLanguageCode("");
                        startActivity(new Intent(getActivity(), ChatXMPPActivity.class).putExtra("friendBean", friendBean).putExtra("random_id", random));
                        Log.d("group_chat", "else");
                    }
                }
            }

        } else {
            // Default case: with no arguments, or without the dashboard keys, the friends tab is
            // shown.
            binding.viewpagerProfile.setCurrentItem(0);
            binding.tabsProfile.setScrollPosition(0, 0f, true);
        }

        binding.tabsProfile.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                hideKeyboard(getActivity());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                hideKeyboard(getActivity());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                hideKeyboard(getActivity());
            }
        });
    }

    /**
     * Needs the activity's input method manager and a window token. It uses the focused view's
     * token and falls back to a new unattached View when nothing has focus.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void setupViewPager(ViewPager viewPager) {
        // The order of the addFragment calls fixes the tab indices used above: friends is 0 and
        // groups is 1.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new FriendChatFragment(), getString(R.string.friends));
        adapter.addFragment(new GroupsFragment(), getString(R.string.groups));
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs after the view exists, so getView supplies the token that hides any keyboard left
        // open when the screen returns.
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);

    }
}
