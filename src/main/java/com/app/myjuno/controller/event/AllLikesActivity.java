/*
 * Loads, once when the screen is created, the users who liked one discussion and shows them in a
 * vertical list, with an empty-list label when there are none. The adapter is built around
 * likeList, so the request callback only has to fill that same list and notify the adapter.
 * Without a connection no request is made and an alert is shown instead. A failed response either
 * shows the server message or, for error code 4, clears the stored user and restarts the app at
 * the splash screen.
 */
package com.app.myjuno.controller.event;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.myjuno.App;
import com.app.myjuno.R;
import com.app.myjuno.api.ApiClient;
import com.app.myjuno.api.MymanuTranslateApi;
import com.app.myjuno.controller.BaseActivityNew;
import com.app.myjuno.controller.SplashActivity;
import com.app.myjuno.controller.adapter.LikesListAdapter;
import com.app.myjuno.databinding.ActivityAllLikesBinding;
import com.app.myjuno.model.LikeBean;
import com.app.myjuno.utils.PrefUtils;
import com.app.myjuno.utils.Utils;
import com.melrotia.mymanu.login.AlertDailogView;
import com.melrotia.mymanu.login.persist.UserStore;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The users who like one discussion ("discussion_id").
 */
public class AllLikesActivity extends BaseActivityNew {
    private ActivityAllLikesBinding binding;
    /**
     * Shared with the adapter by reference and filled only by getLikesAPI, which runs once per
     * creation, so appending never duplicates rows.
     */
    private List<LikeBean.Datum> likeList;
    private LikesListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_all_likes);
        binding.backIcon.setOnClickListener(v -> finish());
        likeList = new ArrayList<>();
        binding.rvLikeListing.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LikesListAdapter(this, likeList);
        binding.rvLikeListing.setAdapter(adapter);
        if (isOnline(this)) {
            getLikesAPI();
        } else {
            AlertDailogView.showAlert(this, getString(android.R.string.dialog_alert_title), getString(R.string.please_check_your_internet_connection), getString(R.string.ok), null).show();
        }
    }

    /**
     * Always asks for offset "0", so only the first page the server returns is shown; the
     * discussion id comes from the launching intent's "discussion_id" extra.
     */
    private void getLikesAPI() {
        Utils.showProgress(this);
        ApiClient.getClient(getApplicationContext()).create(MymanuTranslateApi.class)
                .getDiscussionLikeListApi(PrefUtils.getUserId(this), PrefUtils.getApiKey(this), "2", getIntent().getStringExtra("discussion_id"), "0")
                .subscribeOn(App.myApp.getSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<LikeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(LikeBean likeBean) {
                        Utils.hideProgress();
                        if (likeBean.getSuccess()) {
                            likeList.addAll(likeBean.getData());
                            // Checked after adding, so an empty result shows the label and a
                            // non-empty one hides it.
                            binding.tvNoRecord.setVisibility(likeList.isEmpty() ? View.VISIBLE : View.GONE);
                            adapter.notifyDataSetChanged();
                        } else if (likeBean.getErrorCode() == 4) {
                            AlertDailogView.showAlert(AllLikesActivity.this, getString(android.R.string.dialog_alert_title), likeBean.getMessage(), getString(R.string.ok), (tag, buttonIndex, input) -> {
                                // Error code 4: once the alert is dismissed, the stored user is
                                // cleared and SplashActivity starts with NEW_TASK and CLEAR_TASK,
                                // which drops every activity in the task before this one finishes.
                                new UserStore().setUser(null);
                                Intent intent = new Intent(AllLikesActivity.this, SplashActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }).show();
                        } else {
                            AlertDailogView.showAlert(AllLikesActivity.this, getString(android.R.string.dialog_alert_title), likeBean.getMessage(), getString(R.string.ok), null).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.hideProgress();
                        // Falls back to the exception's string form when it has no localized
                        // message, so the alert never gets a null text.
                        String message = e.getLocalizedMessage() != null ? e.getLocalizedMessage().trim() : String.valueOf(e);
                        AlertDailogView.showAlert(AllLikesActivity.this, getString(android.R.string.dialog_alert_title), message, getString(R.string.ok), null).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
