/*
 * Loads events on every resume and shows them in a list. eventList is created once per view and
 * given to EventListingAdapter, and after that it is only cleared and refilled in place, so the
 * adapter is always built over this same list object. The request is tracked in
 * eventListDisposable, and onPause disposes it, so a reply still in flight at pause never reaches
 * the view. There is no progress dialog. Failures leave whatever was last shown.
 */
package com.app.myjuno.controller.fragment;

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
import com.app.myjuno.controller.adapter.EventListingAdapter;
import com.app.myjuno.controller.chat.BaseFragment;
import com.app.myjuno.databinding.FragmentEventsBinding;
import com.app.myjuno.model.EventBean;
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
 * The events the user may see (profile tab), loaded again on every resume so that created, edited
 * and deleted events show. A card opens EventDetailsActivity; the owner's edit icon opens
 * ManageEventActivity (EventListingAdapter).
 */
public class EventsFragment extends BaseFragment {

    FragmentEventsBinding binding;
    private EventListingAdapter adapter;
    /**
     * Never reassigned after the adapter is built from it; each reply refills it in place.
     */
    private List<EventBean.Datum> eventList;
    /**
     * Set in onSubscribe and not reset after dispose; the next resume's call overwrites it.
     */
    private Disposable eventListDisposable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_events, container, false);
        // A fresh list for each new view, paired with the fresh adapter built below.
        eventList = new ArrayList<>();
        binding.rvListing.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new EventListingAdapter(getActivity(), eventList);
        binding.rvListing.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When offline, the list keeps its last contents and only an alert appears.
        if (Utils.isOnline(getActivity())) {
            getEventList();
        } else {
            AlertDailogView.showAlert(getActivity(), getString(android.R.string.dialog_alert_title), getString(R.string.please_check_your_internet_connection), getString(R.string.ok), null).show();
        }
    }

    @Override
    public void onPause() {
        // Disposing stops delivery on the main thread, so onNext cannot touch the view after
        // pause.
        if (eventListDisposable != null) {
            eventListDisposable.dispose();
        }
        super.onPause();
    }

    private void getEventList() {
        // The request is a map of form fields; offset is always sent as 0, and nothing here asks
        // for another offset.
        Map<String, String> data = new HashMap<>();
        data.put("user_id", PrefUtils.getUserId(getActivity()));
        data.put("login_access_token", PrefUtils.getApiKey(getActivity()));
        data.put("application_type", "2");
        data.put("offset", "0");
        MymanuTranslateApi apis = ApiClient.getClient(getActivity()).create(MymanuTranslateApi.class);
        apis.getEventList(data).subscribeOn(App.myApp.getSchedulers()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<EventBean>() {
                    @Override
                    public void onNext(@NonNull EventBean result) {
                        // On success the list is replaced wholesale. An empty result hides the
                        // list and shows the no-record text instead.
                        if (result.getSuccess()) {
                            eventList.clear();
                            eventList.addAll(result.getData());
                            binding.rvListing.setVisibility(eventList.isEmpty() ? View.GONE : View.VISIBLE);
                            binding.tvNoRecord.setVisibility(eventList.isEmpty() ? View.VISIBLE : View.GONE);
                            adapter.notifyDataSetChanged();
                        } else if (result.getErrorCode() == 4) {
                            AlertDailogView.showAlert(getActivity(), getString(android.R.string.dialog_alert_title), result.getMessage(), getString(R.string.ok), (tag, buttonIndex, input) -> {
                                new UserStore().setUser(null);
                                Intent intent = new Intent(getActivity(), SplashActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                getActivity().finish();
                            }).show();
                        } else {
                            // Any other failure shows the server's message and leaves the events
                            // shown before untouched.
                            AlertDailogView.showAlert(getActivity(), getString(android.R.string.dialog_alert_title), result.getMessage(), getString(R.string.ok), null).show();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Every error from the call gets the same generic message rather than the
                        // exception text.
                        AlertDailogView.showAlert(getActivity(), getString(android.R.string.dialog_alert_title), getString(R.string.sorry_something_want_to_wrong), getString(R.string.ok), null).show();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        eventListDisposable = d;
                    }
                });
    }
}
