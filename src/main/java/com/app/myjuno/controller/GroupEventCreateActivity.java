/*
 * Screen with a two-column grid of advertisements and two entry points to
 * CreateGroupUserSelectActivity, one for creating an event and one for creating a group. When
 * online it fetches advertisements on the app scheduler and handles them on the main thread. Only
 * entries flagged as discover are added to the list the adapter shows. The subscription handle is
 * kept so onDestroy can cancel a request still in flight. Error code 4 from the server clears the
 * stored user and restarts the app at SplashActivity.
 */
package com.app.myjuno.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.myjuno.App;
import com.app.myjuno.R;
import com.app.myjuno.api.ApiClient;
import com.app.myjuno.api.MymanuTranslateApi;
import com.app.myjuno.controller.adapter.AdvertisementAdapter;
import com.app.myjuno.databinding.ActivityGroupEventCreateBinding;
import com.app.myjuno.model.AdvertisementBean;
import com.app.myjuno.utils.Utils;
import com.melrotia.mymanu.login.AlertDailogView;
import com.melrotia.mymanu.login.persist.UserStore;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GroupEventCreateActivity extends BaseActivity implements View.OnClickListener {
    ActivityGroupEventCreateBinding binding;
    /**
     * Created only when the device is online; offline the grid has no adapter.
     */
    private AdvertisementAdapter adapter;
    /**
     * Shared by reference with the adapter: onNext appends to it and then calls
     * notifyDataSetChanged.
     */
    private List<AdvertisementBean.Datum> advertisementList;
    private UserStore userStore;
    /**
     * Set in onSubscribe before any result arrives and disposed in onDestroy.
     */
    private Disposable advertisementDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_event_create);
        setupView();
    }

    @Override
    protected void onDestroy() {
        // onNext and onError already hide the progress, so it is hidden here only when the request
        // was still pending and is now cancelled.
        if (advertisementDisposable != null && !advertisementDisposable.isDisposed()) {
            advertisementDisposable.dispose();
            Utils.hideProgress();
        }
        super.onDestroy();
    }

    private void setupView() {
        if (binding.homeToolbar != null) {
            binding.homeToolbar.backText.setVisibility(View.GONE);
            binding.homeToolbar.back.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the logo's layout space, while GONE removes the back text entirely.
            binding.homeToolbar.logo.setVisibility(View.INVISIBLE);

            binding.homeToolbar.back.setOnClickListener(view -> {
                finish();
            });
        }
        // Created before the online check so the list is never null, even when no request is made.
        advertisementList = new ArrayList<>();
        // Set layout manager to position the items
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        binding.rvAdvertisement.setLayoutManager(gridLayoutManager);

        // Offline, it only shows an alert and makes no retry; the click listeners below are still
        // attached.
        if (Utils.isOnline(this)) {
            advertisementList.clear();
            adapter = new AdvertisementAdapter(this, advertisementList);
            binding.rvAdvertisement.setAdapter(adapter);

            getAdvertisementList();

        } else {
            AlertDailogView.showAlert(
                    this,
                    getResources().getString(android.R.string.dialog_alert_title),
                    getResources().getString(R.string.please_check_your_internet_connection),
                    getResources().getString(R.string.ok),
                    null).show();
        }

        binding.flCreateGroup.setOnClickListener(this);
        binding.cvCreateEvent.setOnClickListener(this);
    }

    private void getAdvertisementList() {
        MymanuTranslateApi mymanuTranslateApi = ApiClient.getClient(this).create(MymanuTranslateApi.class);
        // Shown before subscribing and hidden in onNext or onError; onComplete does nothing.
        Utils.showProgress(this);
        mymanuTranslateApi.getAdvertisementAPI()
                .subscribeOn(App.myApp.getSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<AdvertisementBean>() {
                    @Override
                    public void onNext(AdvertisementBean advertisementBean) {
                        Utils.hideProgress();
                        // Keeps only items whose isDiscover equals "1", ignoring case: of 5
                        // returned items with 2 flagged "1", the grid gets 2.
                        if (advertisementBean.getSuccess()) {
                            if (advertisementBean.getData().size() > 0) {
                                for (int i = 0; i < advertisementBean.getData().size(); i++) {
                                    if (advertisementBean.getData().get(i).getIsDiscover().equalsIgnoreCase("1")) {
                                        advertisementList.add(advertisementBean.getData().get(i));
                                    }
                                }
                            }
                            // Called even when nothing was added, so the grid redraws after each
                            // successful response.
                            adapter.notifyDataSetChanged();
                        } else if (advertisementBean.getErrorCode() == 4) {
                            AlertDailogView.showAlert(GroupEventCreateActivity.this,
                                    getResources().getString(android.R.string.dialog_alert_title),
                                    advertisementBean.getMessage(),
                                    getResources().getString(R.string.ok),
                                    new AlertDailogView.OnCustPopUpDialogButoonClickListener() {
                                        @Override
                                        public void OnButtonClick(int tag, int buttonIndex, String inputStr) {
                                            // A fresh UserStore instance, not the activity's
                                            // field, clears the saved user.
                                            UserStore userStore = new UserStore();
                                            userStore.setUser(null);
                                            Intent i = new Intent(GroupEventCreateActivity.this, SplashActivity.class);
                                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                                    Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(i);
                                            finish();
                                        }
                                    }).show();
                        } else {
                            AlertDailogView.showAlert(GroupEventCreateActivity.this,
                                    getResources().getString(android.R.string.dialog_alert_title),
                                    advertisementBean.getMessage(),
                                    getResources().getString(R.string.ok),
                                    null).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.hideProgress();
                        AlertDailogView.showAlert(GroupEventCreateActivity.this,
                                getResources().getString(android.R.string.dialog_alert_title),
                                e.getLocalizedMessage() != null ? e.getLocalizedMessage().trim() : e.toString(),
                                getResources().getString(R.string.ok),
                                null).show();

                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        advertisementDisposable = d;
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Both cards open the same screen and differ only in the boolean extra key, "createEvent"
        // or "createGroup".
        switch (view.getId()) {
            case R.id.cvCreateEvent:
                startActivity(new Intent(GroupEventCreateActivity.this, CreateGroupUserSelectActivity.class)
                        .putExtra("createEvent", true));

                break;

            case R.id.flCreateGroup:

                startActivity(new Intent(GroupEventCreateActivity.this, CreateGroupUserSelectActivity.class)
                                .putExtra("createGroup", true));
                break;
        }
    }
}
