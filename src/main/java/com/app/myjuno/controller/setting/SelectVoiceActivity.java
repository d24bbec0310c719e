/*
 * Lets the user pick a Default, Male or Female voice and saves that choice on the server and in
 * the locally stored user. The current selection is held only by which of the three check images
 * is visible. setupView marks the stored preference, the row clicks move the mark, and the
 * next-step button reads the mark and sends it to the server. After a successful reply the stored
 * user is updated and the screen closes; otherwise the server's message is shown.
 */
package com.app.myjuno.controller.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.app.myjuno.App;
import com.app.myjuno.R;
import com.app.myjuno.api.ApiClient;
import com.app.myjuno.api.MymanuTranslateApi;
import com.app.myjuno.databinding.ActivitySettingVoiceSelectBinding;
import com.app.myjuno.utils.Utils;
import com.melrotia.mymanu.login.AlertDailogView;
import com.melrotia.mymanu.login.model.User;
import com.melrotia.mymanu.login.persist.UserStore;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * The cached user loaded in setupView is the object that is changed and saved again after a
 * successful update.
 */
public class SelectVoiceActivity extends AppCompatActivity implements View.OnClickListener {

    ActivitySettingVoiceSelectBinding binding;
    private String deviceType = "";
    private User user;
    private UserStore userStore;
    private Activity activity;
    /**
     * The pending update request, kept so that onDestroy can cancel it.
     */
    private Disposable disposable;

    @Override
    protected void onDestroy() {
        // Disposing stops a reply from arriving after the screen is gone.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting_voice_select);
        setupView();
    }

    private void setupView() {
        userStore = new UserStore();
        user = userStore.getUser();
        user.getSerial_number();
        deviceType = user.getTranslateDeviceType();

        activity = this;

        binding.toolbarUserListing.back.setVisibility(View.VISIBLE);
        binding.toolbarUserListing.backText.setVisibility(View.GONE);
        binding.toolbarUserListing.logo.setVisibility(View.INVISIBLE);

        binding.toolbarUserListing.back.setOnClickListener(view -> finish());
        binding.linearMale.setOnClickListener(this);
        binding.linearFemale.setOnClickListener(this);
        binding.linearDefault.setOnClickListener(this);
        binding.tvNextStep.setOnClickListener(this);

        // The stored value is compared ignoring case. "default" and "male" get their own marks,
        // and any other non-empty value, such as "Female", marks female. A null or empty value
        // marks default.
        if(user.getVoice_preference()!=null && !user.getVoice_preference().isEmpty()){
            if(user.getVoice_preference().equalsIgnoreCase("default")){
                binding.imgDefaultCheck.setVisibility(View.VISIBLE);
                binding.imgMaleCheck.setVisibility(View.GONE);
                binding.imgFemaleCheck.setVisibility(View.GONE);
            }else if(user.getVoice_preference().equalsIgnoreCase("male")){
                binding.imgDefaultCheck.setVisibility(View.GONE);
                binding.imgMaleCheck.setVisibility(View.VISIBLE);
                binding.imgFemaleCheck.setVisibility(View.GONE);
            }else{
                binding.imgDefaultCheck.setVisibility(View.GONE);
                binding.imgMaleCheck.setVisibility(View.GONE);
                binding.imgFemaleCheck.setVisibility(View.VISIBLE);
            }
        }else{
            binding.imgDefaultCheck.setVisibility(View.VISIBLE);
            binding.imgMaleCheck.setVisibility(View.GONE);
            binding.imgFemaleCheck.setVisibility(View.GONE);
        }


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tvNextStep:
                // Setup and every row click leave exactly one check visible, so this order picks
                // it. The capitalized value sent, e.g. "Male", is matched by setupView ignoring
                // case.
                if(binding.imgDefaultCheck.getVisibility()==View.VISIBLE){
                    updateVoicePreference("Default");
                }else if(binding.imgMaleCheck.getVisibility()==View.VISIBLE){
                    updateVoicePreference("Male");
                }else{
                    updateVoicePreference("Female");
                }
                break;
            case R.id.linearDefault:
                // Each row shows its own check and hides the other two, which keeps exactly one
                // visible.
                binding.imgDefaultCheck.setVisibility(View.VISIBLE);
                binding.imgMaleCheck.setVisibility(View.GONE);
                binding.imgFemaleCheck.setVisibility(View.GONE);
                break;
            case R.id.linearMale:
                binding.imgDefaultCheck.setVisibility(View.GONE);
                binding.imgMaleCheck.setVisibility(View.VISIBLE);
                binding.imgFemaleCheck.setVisibility(View.GONE);
                break;
            case R.id.linearFemale:
                binding.imgDefaultCheck.setVisibility(View.GONE);
                binding.imgMaleCheck.setVisibility(View.GONE);
                binding.imgFemaleCheck.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the chosen voice with the stored user id and translate access token. The reply is read
     * as a raw body and parsed by hand, on the main thread.
     */
    public void updateVoicePreference(final String voice_preference) {
        MymanuTranslateApi mymanuApi = ApiClient.getClient(SelectVoiceActivity.this).create(MymanuTranslateApi.class);
        Utils.showProgress(this);
        mymanuApi.updateVoicePreference(userStore.getUser().getUserId(), userStore.getUser().getLoginAccessTokenTranslate(),"2", voice_preference)
                .subscribeOn(App.myApp.getSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(ResponseBody userBean) {
                        // Progress is hidden first, so it disappears whatever the reply holds.
                        Utils.hideProgress();
                        JSONObject jsonobject;
                        try {
                            // Errors while reading the body or parsing the JSON are caught below
                            // and only printed, so the screen stays open with no alert.
                            String response = userBean.string();

                            System.out.println("response " + response);
                            jsonobject = new JSONObject(response);
                            // On success the preference is set on the cached user, that user is
                            // stored again, and the screen is left through onBackPressed.
                            if(jsonobject.getBoolean("success")){
                                user.setVoice_preference(voice_preference);
                                userStore.setUser(user);
                                onBackPressed();
                            }else {
                                AlertDailogView.showAlert(SelectVoiceActivity.this, getResources().getString(android.R.string.dialog_alert_title), jsonobject.getString("message"), getResources().getString(R.string.ok), null).show();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.hideProgress();
                        // Uses the trimmed localized message, or the exception's toString when
                        // there is none.
                        String message = e.getLocalizedMessage() != null ? e.getLocalizedMessage().trim() : e.toString();
                        AlertDailogView.showAlert(SelectVoiceActivity.this, getResources().getString(android.R.string.dialog_alert_title), message, getResources().getString(R.string.ok), null).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
