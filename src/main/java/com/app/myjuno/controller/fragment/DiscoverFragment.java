/*
 * Shows advertisements in a two-column grid on the discover screen. init runs from the visibility
 * hint or from onResume, depending on whether a stored user exists. When online, it resets the
 * list and adapter, then fetches from the API through RxJava with the network work on the app's
 * scheduler and the results handled on the main thread. A successful response keeps only items
 * flagged for discover. Failures show an alert, and error code 4 also clears the stored user and
 * restarts from the splash screen. Subscriptions collect in a CompositeDisposable that is cleared
 * in onDestroy.
 */
package com.app.myjuno.controller.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.myjuno.App;
import com.app.myjuno.R;
import com.app.myjuno.api.ApiClient;
import com.app.myjuno.api.MymanuTranslateApi;
import com.app.myjuno.controller.SplashActivity;
import com.app.myjuno.controller.adapter.AdvertisementAdapter;
import com.app.myjuno.controller.chat.BaseFragment;
import com.app.myjuno.databinding.FragmentDiscoverBinding;
import com.app.myjuno.model.AdvertisementBean;
import com.app.myjuno.utils.Utils;
import com.melrotia.mymanu.login.AlertDailogView;
import com.melrotia.mymanu.login.persist.UserStore;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class DiscoverFragment extends BaseFragment {

    FragmentDiscoverBinding binding;
    private List<AdvertisementBean.Datum> advertisementList;
    private AdvertisementAdapter adapter;
    private Timer timer;
    /**
     * Final and created once, so onDestroy can clear every subscription made during the fragment's
     * life.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_discover, container, false);
        View rootView = binding.getRoot();
        setupView();
        return rootView;
    }

    private void setupView() {
        binding.profileToolbar.logo.setVisibility(View.INVISIBLE);
        advertisementList = new ArrayList<>();
        // The span count of 2 gives two advertisements per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        binding.rvAdvertisement.setLayoutManager(gridLayoutManager);
        binding.rvAdvertisement.setNestedScrollingEnabled(false);

    }


    @Override
    public void onDestroy() {
        // Clearing disposes pending requests, so no callback touches the binding after the
        // fragment is destroyed.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This path calls init only when no user is stored, while onResume below calls it only
        // when one is.
        if (isVisibleToUser) {
            if (new UserStore().getUser() == null)
                init();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (new UserStore().getUser() != null)
            init();
    }

    private void init() {
        if (isOnline(getActivity())) {
            // A fresh adapter over the emptied list means repeated calls show only the latest
            // response, never duplicates.
            advertisementList.clear();
            adapter = new AdvertisementAdapter(getActivity(), advertisementList);
            binding.rvAdvertisement.setAdapter(adapter);
            getAdvertisementList();
        } else {
            AlertDailogView.showAlert(getActivity(), getActivity().getResources().getString(android.R.string.dialog_alert_title), getActivity().getResources().getString(R.string.please_check_your_internet_connection), getActivity().getResources().getString(R.string.ok), null).show();

        }
    }

    private void getAdvertisementList() {
        MymanuTranslateApi api = ApiClient.getClient(getActivity()).create(MymanuTranslateApi.class);
        // The progress indicator opened here is closed in onNext or onError; onComplete does
        // nothing.
        Utils.showProgress(getActivity());
        api.getAdvertisementAPI()
                .subscribeOn(App.myApp.getSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<AdvertisementBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Every subscription is added here, so clear in onDestroy disposes each
                        // request made by this fragment.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(AdvertisementBean advertisementBean) {
                        Utils.hideProgress();
                        // On success the list is shown even when no item passes the filter, so an
                        // all-filtered response leaves an empty grid with the no-record text
                        // hidden.
                        if (advertisementBean.getSuccess()) {
                            binding.rvAdvertisement.setVisibility(View.VISIBLE);
                            binding.tvNoRecord.setVisibility(View.GONE);
                            if (advertisementBean.getData().size() > 0) {
                                for (int i = 0; i < advertisementBean.getData().size(); i++) {
                                    // Only items whose isDiscover equals "1" (case-insensitive)
                                    // are kept: flags "1", "0" and "1" add two items.
                                    if (advertisementBean.getData().get(i).getIsDiscover().equalsIgnoreCase("1"))
                                        advertisementList.add(advertisementBean.getData().get(i));
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            binding.rvAdvertisement.setVisibility(View.GONE);
                            binding.tvNoRecord.setVisibility(View.VISIBLE);
                            // Error code 4 gets a dialog whose button logs the user out; any other
                            // code shows the server message with no further action.
                            if (advertisementBean.getErrorCode() == 4) {
                                AlertDailogView.showAlert(getActivity(), getActivity().getResources().getString(android.R.string.dialog_alert_title), advertisementBean.getMessage(), getActivity().getResources().getString(R.string.ok), new AlertDailogView.OnCustPopUpDialogButoonClickListener() {
                                    @Override
                                    public void OnButtonClick(int arg0, int which, String inputName) {
                                        // Clearing the stored user and starting the splash screen
                                        // with NEW_TASK and CLEAR_TASK drops the whole back stack.
                                        new UserStore().setUser(null);
                                        Intent i = new Intent(getActivity(), SplashActivity.class);
                                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(i);
                                        getActivity().finish();
                                    }
                                }).show();
                            } else {
                                AlertDailogView.showAlert(getActivity(), getActivity().getResources().getString(android.R.string.dialog_alert_title), advertisementBean.getMessage(), getActivity().getResources().getString(R.string.ok), null).show();
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport or parsing failure hides the grid, shows the no-record
                        // text and reports a generic error.
                        Utils.hideProgress();
                        binding.rvAdvertisement.setVisibility(View.GONE);
                        binding.tvNoRecord.setVisibility(View.VISIBLE);
                        AlertDailogView.showAlert(getActivity(), getActivity().getResources().getString(android.R.string.dialog_alert_title), getActivity().getResources().getString(R.string.sorry_something_want_to_wrong), getActivity().getResources().getString(R.string.ok), null).show();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
