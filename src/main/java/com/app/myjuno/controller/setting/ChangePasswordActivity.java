/*
 * Lets the user change their password after checking that the new and confirm fields match. A
 * click on tvChangePassword runs validate, and only if it passes does changePasswordAPI send the
 * user id, the trimmed old password, the trimmed confirm password, the literal "2" and the stored
 * API key. The reply is read on the main thread as JSON with "success" and "message" keys and the
 * message is shown in an alert. On success, pressing the alert button closes the screen. The
 * subscription's Disposable is not kept, so nothing here cancels the request when the activity is
 * destroyed.
 */
package com.app.myjuno.controller.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.app.myjuno.App;
import com.app.myjuno.R;
import com.app.myjuno.api.ApiClient;
import com.app.myjuno.api.MymanuTranslateApi;
import com.app.myjuno.controller.BaseActivityNew;
import com.app.myjuno.databinding.ActivityChangePasswordBinding;
import com.app.myjuno.utils.PrefUtils;
import com.app.myjuno.utils.Utils;
import com.melrotia.mymanu.login.AlertDailogView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends BaseActivityNew implements View.OnClickListener {
    private Activity activity;
    ActivityChangePasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        setupView();
    }

    private void setupView() {
        // activity must be set before a click reaches validate or changePasswordAPI, which use it
        // for dialogs, preferences and the connectivity check.
        activity = ChangePasswordActivity.this;
        binding.toolbarRegisterDevice.back.setVisibility(View.VISIBLE);
        binding.toolbarRegisterDevice.backText.setVisibility(View.GONE);
        binding.toolbarRegisterDevice.logo.setVisibility(View.INVISIBLE);
        // Only the back view is given a close action here; the back icon gets no listener in this
        // screen.
        binding.toolbarRegisterDevice.back.setOnClickListener(v -> finish());
        binding.tvChangePassword.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvChangePassword:
                // The request is sent only when validate returns true; a mismatch shows its own
                // alert and stops here.
                if(validate()) changePasswordAPI();
                break;
        }
    }

    /**
     * Returns false and shows an alert when the new and confirm fields differ, and true otherwise,
     * including when both are empty.
     */
    private boolean validate() {
        boolean b = true;
        // The comparison is exact and untrimmed while the request trims. For example, "abc "
        // against "abc" fails here, although both would be sent as "abc".
        if (!binding.etNewPassword.getText().toString().equals(binding.etConfirmPassword.getText().toString())) {
            AlertDailogView.showAlert(activity, activity.getResources().getString(android.R.string.dialog_alert_title), getResources().getString(R.string.alert_confirm_password), activity.getResources().getString(R.string.ok), new AlertDailogView.OnCustPopUpDialogButoonClickListener() {
                @Override
                public void OnButtonClick(int buttonIconRes, int index, String inputText) {

                }
            }).show();
            b = false;
        }
        return b;
    }

    private void changePasswordAPI() {
        // When offline, no request is built and no progress is shown; only the alert in the else
        // branch appears.
        if (Utils.isOnline(activity)) {
            MymanuTranslateApi apiService = ApiClient.getClient(activity).create(MymanuTranslateApi.class);
            Utils.showProgress(ChangePasswordActivity.this);
            // The confirm field is sent as the new password; validate has already required it to
            // equal etNewPassword. Work runs on the app's scheduler and results are observed on
            // the main thread for the view updates.
            apiService.changePasswordApi(PrefUtils.getUserId(activity), binding.etOldPassword.getText().toString().trim(), binding.etConfirmPassword.getText().toString().trim(),"2",PrefUtils.getApiKey(activity)).subscribeOn(App.myApp.getSchedulers()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new Observer<ResponseBody>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ResponseBody result) {
                    // Progress is hidden before parsing, so it is dismissed whichever branch
                    // follows, including a parse failure.
                    Utils.hideProgress();
                    try {
                        String res = result.string();
                        if (res != null) {
                            JSONObject jsonObject = new JSONObject(res);
                            // A reply without a "message" or "success" key throws JSONException,
                            // which is only printed, so the user then sees no dialog.
                            String message = jsonObject.getString("message");
                            if (jsonObject.getBoolean("success")) {
                                AlertDailogView.showAlert(activity, activity.getResources().getString(android.R.string.dialog_alert_title), message, activity.getResources().getString(R.string.ok), new AlertDailogView.OnCustPopUpDialogButoonClickListener() {
                                    @Override
                                    public void OnButtonClick(int buttonIconRes, int index, String inputText) {
                                        // The screen closes only after the user acknowledges the
                                        // success message.
                                        activity.finish();
                                    }
                                }).show();
                            } else {
                                // On a rejected change, the message is shown and the screen stays
                                // open, so the user can correct the fields and retry.
                                AlertDailogView.showAlert(activity, activity.getResources().getString(android.R.string.dialog_alert_title), message, activity.getResources().getString(R.string.ok), new AlertDailogView.OnCustPopUpDialogButoonClickListener() {
                                    @Override
                                    public void OnButtonClick(int buttonIconRes, int index, String inputText) {

                                    }
                                }).show();
                            }
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Utils.hideProgress();
                    // Shows the trimmed localized message, or the exception's toString when that
                    // message is null.
                    AlertDailogView.showAlert(activity, activity.getResources().getString(android.R.string.dialog_alert_title), e.getLocalizedMessage() != null ? e.getLocalizedMessage().trim() : e.toString(), activity.getResources().getString(R.string.ok), null).show();
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            AlertDailogView.showAlert(activity, activity.getResources().getString(android.R.string.dialog_alert_title), activity.getResources().getString(R.string.please_check_your_internet_connection), activity.getResources().getString(R.string.ok), null).show();
        }
    }
}
