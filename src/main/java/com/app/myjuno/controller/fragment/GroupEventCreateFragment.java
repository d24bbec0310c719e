/*
 * Builds the screen from which a user starts a group or an event, and shows a two-column grid of
 * advertisements fetched from the server. onCreateView inflates the layout and calls setupView.
 * setupView wires the toolbar, caches the Firebase messaging token in shared preferences, starts
 * the advertisement request and attaches the click listeners. A click first checks the stored
 * user: without one the login flow opens. Otherwise the event path opens the user-select screen,
 * and the group path opens a full-screen choice dialog drawn over a blurred copy of the activity.
 * The advertisement subscription is kept in a field so onDestroyView can cancel it and hide the
 * progress indicator.
 */
package com.app.myjuno.controller.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.myjuno.App;
import com.app.myjuno.R;
import com.app.myjuno.api.ApiClient;
import com.app.myjuno.api.MymanuTranslateApi;
import com.app.myjuno.controller.CreateGroupUserSelectActivity;
import com.app.myjuno.controller.DashboardActivity;
import com.app.myjuno.controller.QRCodeScannerActivity;
import com.app.myjuno.controller.SplashActivity;
import com.app.myjuno.controller.adapter.AdvertisementAdapter;
import com.app.myjuno.controller.chat.BaseFragment;
import com.app.myjuno.controller.setting.Language_Activity;
import com.app.myjuno.controller.subscription.Region_Activity;
import com.app.myjuno.databinding.ActivityGroupEventCreateBinding;
import com.app.myjuno.model.AdvertisementBean;
import com.app.myjuno.utils.PermissionUtils;
import com.app.myjuno.utils.Utils;
import com.app.myjuno.view.BlurBuilder;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.melrotia.mymanu.login.AlertDailogView;
import com.melrotia.mymanu.login.MyManuLoginActivity;
import com.melrotia.mymanu.login.persist.SharedPreferencesModel;
import com.melrotia.mymanu.login.persist.UserStore;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GroupEventCreateFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in onCreateView before setupView runs; every view access below goes through it.
     */
    ActivityGroupEventCreateBinding binding;
    private AdvertisementAdapter adapter;
    /**
     * Backing list shared with the adapter by reference. The response handler appends to it and
     * then notifies the adapter, so the adapter must be built on this same instance.
     */
    private List<AdvertisementBean.Datum> advertisementList;
    UserStore userStore;
    /**
     * Blurred snapshot of the activity, used as the dialog background; each blur in showDialog
     * replaces it.
     */
    Bitmap image;
    /**
     * Handle of the pending advertisement request, set in onSubscribe and cancelled in
     * onDestroyView.
     */
    private Disposable advertisementDisposable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_group_event_create, container, false);
        View vw = binding.getRoot();
        // setupView reads the binding, so it must run after the inflate above.
        setupView();
        return vw;
    }

    @Override
    public void onDestroyView() {
        // Cancelling the request keeps its callbacks from touching views and the adapter after
        // they are gone. The progress indicator is hidden here because onNext or onError, which
        // normally hide it, will no longer run. If the request already finished, nothing is done.
        if (advertisementDisposable != null && !advertisementDisposable.isDisposed()) {
            advertisementDisposable.dispose();
            Utils.hideProgress();
        }
        super.onDestroyView();
    }

    private void setupView(){
        userStore = new UserStore();
        // Toolbar setup only applies when the inflated layout provides the toolbar binding.
        if (binding.homeToolbar != null) {
            binding.homeToolbar.backText.setVisibility(View.GONE);
            binding.homeToolbar.logo.setVisibility(View.INVISIBLE);
            binding.homeToolbar.back.setOnClickListener(v->{
                getFragmentManager().popBackStack();
            });

            // Opened with FromDashboard true, the back button is hidden, and with no arguments it
            // is shown. With arguments but the flag false or absent, its layout visibility is left
            // as is.
            Bundle arguments = this.getArguments();
            if (arguments != null) {
                if (arguments.getBoolean("FromDashboard",false)){
                    binding.homeToolbar.back.setVisibility(View.GONE);
                }
            } else {
                binding.homeToolbar.back.setVisibility(View.VISIBLE);
            }
        }

        // The token is written asynchronously and only when the task succeeded with a non-null
        // result, so a previously stored value survives a failure.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (task.isSuccessful() && task.getResult() != null) {
                    SharedPreferencesModel.SHARED_PREFERENCES.edit().putString("device_token_for_notification", task.getResult()).apply();
                }
            }
        });

        advertisementList = new ArrayList<>();
        // Two columns per row; the adapter reads advertisementList by reference.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        binding.rvAdvertisement.setLayoutManager(manager);
        // Offline, no adapter is attached and no request is made; only the alert appears, and the
        // grid stays empty until the view is built again.
        if (Utils.isOnline(getActivity())) {
            advertisementList.clear();
            adapter = new AdvertisementAdapter(getActivity(), advertisementList);
            binding.rvAdvertisement.setAdapter(adapter);
            getAdvertisementList();
        } else {
            AlertDailogView.showAlert(getActivity(), getActivity().getResources().getString(android.R.string.dialog_alert_title), getActivity().getResources().getString(R.string.please_check_your_internet_connection), getActivity().getResources().getString(R.string.ok), null).show();
        }

        binding.flCreateGroup.setOnClickListener(this);
        binding.cvCreateEvent.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cvCreateEvent:
                // A null stored user means nobody is signed in, so both actions route to the login
                // flow with the same arguments instead of continuing.
                if (userStore.getUser() == null) {
                    MyManuLoginActivity.start(getActivity(), Region_Activity.class, DashboardActivity.class,Language_Activity.class,2,false);
                } else {
                    startActivity(new Intent(getActivity(), CreateGroupUserSelectActivity.class).putExtra("createEvent",true));
                }
                break;
            case R.id.flCreateGroup:
                if (userStore.getUser() == null) {
                    // Refreshes the cached messaging token before login, using the same success
                    // and non-null rule as setupView.
                    FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(@NonNull Task<String> task) {
                            if (task.isSuccessful() && task.getResult() != null) {
                                SharedPreferencesModel.SHARED_PREFERENCES.edit().putString("device_token_for_notification", task.getResult()).apply();
                            }
                        }
                    });
                    MyManuLoginActivity.start(getActivity(), Region_Activity.class, DashboardActivity.class,Language_Activity.class,2,false);
                } else {
                    // The dialog is created through runOnUiThread, so it is always built on the
                    // activity's main thread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showDialog(getActivity());
                        }
                    });
                }
                break;
        }

    }

    public void showDialog(final Context context) {
        // Non-cancelable, so back presses and outside taps do not close it; only the close icon or
        // one of the two choices dismisses it. The window fills the screen so the blurred
        // background covers the whole activity.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_group_selection);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ImageView close = dialog.findViewById(R.id.close);
        LinearLayout invite_friend = dialog.findViewById(R.id.invite_friend);
        LinearLayout join_convo = dialog.findViewById(R.id.join_convo);
        final Activity activity = getActivity();
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        invite_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Both choices first dismiss the dialog. If the user has no language code, they go
                // to the language screen with a type tag (group or event) instead of continuing.
                if (userStore.getUser().getLanguage_code() == null) {
                    startActivity(new Intent(getActivity(), Language_Activity.class).putExtra("type", "group"));
                } else {
                    startActivity(new Intent(getActivity(), CreateGroupUserSelectActivity.class).putExtra("createGroup",true));
                }
            }
        });
        join_convo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (userStore.getUser().getLanguage_code() == null) {
                    startActivity(new Intent(getActivity(), Language_Activity.class).putExtra("type", "event"));
                } else {

                    // The scanner starts only when isCameraPermission returns true; otherwise this
                    // tap opens nothing.
                    if (PermissionUtils.isCameraPermission(getActivity())) {
                        startActivity(new Intent(getActivity(), QRCodeScannerActivity.class));
                    }
                }
            }
        });


        // Blurring needs a measured view. If the root already has a width it is blurred now;
        // otherwise the listener blurs it and sets the background once a layout pass happens.
        final View content = activity.findViewById(android.R.id.content).getRootView();
        if (content.getWidth() > 0) {
            image = BlurBuilder.blur(content);
            dialog.getWindow().setBackgroundDrawable(new BitmapDrawable(activity.getResources(), image));
        } else {
            content.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            image = BlurBuilder.blur(content);
                            dialog.getWindow().setBackgroundDrawable(new BitmapDrawable(activity.getResources(), image));
                        }
                    });
        }

        // Shown right away; in the deferred case the background is replaced once layout completes.
        dialog.show();

    }

    private void getAdvertisementList(){
        MymanuTranslateApi apis = ApiClient.getClient(getActivity()).create(MymanuTranslateApi.class);
        // Progress is shown before subscribing. It is hidden in onNext or onError, or in
        // onDestroyView if the request is cancelled first.
        Utils.showProgress(getActivity());
        // The network call runs on the app's scheduler and results arrive on the main thread,
        // where views and the adapter may be touched.
        apis.getAdvertisementAPI().subscribeOn(App.myApp.getSchedulers()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<AdvertisementBean>() {
                    @Override
                    public void onNext(@NonNull AdvertisementBean encapsulatedResults) {
                        Utils.hideProgress();
                        if (encapsulatedResults.getSuccess()){
                            // Only items whose isDiscover flag equals 1, compared ignoring case,
                            // are kept. For three items flagged 1, 0, 1, the grid gets the first
                            // and the third.
                            if (encapsulatedResults.getData().size() > 0){
                                for (int i = 0; i < encapsulatedResults.getData().size(); i++) {
                                    if(encapsulatedResults.getData().get(i).getIsDiscover().equalsIgnoreCase("1")) {
                                        advertisementList.add(encapsulatedResults.getData().get(i));
                                    }
                                }
                            }
                            // Notified even when nothing was added, so an empty result still
                            // redraws the grid.
                            adapter.notifyDataSetChanged();
                        }  else {
                            // Error code 4 leads to an alert whose OK clears the stored user,
                            // restarts at the splash screen in a fresh task and finishes this
                            // activity. Any other failure just shows the server's message.
                            if (encapsulatedResults.getErrorCode() == 4) {
                                AlertDailogView.showAlert(getActivity(), getActivity().getResources().getString(android.R.string.dialog_alert_title), encapsulatedResults.getMessage(), getActivity().getResources().getString(R.string.ok), new AlertDailogView.OnCustPopUpDialogButoonClickListener() {

                                    @Override
                                    public void OnButtonClick(int tag, int buttonIndex, String modifiedContactString) {
                                        UserStore userStore = new UserStore();
                                        userStore.setUser(null);
                                        Intent intent = new Intent(getActivity(), SplashActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                        getActivity().finish();
                                    }
                                }).show();
                            } else {
                                AlertDailogView.showAlert(getActivity(), getActivity().getResources().getString(android.R.string.dialog_alert_title), encapsulatedResults.getMessage(), getActivity().getResources().getString(R.string.ok), null).show();
                            }

                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Transport or parsing failures end here with a generic alert; the list
                        // stays as it was.
                        Utils.hideProgress();
                        AlertDailogView.showAlert(getActivity(), getActivity().getResources().getString(android.R.string.dialog_alert_title), getActivity().getResources().getString(R.string.sorry_something_want_to_wrong), getActivity().getResources().getString(R.string.ok), null).show();

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Stored so onDestroyView can cancel this request.
                        advertisementDisposable = d;
                    }
                });
    }
}
