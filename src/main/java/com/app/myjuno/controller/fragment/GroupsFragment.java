/*
 * Lists groups in a two-column grid filtered by a label the user picks, and offers a QR scanner to
 * join one. setupView handles a one-time hand-off from the dashboard that may open a group chat or
 * fetch group info, then attaches the shared adapter and the click listeners. Every onResume and
 * every filter choice map the label shown in tvFilter to a type code from 0 to 3 and reload the
 * list from the server. All requests add their subscriptions to one CompositeDisposable, which
 * onDestroyView clears along with the progress indicator.
 */
package com.app.myjuno.controller.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.myjuno.App;
import com.app.myjuno.R;
import com.app.myjuno.api.ApiClient;
import com.app.myjuno.api.MymanuTranslateApi;
import com.app.myjuno.controller.QRCodeScannerActivity;
import com.app.myjuno.controller.SplashActivity;
import com.app.myjuno.controller.adapter.GroupListAdapter;
import com.app.myjuno.controller.chat.BaseFragment;
import com.app.myjuno.controller.group.ChatXMPPActivity;
import com.app.myjuno.controller.setting.Language_Activity;
import com.app.myjuno.databinding.FragmentGroupsBinding;
import com.app.myjuno.model.GroupBean;
import com.app.myjuno.utils.PermissionUtils;
import com.app.myjuno.utils.PrefUtils;
import com.app.myjuno.utils.Utils;
import com.melrotia.mymanu.login.AlertDailogView;
import com.melrotia.mymanu.login.persist.UserStore;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupsFragment extends BaseFragment implements View.OnClickListener {

    FragmentGroupsBinding binding;
    private GroupListAdapter adapter;
    /**
     * Shared with the adapter by reference: callGroupAPI clears it, and the response handler
     * appends to it and then notifies.
     */
    private List<GroupBean.Datum> groupList;
    private UserStore userStore;
    private final int PERMISSION_REQUEST_CODE = 1500;
    /**
     * Holds both list and group-info requests. onDestroyView uses clear rather than dispose, so
     * the same container still accepts new requests when the view is created again.
     */
    private final CompositeDisposable groupListDisposables = new CompositeDisposable();

    @Override
    public void onDestroyView() {
        // Cancelling pending requests stops callbacks from reaching a destroyed binding. The
        // progress indicator is hidden here since the cancelled callbacks will not hide it.
        groupListDisposables.clear();
        Utils.hideProgress();
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_groups, container, false);
        View vw = binding.getRoot();
        setupView();
        return vw;
    }

    private void setupView(){
        userStore = new UserStore();
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // The flag is reset inside the arguments so a later view creation for this fragment
            // does not repeat the hand-off below. INVISIBLE keeps the logo's space, while with no
            // arguments it is GONE.
            if (arguments.getBoolean("FromDashboard",false)){
                binding.logo.setVisibility(View.INVISIBLE);
                arguments.putBoolean("FromDashboard",false);
                // With a language code, a dashboard-supplied group id opens the chat screen
                // directly. Without one, the group's info is fetched first so the language screen
                // can be opened with it.
                if (arguments.containsKey("group_id")) {
                    if (userStore.getUser().getLanguage_code() == null) {
                        getGroupInfoAPIcall(arguments.getString("group_id"));
                    } else {
                        startActivity(new Intent(getActivity(), ChatXMPPActivity.class).putExtra("group_id", arguments.getString("group_id")));
                    }
                }
            }
        } else {
            binding.logo.setVisibility(View.GONE);
        }


        // The list starts empty here; it is filled by the request that onResume starts.
        groupList = new ArrayList<>();
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        binding.rvGroupListing.setLayoutManager(manager);
        adapter = new GroupListAdapter(getActivity(), groupList);
        binding.rvGroupListing.setAdapter(adapter);

        binding.tvFilter.setOnClickListener(this);
        binding.ivScanBarcode.setOnClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The filter label is the only record of the chosen filter, so the type code is recovered
        // by matching it against the four menu strings: all 0, public 1, private 2, mine 3. A
        // label matching none of them loads nothing. Because this runs on every resume, returning
        // from another screen reloads the list.
        if (binding.tvFilter.getText().toString().equalsIgnoreCase(getActivity().getResources().getString(R.string.menu_all_group))){
            callGroupAPI(0);
        } else if (binding.tvFilter.getText().toString().equalsIgnoreCase(getActivity().getResources().getString(R.string.menu_public_group))){
            callGroupAPI(1);
        } else if (binding.tvFilter.getText().toString().equalsIgnoreCase(getActivity().getResources().getString(R.string.menu_private_group))){
            callGroupAPI(2);
        } else if (binding.tvFilter.getText().toString().equalsIgnoreCase(getActivity().getResources().getString(R.string.menu_my_group))){
            callGroupAPI(3);
        }
    }

    private void callGroupAPI(int type) {
        // The list is emptied before the request, but the adapter is only told once the response
        // arrives.
        if (isOnline(getActivity())) {
            groupList.clear();
            getGroupList(type);
        } else {
            // Offline, the alert is posted to the main looper rather than shown inline, so it
            // appears on a later turn of the main thread's message loop.
            Handler handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    AlertDailogView.showAlert(getActivity(), getActivity().getResources().getString(android.R.string.dialog_alert_title), getActivity().getResources().getString(R.string.please_check_your_internet_connection), getActivity().getResources().getString(R.string.ok), null).show();
                }
            };
            handler.sendEmptyMessage(0);

        }
    }

    private void getGroupList(int type){
        MymanuTranslateApi apis = ApiClient.getClient(getActivity()).create(MymanuTranslateApi.class);
        Utils.showProgress(getActivity());
        // Sends the user id and API key from preferences, a fixed "2", and the type code as text;
        // for example, 3 becomes "3" for the my-groups filter.
        apis.getGroupList(PrefUtils.getUserId(getActivity()),PrefUtils.getApiKey(getActivity()),"2",String.valueOf(type)).subscribeOn(App.myApp.getSchedulers()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<GroupBean>() {
                    @Override
                    public void onNext(@NonNull GroupBean encapsulatedResults) {
                        Utils.hideProgress();
                        if (encapsulatedResults.getSuccess()){
                            // An empty success hides the grid and shows the no-record text. The
                            // addAll below then adds nothing but still notifies the adapter.
                            if (encapsulatedResults.getData().size() == 0) {
                                binding.rvGroupListing.setVisibility(View.GONE);
                                binding.tvNoRecord.setText("No group found");
                                binding.tvNoRecord.setVisibility(View.VISIBLE);
                            } else {
                                binding.rvGroupListing.setVisibility(View.VISIBLE);
                                binding.tvNoRecord.setVisibility(View.GONE);
                            }
                            groupList.addAll(encapsulatedResults.getData());
                            adapter.notifyDataSetChanged();
                        }  else {
                            // On failure the grid is hidden and the no-record text is shown with
                            // whatever text it last held.
                            binding.rvGroupListing.setVisibility(View.GONE);
                            binding.tvNoRecord.setVisibility(View.VISIBLE);
                            // Error code 4 gets an alert whose OK clears the stored user and
                            // restarts at the splash screen in a fresh task; other failures show
                            // the server message.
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
                        Utils.hideProgress();
                        // Transport or parsing errors get the same empty layout as a failed
                        // response, plus a generic alert.
                        binding.rvGroupListing.setVisibility(View.GONE);
                        binding.tvNoRecord.setVisibility(View.VISIBLE);
                        AlertDailogView.showAlert(getActivity(), getActivity().getResources().getString(android.R.string.dialog_alert_title), getActivity().getResources().getString(R.string.sorry_something_want_to_wrong), getActivity().getResources().getString(R.string.ok), null).show();

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Added to the shared container so onDestroyView can cancel it.
                        groupListDisposables.add(d);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvFilter:
                // Each menu choice writes its label into tvFilter before loading, so the next
                // onResume reloads the same filter. Returning true marks the item click as
                // handled.
                PopupMenu popup = new PopupMenu(getActivity(), v);
                popup.getMenuInflater().inflate(R.menu.popup_group_filter,
                        popup.getMenu());

                popup.setOnMenuItemClickListener(item -> {
                    switch (item.getItemId()) {
                        case R.id.allGroup:
                            binding.tvFilter.setText(getActivity().getResources().getString(R.string.menu_all_group));
                            callGroupAPI(0);
                            break;
                        case R.id.publicGroup:
                            binding.tvFilter.setText(getActivity().getResources().getString(R.string.menu_public_group));
                            callGroupAPI(1);
                            break;
                        case R.id.privateGroup:
                            binding.tvFilter.setText(getActivity().getResources().getString(R.string.menu_private_group));
                            callGroupAPI(2);
                            break;
                        case R.id.myGroup:
                            binding.tvFilter.setText(getActivity().getResources().getString(R.string.menu_my_group));
                            callGroupAPI(3);
                            break;
                    }
                    return true;
                });

                popup.show();
                break;
            case R.id.ivScanBarcode:
                // Without a language code the user goes to the language screen tagged event;
                // otherwise the scanner opens only if isCameraPermission returns true.
                if (userStore.getUser().getLanguage_code() == null) {
                    startActivity(new Intent(getActivity(), Language_Activity.class).putExtra("type","event"));
                } else {
                    if (PermissionUtils.isCameraPermission(getActivity())) {
                        startActivity(new Intent(getActivity(), QRCodeScannerActivity.class));
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // For request code 1858 the scan button is clicked again, re-running its language and
        // permission checks. grantResults is not read, so the permission check inside that click
        // decides what happens. Other request codes are ignored.
        switch (requestCode) {
            case 1858:
                binding.ivScanBarcode.performClick();
                break;
        }
    }


    /**
     * Fetches one group's info with the stored user's id and access token. On a successful,
     * non-empty reply it opens the language screen tagged chat, with the first group attached as a
     * Serializable. No progress indicator is shown, and an unsuccessful or empty reply does
     * nothing visible.
     */
    public void getGroupInfoAPIcall(String group_id) {

        MymanuTranslateApi apis = ApiClient.getClient(getActivity()).create(MymanuTranslateApi.class);
        apis.getGroupInfoAPI(group_id, userStore.getUser().getUserId(), userStore.getUser().getLoginAccessTokenTranslate(), "2").subscribeOn(App.myApp.getSchedulers()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<GroupBean>() {
                    @Override
                    public void onNext(@NonNull GroupBean groupBeanInner) {
                        if (groupBeanInner.getSuccess() && groupBeanInner.getData() != null && !groupBeanInner.getData().isEmpty()) {
                            startActivity(new Intent(getActivity(), Language_Activity.class).putExtra("type","chat").putExtra("groupBean",(Serializable) groupBeanInner.getData().get(0)));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The alert shows the exception's own message, trimmed, falling back to a
                        // generic string when it has none.
                        AlertDailogView.showAlert(getActivity(), getActivity().getResources().getString(android.R.string.dialog_alert_title), e.getLocalizedMessage() != null ? e.getLocalizedMessage().trim() : getActivity().getResources().getString(R.string.sorry_something_want_to_wrong), getActivity().getResources().getString(R.string.ok), null).show();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Shares the container with the list requests, so onDestroyView cancels
                        // this request too.
                        groupListDisposables.add(d);
                    }
                });


    }
}
