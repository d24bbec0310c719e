/*
 * Shows the signed-in user's QR code and lets the user share it as text through a chooser.
 * onCreateView sets up the store, list and click listeners, then starts one network request for
 * the code. The response fills qrList and groupQRCode, and loads the image into the view. A
 * Disposable captured at subscription lets onDestroyView cancel a request still in flight. The
 * share button reads groupQRCode, which stays empty until a successful response arrives.
 */
package com.app.myjuno.controller.fragment;

import android.content.Context;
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
import com.app.myjuno.controller.SplashActivity;
import com.app.myjuno.controller.chat.BaseFragment;
import com.app.myjuno.databinding.ActivityShareQrBinding;
import com.app.myjuno.model.QrBean;
import com.app.myjuno.utils.Utils;
import com.bumptech.glide.Glide;
import com.melrotia.mymanu.login.AlertDailogView;
import com.melrotia.mymanu.login.persist.UserStore;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Use this fragment to display the Qr code; the user can share it by clicking on the share button.
 */
public class QrcodeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Assigned in onCreateView; the response callbacks write the loaded image into it.
     */
    ActivityShareQrBinding binding;
    private UserStore userStore;
    /**
     * Holds the QR code string from the first response entry. It is used both as the shared text
     * and as the image source, and stays "" until the request succeeds.
     */
    private String groupQRCode = "";
    /**
     * Recreated in setupView on each view creation, so entries from an earlier view are not kept;
     * only index 0 is ever read.
     */
    private List<QrBean.Datum> qrList;
    /**
     * Set in onSubscribe and cleared in onDestroyView; it stays null while no request has been
     * subscribed.
     */
    private Disposable qrDisposable;

    /**
     * setupView must run before userQrAPI, because the request reads userStore and the success
     * path appends to qrList, both of which setupView creates.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_share_qr, container, false);
        View view=binding.getRoot();
        setupView();
        userQrAPI();
        return view;
    }

    @Override
    public void onDestroyView() {
        // A request that is still pending is cancelled so that its callbacks never reach the
        // destroyed view. The progress indicator is hidden here because onNext and onError will no
        // longer run to hide it.
        if (qrDisposable != null && !qrDisposable.isDisposed()) {
            qrDisposable.dispose();
            Utils.hideProgress();
        }
        qrDisposable = null;
        super.onDestroyView();
    }

    private void setupView(){
        userStore = new UserStore();
        qrList = new ArrayList<>();
        binding.backIcon.setOnClickListener(this);
        binding.share.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_icon:
                getFragmentManager().popBackStack();
                break;
            case R.id.share:
                // If the response has not arrived yet, the shared text is the prompt followed by a
                // newline, a space and an empty code.
                shareIntent(getActivity(), getActivity().getResources().getString(R.string.please_join_me_for_a_conversation_on_mymanu_translate)+"\n " + groupQRCode);
                break;
        }
    }

    /**
     * Builds a plain-text ACTION_SEND with the app name as subject and the given text as body, and
     * wraps it in a chooser so the user picks the target app.
     */
    public void shareIntent(Context context, String link) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, link);
        startActivity(Intent.createChooser(share, "choose one")); }

    private void userQrAPI(){
        // When offline, no request is made and only a connectivity alert is shown, so the image
        // keeps its placeholder and groupQRCode stays empty.
        if (Utils.isOnline(getActivity())){
            MymanuTranslateApi mymanuTranslate = ApiClient.getClient(getActivity()).create(MymanuTranslateApi.class);
            // Every path that leaves this branch hides this indicator: onNext, onError, or
            // onDestroyView when it disposes the request.
            Utils.showProgress(getActivity());
            Observable<QrBean> subscriberObservable = mymanuTranslate.generateUserqrAPI(userStore.getUser().getUserId(),
                    userStore.getUser().getLoginAccessTokenTranslate(),
                    "2");
            // The call runs on the app's shared scheduler and the result comes back on the main
            // thread, because the callbacks touch views and show dialogs.
            subscriberObservable.subscribeOn(App.myApp.getSchedulers())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new Observer<QrBean>() {
                        @Override
                        public void onSubscribe(Disposable d){
                            qrDisposable = d;
                        }   @Override
                        public void onNext(QrBean s) {
                            Utils.hideProgress();
                            // Three outcomes: success loads the code, error code 4 shows an alert
                            // that signs the user out, and any other failure only shows the server
                            // message.
                            if (s.getSuccess()) {
                                // API call success
                                qrList.addAll(s.getData());
                                groupQRCode = qrList.get(0).getQRCode();
                                // The same string is handed to Glide as the load source, and the
                                // placeholder shows until the image is ready.
                                Glide.with(getActivity()).load(qrList.get(0).getQRCode()).placeholder(R.drawable.bg_default_album_art).into(binding.ivQRcodeImage);
                            } else if (s.getErrorCode() == 4) {
                                AlertDailogView.showAlert(getActivity(), getActivity().getResources().getString(android.R.string.dialog_alert_title), s.getMessage(), getActivity().getResources().getString(R.string.ok), new AlertDailogView.OnCustPopUpDialogButoonClickListener() {
                                    @Override
                                    public void OnButtonClick(int tag, int buttonIndex, String value) {
                                        // Clearing the stored user and starting SplashActivity
                                        // with NEW_TASK | CLEAR_TASK removes every activity in the
                                        // current task, so Back cannot return to this screen.
                                        new UserStore().setUser(null);
                                        Intent mainIntent = new Intent(getActivity(), SplashActivity.class);
                                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        getActivity().startActivity(mainIntent);
                                        getActivity().finish();
                                    }
                                }).show();
                            } else {
                                AlertDailogView.showAlert(getActivity(), getActivity().getResources().getString(android.R.string.dialog_alert_title), s.getMessage(), getActivity().getResources().getString(R.string.ok), null).show();

                            }
                        } @Override
                        public void onError(Throwable e) {
                            Utils.hideProgress();
                            // Transport or parsing failures show a generic message rather than the
                            // throwable's text.
                            AlertDailogView.showAlert(getActivity(), getActivity().getResources().getString(android.R.string.dialog_alert_title), getActivity().getResources().getString(R.string.sorry_something_want_to_wrong), getActivity().getResources().getString(R.string.ok), null).show();

                        }
                        @Override
                        public void onComplete() {
                            //when api response complete this method will be call
                        }
                    });
        }else {
            AlertDailogView.showAlert(getActivity(), getActivity().getResources().getString(android.R.string.dialog_alert_title), getActivity().getResources().getString(R.string.please_check_your_internet_connection), getActivity().getResources().getString(R.string.ok), null).show();
        }
    }
}
