/*
 * Lets the user submit a new email address and, once the server accepts it, logs them out and
 * restarts the app from the splash screen. onCreate binds the layout and setupView wires the
 * toolbar back controls and the submit view; a click on that view runs changeEmailAPI. That method
 * checks connectivity, shows a progress indicator and sends the user id, the typed email, the
 * literal "2" and the stored API key. The reply is read on the main thread as JSON with "success"
 * and "message" keys, and the message is shown in an alert. On success, pressing the alert button
 * starts the logout call. The request's Disposable goes into a CompositeDisposable that onDestroy
 * clears.
 */
package com.app.myjuno.controller.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.app.myjuno.App;
import com.app.myjuno.R;
import com.app.myjuno.api.ApiClient;
import com.app.myjuno.api.MymanuTranslateApi;
import com.app.myjuno.controller.BaseActivityNew;
import com.app.myjuno.controller.SplashActivity;
import com.app.myjuno.databinding.ActivityChangeEmailBinding;
import com.app.myjuno.utils.PrefUtils;
import com.app.myjuno.utils.Utils;
import com.melrotia.mymanu.login.AlertDailogView;
import com.melrotia.mymanu.login.api.MyManuApiImplementation;
import com.melrotia.mymanu.login.persist.UserStore;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeEmailActivity extends BaseActivityNew implements View.OnClickListener {
    private Activity activity;
    ActivityChangeEmailBinding binding;
    /**
     * Holds the subscription made in changeEmailAPI so that onDestroy can dispose it, and a reply
     * arriving after the screen is gone is not delivered to the observer.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_email);
        setupView();
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes any change-email request still in flight before the activity is torn
        // down.
        disposables.clear();
        super.onDestroy();
    }

    private void setupView() {
        // activity must be set before any click can reach changeEmailAPI, which uses it for the
        // connectivity check, preferences and every dialog.
        activity = ChangeEmailActivity.this;
        binding.toolbarRegisterDevice.back.setVisibility(View.VISIBLE);
        binding.toolbarRegisterDevice.backText.setVisibility(View.GONE);
        binding.toolbarRegisterDevice.logo.setVisibility(View.INVISIBLE);
        // Both the back view and the back icon close the screen without sending anything.
        binding.toolbarRegisterDevice.back.setOnClickListener(v -> finish());
        binding.toolbarRegisterDevice.backIcon.setOnClickListener(v -> finish());
        binding.tvEmail.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only tvEmail is registered with this listener, so any other id falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.tvEmail:
                changeEmailAPI();
                break;
        }
    }

    private void changeEmailAPI() {
        // When offline, no request is built and no progress is shown; only the alert in the else
        // branch appears.
        if (Utils.isOnline(activity)) {
            MymanuTranslateApi apiService = ApiClient.getClient(activity).create(MymanuTranslateApi.class);
            Utils.showProgress(ChangeEmailActivity.this);
            // The email text is sent untrimmed. The network work runs on the app's scheduler, and
            // results are observed on the main thread so the progress and dialog calls touch views
            // from the UI thread.
            apiService.changeEmailApi(PrefUtils.getUserId(activity), binding.etEmail.getText().toString(),"2",PrefUtils.getApiKey(activity)).subscribeOn(App.myApp.getSchedulers()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new Observer<ResponseBody>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Stored so that onDestroy can cancel this request.
                    disposables.add(d);
                }

                @Override
                public void onNext(ResponseBody result) {
                    // Progress is hidden before parsing, so it is dismissed whichever branch
                    // follows, including a parse failure.
                    Utils.hideProgress();
                    try {
                        // string() reads the whole body once and can throw IOException, which is
                        // handled by the catch below.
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
                                        // Logout starts only after the user presses the alert
                                        // button, not when the success reply arrives.
                                        new MyManuApiImplementation(2, false).logout(PrefUtils.getUserId(ChangeEmailActivity.this), new Callback<String>() {
                                            @Override
                                            public void onResponse(Call<String> call, Response<String> response) {
                                                if (response.isSuccessful()){
                                                    // The stored user is cleared only on a successful
                                                    // logout response; an unsuccessful response or a
                                                    // failure leaves the user on this screen with
                                                    // nothing shown.
                                                    new UserStore().setUser(null);
                                                    finish();
                                                    // With FLAG_ACTIVITY_CLEAR_TOP, if a SplashActivity
                                                    // is already in the task, the activities above it
                                                    // are removed instead of stacking a new splash on
                                                    // top.
                                                    startActivity(new Intent(ChangeEmailActivity.this, SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<String> call, Throwable t) {

                                            }
                                        });


                                    }
                                }).show();
                            } else {
                                // On a rejected change, the server's message is shown and the
                                // button does nothing, so the user can edit the email and try
                                // again.
                                AlertDailogView.showAlert(activity, activity.getResources().getString(android.R.string.dialog_alert_title), message, activity.getResources().getString(R.string.ok), new AlertDailogView.OnCustPopUpDialogButoonClickListener() {
                                    @Override
                                    public void OnButtonClick(int buttonIconRes, int index, String inputText) {

                                    }
                                }).show();
                            }
                        }
                    } catch (IOException | JSONException e) {
                        // Read and parse errors are only logged; the progress was already hidden
                        // above.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Utils.hideProgress();
                    // Shows the trimmed localized message, or the exception's toString when that
                    // message is null; passing a null listener means the button only closes the
                    // alert.
                    AlertDailogView.showAlert(activity, activity.getResources().getString(android.R.string.dialog_alert_title), e.getLocalizedMessage() != null ? e.getLocalizedMessage().trim() : e.toString(), activity.getResources().getString(R.string.ok), null).show();
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            // Offline path: the user is told to check the connection and no request is made.
            AlertDailogView.showAlert(activity, activity.getResources().getString(android.R.string.dialog_alert_title), activity.getResources().getString(R.string.please_check_your_internet_connection), activity.getResources().getString(R.string.ok), null).show();
        }
    }
}
