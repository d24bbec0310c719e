/*
 * Shows incoming friend requests and sends the user's answers. onCreateView loads the list once,
 * and each row's accept or reject goes through answerRequest. Both kinds of request run through
 * call, which fetches the list again after any successful answer. Every subscription is collected
 * in disposables; onDestroyView clears it and hides the progress dialog, so no reply reaches a
 * view that is gone. Nothing reloads on resume, so the list changes only when the view is created
 * and after answers.
 */
package com.app.myjuno.controller.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.App;
import com.app.myjuno.R;
import com.app.myjuno.api.ApiClient;
import com.app.myjuno.api.MymanuTranslateApi;
import com.app.myjuno.controller.SplashActivity;
import com.app.myjuno.controller.chat.BaseFragment;
import com.app.myjuno.databinding.FragmentFriendRequestBinding;
import com.app.myjuno.databinding.RowFriendRequestBinding;
import com.app.myjuno.model.FriendRequestBean;
import com.app.myjuno.utils.PrefUtils;
import com.app.myjuno.utils.Utils;
import com.bumptech.glide.Glide;
import com.melrotia.mymanu.login.AlertDailogView;
import com.melrotia.mymanu.login.persist.UserStore;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Friend requests sent to the user, opened from settings or from a friend-request notification.
 * Accept and reject each answer one request; the list is then fetched again.
 */
public class FriendRequestFragment extends BaseFragment {
    private FragmentFriendRequestBinding binding;
    private final List<FriendRequestBean.Datum> requestList = new ArrayList<>();
    private RequestAdapter adapter;
    /**
     * Holds every list and answer call. CompositeDisposable.clear disposes them all but leaves the
     * container usable for a view created later.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_friend_request, container, false);
        binding.toolbarFriendRequest.back.setVisibility(View.VISIBLE);
        binding.toolbarFriendRequest.backText.setVisibility(View.GONE);
        binding.toolbarFriendRequest.title.setVisibility(View.VISIBLE);
        binding.toolbarFriendRequest.title.setText(getString(R.string.friend_requests));
        // Back pops this fragment off the back stack rather than finishing the activity.
        binding.toolbarFriendRequest.backIcon.setOnClickListener(v -> getFragmentManager().popBackStack());
        // Consumes touches so they do not reach the settings screen underneath.
        binding.getRoot().setOnTouchListener((v, event) -> true);
        binding.rvListing.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RequestAdapter();
        binding.rvListing.setAdapter(adapter);
        // Loaded once per created view; returning to a paused fragment does not reload it.
        getRequestList();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Clearing first stops pending replies, which would otherwise write to a binding whose
        // views are gone.
        disposables.clear();
        Utils.hideProgress();
        super.onDestroyView();
    }

    /**
     * Builds a fresh service from ApiClient's client for every call.
     */
    private MymanuTranslateApi api() {
        return ApiClient.getClient(getActivity()).create(MymanuTranslateApi.class);
    }

    private void getRequestList() {
        call(api().getAllFriendRequest(PrefUtils.getUserId(getActivity()), PrefUtils.getApiKey(getActivity()), "2"), true);
    }

    /**
     * Both answers send the request's invite id. With isList false, a success starts a new list
     * call instead of reading the answer's data.
     */
    private void answerRequest(FriendRequestBean.Datum request, boolean accept) {
        String userId = PrefUtils.getUserId(getActivity()), token = PrefUtils.getApiKey(getActivity());
        call(accept ? api().acceptFriendRequestAPI(userId, token, "2", request.getInviteId())
                : api().rejectFriendRequestAPI(userId, token, "2", request.getInviteId()), false);
    }

    /**
     * Runs a request call. For the list call the result fills the list; after an accept or reject
     * the list is requested again.
     */
    private void call(Observable<FriendRequestBean> request, boolean isList) {
        // Checked on every call, so an answer tapped while offline is never sent and the rows stay
        // as they are.
        if (!isOnline(getActivity())) {
            AlertDailogView.showAlert(getActivity(), getString(android.R.string.dialog_alert_title), getString(R.string.please_check_your_internet_connection), getString(R.string.ok), null).show();
            return;
        }
        // Each call shows the dialog and onNext or onError hides it; an accepted request followed
        // by its refresh shows it twice in a row.
        Utils.showProgress(getActivity());
        request.subscribeOn(App.myApp.getSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<FriendRequestBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(FriendRequestBean requestBean) {
                        Utils.hideProgress();
                        if (requestBean.getSuccess()) {
                            if (isList) {
                                requestList.clear();
                                requestList.addAll(requestBean.getData());
                                adapter.notifyDataSetChanged();
                                binding.tvNoRecord.setVisibility(requestList.isEmpty() ? View.VISIBLE : View.GONE);
                            } else {
                                // The answered row stays on screen until this second call returns
                                // and replaces the whole list.
                                getRequestList();
                            }
                        } else if (requestBean.getErrorCode() == 4) {
                            AlertDailogView.showAlert(getActivity(), getString(android.R.string.dialog_alert_title), requestBean.getMessage(), getString(R.string.ok), (tag, buttonIndex, input) -> {
                                new UserStore().setUser(null);
                                Intent intent = new Intent(getActivity(), SplashActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                getActivity().finish();
                            }).show();
                        } else {
                            // Only a failed list call empties the list; a failed accept or reject
                            // keeps the rows and just shows the message.
                            if (isList) {
                                requestList.clear();
                                adapter.notifyDataSetChanged();
                                binding.tvNoRecord.setVisibility(View.VISIBLE);
                            }
                            AlertDailogView.showAlert(getActivity(), getString(android.R.string.dialog_alert_title), requestBean.getMessage(), getString(R.string.ok), null).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.hideProgress();
                        // Any error, whether from the list call or an answer, shows a generic
                        // message and leaves the list unchanged.
                        AlertDailogView.showAlert(getActivity(), getString(android.R.string.dialog_alert_title), getString(R.string.sorry_something_want_to_wrong), getString(R.string.ok), null).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private class RequestAdapter extends RecyclerView.Adapter<RequestAdapter.MyViewHolder> {

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RowFriendRequestBinding rowBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_friend_request, parent, false);
            return new MyViewHolder(rowBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            FriendRequestBean.Datum request = requestList.get(position);
            Context context = holder.itemView.getContext();
            holder.binding.tvUserName.setText(request.getUserName());
            Glide.with(context).load(request.getProfilePicture()).placeholder(R.drawable.profile_grey).into(holder.binding.ivUser);
            // The flag is a GIF asset named by the lower-cased language code. With no code the
            // view is cleared, so a recycled row shows no stale flag.
            if (request.getLanguageCode() != null) {
                Glide.with(context).asGif().placeholder(R.drawable.bg_default_album_art)
                        .load(Uri.parse("file:///android_asset/flags/" + request.getLanguageCode().toLowerCase(Locale.ROOT) + ".gif"))
                        .into(holder.binding.ivFlag);
            } else {
                Glide.with(context).clear(holder.binding.ivFlag);
                holder.binding.ivFlag.setImageDrawable(null);
            }
            // Listeners are set again on each bind, so a recycled row answers the request now
            // bound to it.
            holder.binding.tvAccept.setOnClickListener(v -> answerRequest(request, true));
            holder.binding.tvReject.setOnClickListener(v -> answerRequest(request, false));
        }

        @Override
        public int getItemCount() {
            return requestList.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            private final RowFriendRequestBinding binding;

            MyViewHolder(RowFriendRequestBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
