/*
 * Shows one event's feed of announcements or discussions and refreshes it on every resume, so a
 * post created in CreateDiscussionActivity appears when that screen closes. The event id and type
 * travel as fragment arguments. They are read when the view is created and passed both to the
 * adapter and to the create screen. Each load replaces the whole list, and onPause disposes the
 * pending request and releases the adapter's player, so no response or audio outlives the visible
 * tab.
 */
package com.app.myjuno.controller.event;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.myjuno.App;
import com.app.myjuno.R;
import com.app.myjuno.api.ApiClient;
import com.app.myjuno.api.MymanuTranslateApi;
import com.app.myjuno.controller.SplashActivity;
import com.app.myjuno.controller.adapter.DiscussionFeedAdapter;
import com.app.myjuno.controller.chat.BaseFragment;
import com.app.myjuno.databinding.FragmentDiscussionBinding;
import com.app.myjuno.model.EventDetailBean;
import com.app.myjuno.utils.PrefUtils;
import com.app.myjuno.utils.Utils;
import com.melrotia.mymanu.login.AlertDailogView;
import com.melrotia.mymanu.login.persist.UserStore;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One tab of EventDetailsActivity: the event's announcements or its discussions (argument "type"),
 * newest first, loaded again on every resume. The add button opens CreateDiscussionActivity.
 */
public class DiscussionFragment extends BaseFragment {

    FragmentDiscussionBinding binding;
    private DiscussionFeedAdapter adapter;
    private List<EventDetailBean.Datum> postList;
    private String eventId;
    private String type;
    private Disposable postListDisposable;

    /**
     * Stores the values as arguments rather than fields, so the framework restores them when it
     * recreates the fragment.
     */
    public static DiscussionFragment newInstance(String eventId, String type) {
        DiscussionFragment fragment = new DiscussionFragment();
        Bundle arguments = new Bundle();
        arguments.putString("event_id", eventId);
        arguments.putString("type", type);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_discussion, container, false);
        eventId = getArguments().getString("event_id");
        type = getArguments().getString("type");
        postList = new ArrayList<>();
        binding.rvListing.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets the type too and shares postList by reference, so filling the list and
        // notifying is enough to redraw.
        adapter = new DiscussionFeedAdapter(getActivity(), postList, type);
        binding.rvListing.setAdapter(adapter);
        // No "discussionBean" extra is passed, so the create screen always makes a new post of
        // this tab's type.
        binding.imgCreateDiscussion.setOnClickListener(view -> startActivity(new Intent(getActivity(), CreateDiscussionActivity.class)
                .putExtra("event_id", eventId)
                .putExtra("type", type)));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Offline, the old list stays on screen and only an alert is shown.
        if (Utils.isOnline(getActivity())) {
            getPostList();
        } else {
            AlertDailogView.showAlert(getActivity(), getString(android.R.string.dialog_alert_title), getString(R.string.please_check_your_internet_connection), getString(R.string.ok), null).show();
        }
    }

    @Override
    public void onPause() {
        // Stops any audio the feed is playing once the tab is no longer visible.
        adapter.releasePlayer();
        if (postListDisposable != null) {
            // Disposing drops a response that arrives after pause, so it cannot touch the list or
            // show alerts for a hidden tab.
            postListDisposable.dispose();
        }
        super.onPause();
    }

    private void getPostList() {
        Map<String, String> data = new HashMap<>();
        data.put("user_id", PrefUtils.getUserId(getActivity()));
        data.put("login_access_token", PrefUtils.getApiKey(getActivity()));
        data.put("application_type", "2");
        data.put("event_id", eventId);
        data.put("type", type);
        // Always the first page at offset "0"; the list holds only that page.
        data.put("offset", "0");
        MymanuTranslateApi apis = ApiClient.getClient(getActivity()).create(MymanuTranslateApi.class);
        apis.getEventDiscussion(data).subscribeOn(App.myApp.getSchedulers()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<EventDetailBean>() {
                    @Override
                    public void onNext(@NonNull EventDetailBean result) {
                        if (result.getSuccess()) {
                            // Cleared before adding because this runs on each resume; without it
                            // every return would duplicate the feed.
                            postList.clear();
                            postList.addAll(result.getData());
                            binding.tvNoRecord.setVisibility(postList.isEmpty() ? View.VISIBLE : View.GONE);
                            adapter.notifyDataSetChanged();
                        } else if (result.getErrorCode() == 4) {
                            // Error code 4: after the alert, the stored user is cleared,
                            // SplashActivity starts in a cleared task, and the host activity
                            // finishes.
                            AlertDailogView.showAlert(getActivity(), getString(android.R.string.dialog_alert_title), result.getMessage(), getString(R.string.ok), (tag, buttonIndex, input) -> {
                                new UserStore().setUser(null);
                                Intent intent = new Intent(getActivity(), SplashActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                getActivity().finish();
                            }).show();
                        } else {
                            AlertDailogView.showAlert(getActivity(), getString(android.R.string.dialog_alert_title), result.getMessage(), getString(R.string.ok), null).show();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Shows a fixed message rather than the exception text.
                        AlertDailogView.showAlert(getActivity(), getString(android.R.string.dialog_alert_title), getString(R.string.sorry_something_want_to_wrong), getString(R.string.ok), null).show();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Kept so onPause can cancel this request.
                        postListDisposable = d;
                    }
                });
    }
}
