/*
 * Lets the user pick one of seven regions and saves it both locally and on the server. setupView
 * reads the stored user, marks the saved region with its check icon and wires every row. onClick
 * keeps the language field and the check icons in step. The next button persists the choice, sets
 * the session's China flag and calls addRegion. On server success the target fragment gets a
 * RESULT_OK callback and this fragment pops itself off the back stack.
 */
package com.app.myjuno.controller.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.app.myjuno.App;
import com.app.myjuno.R;
import com.app.myjuno.api.ApiClient;
import com.app.myjuno.api.MymanuTranslateApi;
import com.app.myjuno.controller.chat.BaseFragment;
import com.app.myjuno.databinding.FragmentRegionBinding;
import com.app.myjuno.model.Session;
import com.app.myjuno.utils.Utils;
import com.bumptech.glide.Glide;
import com.melrotia.mymanu.login.AlertDailogView;
import com.melrotia.mymanu.login.model.User;
import com.melrotia.mymanu.login.persist.UserStore;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class RegionFragment extends BaseFragment implements View.OnClickListener {
    FragmentRegionBinding binding;
    private UserStore userStore;
    /**
     * Cached copy of the stored user; the next button writes the region into it and saves it back
     * through userStore.
     */
    private User user;
    /**
     * Current selection. It starts as the stored region, which may be null, and each row click
     * overwrites it with one of the seven fixed strings.
     */
    String language = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding=DataBindingUtil.inflate(inflater, R.layout.fragment_region, container, false);
        View view=binding.getRoot();
        setupView();
        return view;
    }

    private void setupView(){
        userStore = new UserStore();
        user = userStore.getUser();
        binding.toolbarRegion.back.setVisibility(View.VISIBLE);
        binding.toolbarRegion.logo.setVisibility(View.INVISIBLE);
        binding.toolbarRegion.backText.setVisibility(View.GONE);
        // The toolbar's back icon pops the back stack without saving, so an unsaved selection is
        // lost.
        binding.toolbarRegion.backIcon.setOnClickListener(view1 -> getFragmentManager().popBackStack());
        language=user.getRegion();
        // Only the USA, UK and Africa rows load flags, as animated GIFs from the app's assets
        // folder.
        Glide.with(getActivity()).asGif().load("file:///android_asset/flags/us.gif").placeholder(R.drawable.bg_default_album_art).into(binding.flag1);
        Glide.with(getActivity()).asGif().load("file:///android_asset/flags/gb.gif").placeholder(R.drawable.bg_default_album_art).into(binding.flag2);
        Glide.with(getActivity()).asGif().load("file:///android_asset/flags/za.gif").placeholder(R.drawable.bg_default_album_art).into(binding.flag5);
        // The stored region may be null for a user who has never picked one; then no check icon is
        // shown.
        if(language != null){
        // Each string maps to one check view: Europe to check, USA to check1, United Kingdom to
        // check2, China to check3, Middle East to check4, Africa to check5 and Other to check6.
        // The match is exact and case-sensitive, so it must use the same spellings that onClick
        // writes. A stored value outside this set shows no check.
        if(language.equals("Europe")){
            binding.check.setVisibility(View.VISIBLE);
        }else if(language.equals("USA")){
            binding.check1.setVisibility(View.VISIBLE);
        }else if(language.equals("United Kingdom")){
            binding.check2.setVisibility(View.VISIBLE);
        }else if(language.equals("China")){
            binding.check3.setVisibility(View.VISIBLE);
        }else if(language.equals("Middle East")){
            binding.check4.setVisibility(View.VISIBLE);
        }else if(language.equals("Africa")){
            binding.check5.setVisibility(View.VISIBLE);
        }else if(language.equals("Other")){
            binding.check6.setVisibility(View.VISIBLE);
        }
        }
        binding.llEurope.setOnClickListener(this);
        binding.llUsa.setOnClickListener(this);
        binding.llUk.setOnClickListener(this);
        binding.llChina.setOnClickListener(this);
        binding.llMiddleEast.setOnClickListener(this);
        binding.llAfrica.setOnClickListener(this);
        binding.llOther.setOnClickListener(this);
        binding.tvnext.setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {
        // Each row case sets language and then shows only its own check, hiding the other six, so
        // exactly one check is visible after any row click.
        switch (view.getId()){
            case R.id.ll_europe:
                language="Europe";
                binding.check.setVisibility(View.VISIBLE);
                binding.check1.setVisibility(View.GONE);
                binding.check2.setVisibility(View.GONE);
                binding.check3.setVisibility(View.GONE);
                binding.check4.setVisibility(View.GONE);
                binding.check5.setVisibility(View.GONE);
                binding.check6.setVisibility(View.GONE);
                break;
            case R.id.ll_usa:
                language="USA";
                binding.check1.setVisibility(View.VISIBLE);
                binding.check.setVisibility(View.GONE);
                binding.check2.setVisibility(View.GONE);
                binding.check3.setVisibility(View.GONE);
                binding.check4.setVisibility(View.GONE);
                binding.check5.setVisibility(View.GONE);
                binding.check6.setVisibility(View.GONE);
                break;
            case R.id.ll_uk:
                language="United Kingdom";
                binding.check2.setVisibility(View.VISIBLE);
                binding.check.setVisibility(View.GONE);
                binding.check1.setVisibility(View.GONE);
                binding.check3.setVisibility(View.GONE);
                binding.check4.setVisibility(View.GONE);
                binding.check5.setVisibility(View.GONE);
                binding.check6.setVisibility(View.GONE);
                break;
            case R.id.ll_china:
                language="China";
                binding.check3.setVisibility(View.VISIBLE);
                binding.check.setVisibility(View.GONE);
                binding.check1.setVisibility(View.GONE);
                binding.check2.setVisibility(View.GONE);
                binding.check4.setVisibility(View.GONE);
                binding.check5.setVisibility(View.GONE);
                binding.check6.setVisibility(View.GONE);

                break;
            case R.id.ll_middle_east:
                language="Middle East";
                binding.check4.setVisibility(View.VISIBLE);
                binding.check.setVisibility(View.GONE);
                binding.check1.setVisibility(View.GONE);
                binding.check2.setVisibility(View.GONE);
                binding.check3.setVisibility(View.GONE);
                binding.check5.setVisibility(View.GONE);
                binding.check6.setVisibility(View.GONE);
                break;
            case R.id.ll_africa:
                language="Africa";
                binding.check5.setVisibility(View.VISIBLE);
                binding.check.setVisibility(View.GONE);
                binding.check1.setVisibility(View.GONE);
                binding.check2.setVisibility(View.GONE);
                binding.check3.setVisibility(View.GONE);
                binding.check4.setVisibility(View.GONE);
                binding.check6.setVisibility(View.GONE);
                break;
            case R.id.ll_other:
                language="Other";
                binding.check6.setVisibility(View.VISIBLE);
                binding.check.setVisibility(View.GONE);
                binding.check1.setVisibility(View.GONE);
                binding.check2.setVisibility(View.GONE);
                binding.check3.setVisibility(View.GONE);
                binding.check4.setVisibility(View.GONE);
                binding.check5.setVisibility(View.GONE);
                break;
            // The next button writes the selection to the local user before the server call. The
            // local store therefore holds the new region even when addRegion fails.
            case R.id.tvnext:
                user.setRegion(language);
                // The comparison runs on the constant, so a null language (no row chosen and no
                // stored region) gives false and the China flag is turned off.
                if("China".equalsIgnoreCase(language)){
                    Session.Companion.getInstance().setInChina(true);
                }else{
                    Session.Companion.getInstance().setInChina(false);
                }
                userStore.setUser(user);
                addRegion(language);
                break;
        }
    }

    /**
     * Unlike the QR request, this call does not check connectivity first; an offline failure
     * arrives through onError instead.
     */
    public void addRegion(String region_language) {

        MymanuTranslateApi mymanuTranslate = ApiClient.getClient(getActivity()).create(MymanuTranslateApi.class);
        Utils.showProgress(getActivity());
        // userStore.getUser() is read again here, so the request uses the user just saved in
        // onClick.
        Observable<ResponseBody> subscriberObservable = mymanuTranslate.addRegion(userStore.getUser().getUserId(), userStore.getUser().getLoginAccessTokenTranslate(), "2",region_language);
        subscriberObservable.subscribeOn(App.myApp.getSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<ResponseBody>() {
                    // The Disposable is not kept, so leaving this screen does not cancel the
                    // request.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody s) {
                        Utils.hideProgress();
                        try {
                            // The response body can be read only once, so it is turned into a
                            // string a single time and then parsed as JSON.
                            String strResponse = s.string();
                            System.out.println("response "+ strResponse);
                            JSONObject jsonResponse = new JSONObject(strResponse);

                            // A response without a boolean "success" key throws a JSONException,
                            // which the catch below handles.
                            if (jsonResponse.getBoolean("success")) {
                                // API call success
                                Bundle bundle = new Bundle();
                                // Needs a target fragment set by whoever opened this one. The
                                // result carries an empty Bundle under the "region" key, so the
                                // receiver learns only that the region changed, not its value.
                                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, new Intent().putExtra("region",bundle));
                                getFragmentManager().popBackStack();
                            } else {
                                AlertDailogView.showAlert(getActivity(), getActivity().getResources().getString(android.R.string.dialog_alert_title), jsonResponse.getString("message"), getActivity().getResources().getString(R.string.ok), null).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        Utils.hideProgress();
                        // Shows the throwable's trimmed localized message, and falls back to its
                        // toString when that message is null.
                        AlertDailogView.showAlert(getActivity(), getActivity().getResources().getString(android.R.string.dialog_alert_title), e.getLocalizedMessage() != null ? e.getLocalizedMessage().trim() : e.toString(), getActivity().getResources().getString(R.string.ok), null).show();

                    }

                    @Override
                    public void onComplete() {
                        //when api response complete this method will be call
                    }
                });
    }
}
