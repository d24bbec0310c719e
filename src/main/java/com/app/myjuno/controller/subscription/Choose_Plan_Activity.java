/*
 * Loads the feature table and the plan list from the server into two RecyclerViews. Plan_Adapter
 * reports the tapped plan through setBottomButton, and tapping the bottom button saves that plan.
 * Both loads start together in onCreate and refill, in place, the lists the adapters were built
 * on. choosePlan lowercases the stored title into the plan key. A successful save updates and
 * stores the local user, then opens the dashboard in a fresh task. Server errors go through
 * showError, where code 4 signs the user out.
 */
package com.app.myjuno.controller.subscription;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.myjuno.App;
import com.app.myjuno.R;
import com.app.myjuno.api.ApiClient;
import com.app.myjuno.api.MymanuTranslateApi;
import com.app.myjuno.controller.DashboardActivity;
import com.app.myjuno.controller.SplashActivity;
import com.app.myjuno.controller.adapter.Feature_Adapter;
import com.app.myjuno.controller.adapter.Plan_Adapter;
import com.app.myjuno.databinding.ActivityChoosePlanBinding;
import com.app.myjuno.model.FeatureBean;
import com.app.myjuno.model.PlanBean;
import com.app.myjuno.utils.Utils;
import com.melrotia.mymanu.login.AlertDailogView;
import com.melrotia.mymanu.login.model.User;
import com.melrotia.mymanu.login.persist.UserStore;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Plan choice: the feature table (which plan includes what) above the plans. Tapping a plan shows
 * the bottom button for it. The free plan is saved on the server right away; a paid plan must
 * first be bought from the store, and only a paid purchase is saved. Saving continues to the
 * dashboard.
 */
public class Choose_Plan_Activity extends AppCompatActivity {
    private ActivityChoosePlanBinding binding;
    private Activity activity;
    private User user;
    /**
     * The adapters hold these same list objects, so the lists are only cleared and refilled, each
     * time followed by notifyDataSetChanged.
     */
    private final List<PlanBean.Datum> planList = new ArrayList<>();
    private final List<FeatureBean.Datum> featureList = new ArrayList<>();
    private Plan_Adapter planAdapter;
    private Feature_Adapter featureAdapter;
    /**
     * Empty until a plan is tapped; the button that reads it stays hidden until then.
     */
    private String selectedPlan = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding gives typed access to the included toolbar and to both lists.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_plan);
        activity = this;
        // The stored user supplies the id and access token for every request on this screen.
        user = new UserStore().getUser();
        binding.toolbarChoosePlan.back.setVisibility(View.VISIBLE);
        binding.toolbarChoosePlan.backText.setVisibility(View.GONE);
        binding.toolbarChoosePlan.logo.setVisibility(View.INVISIBLE);
        binding.toolbarChoosePlan.backIcon.setOnClickListener(view -> finish());

        binding.rvFeatures.setLayoutManager(new LinearLayoutManager(this));
        featureAdapter = new Feature_Adapter(this, featureList);
        binding.rvFeatures.setAdapter(featureAdapter);
        binding.rvPlans.setLayoutManager(new LinearLayoutManager(this));
        planAdapter = new Plan_Adapter(this, planList);
        binding.rvPlans.setAdapter(planAdapter);

        // Hidden until setBottomButton runs, so choosePlan can only be reached after a plan has
        // been tapped.
        binding.tvContinue.setVisibility(View.GONE);
        binding.tvContinue.setOnClickListener(view -> choosePlan());

        // When offline, neither list loads and only the alert shows; this screen offers no retry.
        if (Utils.isOnline(activity)) {
            getFeatureList();
            getPlanList();
        } else {
            AlertDailogView.showAlert(activity, getString(android.R.string.dialog_alert_title), getString(R.string.please_check_your_internet_connection), getString(R.string.ok), null).show();
        }
    }

    /**
     * Called by Plan_Adapter with the tapped plan's title.
     */
    public void setBottomButton(String serviceTitle) {
        // Kept for choosePlan, which turns it into the plan key.
        selectedPlan = serviceTitle;
        binding.tvContinue.setText(getString(R.string.continue_with_plan, serviceTitle));
        binding.tvContinue.setVisibility(View.VISIBLE);
    }

    private MymanuTranslateApi api() {
        return ApiClient.getClient(activity).create(MymanuTranslateApi.class);
    }

    private void getPlanList() {
        // The progress indicator follows only this request; the feature load runs alongside it
        // without one.
        Utils.showProgress(activity);
        // subscribeOn runs the call on the app's scheduler, and observeOn brings results back to
        // the main thread, where the lists and views are touched.
        api().getPlanApi(user.getUserId(), user.getLoginAccessTokenTranslate(), "2")
                .subscribeOn(App.myApp.getSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<PlanBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PlanBean planBean) {
                        Utils.hideProgress();
                        if (planBean.getSuccess()) {
                            planList.clear();
                            planList.addAll(planBean.getData());
                            planAdapter.notifyDataSetChanged();
                        } else {
                            showError(planBean.getErrorCode(), planBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.hideProgress();
                        // Shows the trimmed localized message, or toString when the exception has
                        // none.
                        AlertDailogView.showAlert(activity, getString(android.R.string.dialog_alert_title), e.getLocalizedMessage() != null ? e.getLocalizedMessage().trim() : e.toString(), getString(R.string.ok), null).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void getFeatureList() {
        api().getFeatureApi(user.getUserId(), user.getLoginAccessTokenTranslate(), "2")
                .subscribeOn(App.myApp.getSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<FeatureBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(FeatureBean featureBean) {
                        // A failed feature load leaves the table as it was and only shows the
                        // error.
                        if (featureBean.getSuccess()) {
                            featureList.clear();
                            featureList.addAll(featureBean.getData());
                            featureAdapter.notifyDataSetChanged();
                        } else {
                            showError(featureBean.getErrorCode(), featureBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AlertDailogView.showAlert(activity, getString(android.R.string.dialog_alert_title), e.getLocalizedMessage() != null ? e.getLocalizedMessage().trim() : e.toString(), getString(R.string.ok), null).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The plan key is the title in lower case ("free", "premium", "business").
     */
    private void choosePlan() {
        // Locale.ROOT keeps the key the same in any device language, so "FREE" becomes "free" even
        // under Turkish case rules. "Premium" becomes "premium", fails isPurchased and gets the
        // purchase_not_completed alert.
        String plan = selectedPlan.toLowerCase(Locale.ROOT);
        if (plan.equals("free") || isPurchased(plan)) {
            addSubscriptionPlan(plan);
        } else {
            AlertDailogView.showAlert(activity, getString(android.R.string.dialog_alert_title), getString(R.string.purchase_not_completed), getString(R.string.ok), null).show();
        }
    }

    /**
     * The store purchase of a paid plan. No billing client is part of this app, so the store
     * answers unpaid and the plan is not saved.
     */
    private boolean isPurchased(String plan) {
        return false;
    }

    private void addSubscriptionPlan(String plan) {
        // Connectivity is checked again, because it may have changed since the lists loaded.
        if (!Utils.isOnline(activity)) {
            AlertDailogView.showAlert(activity, getString(android.R.string.dialog_alert_title), getString(R.string.please_check_your_internet_connection), getString(R.string.ok), null).show();
            return;
        }
        Utils.showProgress(activity);
        // Sends the lowercased plan key together with the device type kept on the stored user.
        api().addSubscriptionPlan(user.getUserId(), user.getLoginAccessTokenTranslate(), "2", plan, user.getSubscription_plan_device_type())
                .subscribeOn(App.myApp.getSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        Utils.hideProgress();
                        try {
                            // string() reads the whole body once. A reply that is not JSON, or
                            // that has no success field, throws and ends in the alert in the catch
                            // below.
                            JSONObject jRoot = new JSONObject(responseBody.string());
                            if (jRoot.getBoolean("success")) {
                                // The local user is updated and saved before leaving, so the
                                // stored user carries the new plan.
                                user.setSubscription_plan(plan);
                                new UserStore().setUser(user);
                                // NEW_TASK with CLEAR_TASK drops this screen and everything
                                // beneath it, so back cannot return to onboarding.
                                startActivity(new Intent(activity, DashboardActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                finish();
                            } else {
                                // optInt gives 0 when error_code is absent, so such a failure
                                // takes the plain alert branch in showError.
                                showError(jRoot.optInt("error_code"), jRoot.getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            String text = e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString();
                            AlertDailogView.showAlert(activity, getString(android.R.string.dialog_alert_title), text, getString(R.string.ok), null).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The progress shown before the request is hidden on the failure path as
                        // well.
                        Utils.hideProgress();
                        AlertDailogView.showAlert(activity, getString(android.R.string.dialog_alert_title), e.getLocalizedMessage() != null ? e.getLocalizedMessage().trim() : e.toString(), getString(R.string.ok), null).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Error code 4 clears the stored user and restarts at SplashActivity in a cleared task.
     */
    private void showError(Integer errorCode, String message) {
        // The null check avoids unboxing a missing code before comparing it with 4.
        if (errorCode != null && errorCode == 4) {
            AlertDailogView.showAlert(activity, getString(android.R.string.dialog_alert_title), message, getString(R.string.ok), (tag, buttonIndex, text) -> {
                // Sign-out happens inside the dialog's button callback, not when the dialog is
                // shown.
                new UserStore().setUser(null);
                Intent intent = new Intent(activity, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }).show();
        } else {
            AlertDailogView.showAlert(activity, getString(android.R.string.dialog_alert_title), message, getString(R.string.ok), null).show();
        }
    }
}
