/*
 * Lets the user pick one of seven regions, marks the choice with a check icon, and then saves it
 * on the stored user and sends it to the server before moving on to language setup. Each row click
 * sets the language field and makes exactly one of the seven check views visible. The next button
 * reads that field, sets the session's China flag, saves the user through UserStore, and calls
 * addRegion. addRegion posts the region on the app scheduler and handles the reply on the main
 * thread. It opens Language_Activity in onboarding mode only when the JSON reply reports success.
 */
package com.app.myjuno.controller.subscription;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.app.myjuno.App;
import com.app.myjuno.R;
import com.app.myjuno.api.ApiClient;
import com.app.myjuno.api.MymanuTranslateApi;
import com.app.myjuno.controller.BaseActivityNew;
import com.app.myjuno.controller.setting.Language_Activity;
import com.app.myjuno.databinding.ActivityRegionBinding;
import com.app.myjuno.model.Session;
import com.app.myjuno.utils.Utils;
import com.bumptech.glide.Glide;
import com.melrotia.mymanu.login.AlertDailogView;
import com.melrotia.mymanu.login.model.User;
import com.melrotia.mymanu.login.persist.UserStore;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class Region_Activity extends BaseActivityNew implements View.OnClickListener {
    ActivityRegionBinding binding;
    /**
     * Holds the region label from the last row click, despite its name. It starts empty, so
     * pressing next before tapping any row stores and sends an empty region and sets the China
     * flag to false.
     */
    String language = "";

    /**
     * Both fields are filled in setupView. The user instance is changed and written back through
     * userStore when next is pressed.
     */
    private UserStore userStore;
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_region);
        // Passes the language code to Utils.setuserlanguagepref. It reads that code from a fresh
        // UserStore, because the userStore and user fields are only filled by setupView on the
        // next line.
        Utils.setuserlanguagepref(this, new UserStore().getUser().getLanguage_code());
        setupView();
    }

    private void setupView() {
        userStore = new UserStore();
        user = userStore.getUser();
        // Hides the back arrow, back text and logo. The back icon is the only toolbar control
        // wired here, and it pops the fragment back stack.
        binding.toolbarRegion.back.setVisibility(View.GONE);
        binding.toolbarRegion.logo.setVisibility(View.INVISIBLE);
        binding.toolbarRegion.backText.setVisibility(View.GONE);
        binding.toolbarRegion.backIcon.setOnClickListener(view -> getFragmentManager().popBackStack());

        // Glide loads three of the flag images as animated GIFs from the app assets. The default
        // album art shows as a placeholder until each image decodes.
        Glide.with(this).asGif().load("file:///android_asset/flags/us.gif").placeholder(R.drawable.bg_default_album_art).into(binding.flag1);
        Glide.with(this).asGif().load("file:///android_asset/flags/gb.gif").placeholder(R.drawable.bg_default_album_art).into(binding.flag2);
        Glide.with(this).asGif().load("file:///android_asset/flags/za.gif").placeholder(R.drawable.bg_default_album_art).into(binding.flag5);
        // All seven region rows and the next button send their clicks to onClick below.
        binding.llEurope.setOnClickListener(this);
        binding.llUsa.setOnClickListener(this);
        binding.llUk.setOnClickListener(this);
        binding.llChina.setOnClickListener(this);
        binding.llMiddleEast.setOnClickListener(this);
        binding.llAfrica.setOnClickListener(this);
        binding.llOther.setOnClickListener(this);
        binding.tvnext.setOnClickListener(this);

    }

    /**
     * The empty override consumes the system back press, so the activity stays open.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick(View view) {

        // Each row case sets the label and shows one check view: check for Europe, check1 for USA,
        // check2 for UK, check3 for China, check4 for Middle East, check5 for Africa and check6
        // for Other. Adding a region needs a new case and a GONE line for its check view in every
        // other case.
        switch (view.getId()) {

            case R.id.ll_europe:
                language = "Europe";
                binding.check.setVisibility(View.VISIBLE);
                binding.check1.setVisibility(View.GONE);
                binding.check2.setVisibility(View.GONE);
                binding.check3.setVisibility(View.GONE);
                binding.check4.setVisibility(View.GONE);
                binding.check5.setVisibility(View.GONE);
                binding.check6.setVisibility(View.GONE);
                break;

            case R.id.ll_usa:
                language = "USA";
                binding.check.setVisibility(View.GONE);
                binding.check1.setVisibility(View.VISIBLE);
                binding.check2.setVisibility(View.GONE);
                binding.check3.setVisibility(View.GONE);
                binding.check4.setVisibility(View.GONE);
                binding.check5.setVisibility(View.GONE);
                binding.check6.setVisibility(View.GONE);
                break;

            case R.id.ll_uk:
                language = "United Kingdom";
                binding.check.setVisibility(View.GONE);
                binding.check1.setVisibility(View.GONE);
                binding.check2.setVisibility(View.VISIBLE);
                binding.check3.setVisibility(View.GONE);
                binding.check4.setVisibility(View.GONE);
                binding.check5.setVisibility(View.GONE);
                binding.check6.setVisibility(View.GONE);
                break;

            case R.id.ll_china:
                language = "China";
                binding.check.setVisibility(View.GONE);
                binding.check1.setVisibility(View.GONE);
                binding.check2.setVisibility(View.GONE);
                binding.check3.setVisibility(View.VISIBLE);
                binding.check4.setVisibility(View.GONE);
                binding.check5.setVisibility(View.GONE);
                binding.check6.setVisibility(View.GONE);
                break;

            case R.id.ll_middle_east:
                language = "Middle East";
                binding.check.setVisibility(View.GONE);
                binding.check1.setVisibility(View.GONE);
                binding.check2.setVisibility(View.GONE);
                binding.check3.setVisibility(View.GONE);
                binding.check4.setVisibility(View.VISIBLE);
                binding.check5.setVisibility(View.GONE);
                binding.check6.setVisibility(View.GONE);
                break;

            case R.id.ll_africa:
                language = "Africa";
                binding.check.setVisibility(View.GONE);
                binding.check1.setVisibility(View.GONE);
                binding.check2.setVisibility(View.GONE);
                binding.check3.setVisibility(View.GONE);
                binding.check4.setVisibility(View.GONE);
                binding.check5.setVisibility(View.VISIBLE);
                binding.check6.setVisibility(View.GONE);
                break;

            case R.id.ll_other:
                language = "Other";
                binding.check.setVisibility(View.GONE);
                binding.check1.setVisibility(View.GONE);
                binding.check2.setVisibility(View.GONE);
                binding.check3.setVisibility(View.GONE);
                binding.check4.setVisibility(View.GONE);
                binding.check5.setVisibility(View.GONE);
                binding.check6.setVisibility(View.VISIBLE);
                break;

            // Writes the label on the cached user first. The match on "China" ignores case, and
            // since the labels are fixed, only the China row turns the session flag on.
            case R.id.tvnext:
                user.setRegion(language);
                if (language.equalsIgnoreCase("China")) {
                    Session.Companion.getInstance().setInChina(true);
                } else {
                    Session.Companion.getInstance().setInChina(false);
                }
                // The user is saved locally before the request is sent, so the chosen region stays
                // stored even when the server rejects it.
                userStore.setUser(user);
                addRegion(language);
                break;
        }

    }

    /**
     * Sends the region with the stored user's id and translate access token. The progress
     * indicator shown here is hidden in both onNext and onError.
     */
    public void addRegion(String region_language) {
        MymanuTranslateApi service = ApiClient.getClient(this).create(MymanuTranslateApi.class);
        Utils.showProgress(this);
        service.addRegion(userStore.getUser().getUserId(), userStore.getUser().getLoginAccessTokenTranslate(), "2", region_language)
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
                            // The body is read once here. A body that is not JSON, or that lacks a
                            // success key, throws into the catch below, where it is only printed;
                            // the screen then stays open with no alert.
                            String response = responseBody.string();
                            System.out.println("response "+response);
                            JSONObject jRoot = new JSONObject(response);
                            // On success it opens the language screen with type Onboard and
                            // finishes this one. Otherwise it shows the server's message and the
                            // user can choose again and press next.
                            if (jRoot.getBoolean("success")) {
                                startActivity(new Intent(Region_Activity.this, Language_Activity.class).putExtra("type", "Onboard"));
                                finish();
                            }else
                            {
                                AlertDailogView.showAlert(Region_Activity.this, getResources().getString(android.R.string.dialog_alert_title), jRoot.getString("message"), getResources().getString(R.string.ok), null).show();
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.hideProgress();
                        // Shows the error's localized message, or the error itself when it has none, in the standard alert.
                        AlertDailogView.showAlert(Region_Activity.this, getResources().getString(android.R.string.dialog_alert_title), e.getLocalizedMessage() != null ? e.getLocalizedMessage().trim() : e.toString(), getResources().getString(R.string.ok), null).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
