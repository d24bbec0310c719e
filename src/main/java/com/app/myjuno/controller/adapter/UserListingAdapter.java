/*
 * Lists users for building a group. Each row shows a check mark, an invite label and a language
 * flag. Tapping a row toggles its selection and keeps the activity's selectedUserList in step by
 * adding or removing a FriendBean.Datum copy. After each toggle, the new list size is sent to
 * OnItemCheckListener. Tapping the invite label works the same as in the friend list: an isOnline
 * check, then inviteFriend, which marks the item invited and rebinds it. The Context must be a
 * CreateGroupUserSelectActivity, because row taps cast it and read its public selectedUserList.
 */
package com.app.myjuno.controller.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.App;
import com.app.myjuno.R;
import com.app.myjuno.api.ApiClient;
import com.app.myjuno.api.MymanuTranslateApi;
import com.app.myjuno.controller.CreateGroupUserSelectActivity;
import com.app.myjuno.databinding.RowUserListingBinding;
import com.app.myjuno.model.FriendBean;
import com.app.myjuno.model.UserBean;
import com.app.myjuno.utils.PrefUtils;
import com.app.myjuno.utils.Utils;
import com.bumptech.glide.Glide;
import com.melrotia.mymanu.login.AlertDailogView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class UserListingAdapter extends RecyclerView.Adapter<UserListingAdapter.MyViewHolder> {

    Context context;
    /**
     * This is the caller's list, held by reference. Row taps and invite results change its items
     * in place.
     */
    List<UserBean.Datum> userDataList;

    LayoutInflater inflter;
    private LayoutInflater layoutInflater;
    private OnItemCheckListener onItemCheckListener;
    /**
     * This holds the last count sent to the listener. Each tap recomputes it from
     * selectedUserList.size(), so values set from outside only last until the next toggle.
     */
    private int numberOfPeopleSelected = 0;

    /**
     * onItemCheckListener must not be null, because every row tap calls it without a check.
     */
    public UserListingAdapter(Context context, int numberOfEventSelected, List<UserBean.Datum> userDataList, final OnItemCheckListener onItemCheckListener) {
        this.context = context;
        this.userDataList = userDataList;
        inflter = (LayoutInflater.from(context));
        this.onItemCheckListener = onItemCheckListener;
        this.numberOfPeopleSelected = numberOfEventSelected;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RowUserListingBinding binding;

        public MyViewHolder(RowUserListingBinding rowUserListingBinding) {
            super(rowUserListingBinding.getRoot());
            binding = rowUserListingBinding;
        }

        public void setOnClickListener(View.OnClickListener onClickListener) {
            itemView.setOnClickListener(onClickListener);
        }
    }

    /**
     * The row tap calls this with the current size of selectedUserList, not with a row index.
     */
    public interface OnItemCheckListener {
        void onItemCheck(int position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }

        RowUserListingBinding binding = DataBindingUtil.inflate(layoutInflater,
                R.layout.row_user_listing, parent, false);

        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        UserBean.Datum user = userDataList.get(position);

        // Both branches are needed because recycled holders keep the previous row's visibility.
        if (user.isChecked()) {
            holder.binding.ivCheck.setVisibility(View.VISIBLE);
        } else {
            holder.binding.ivCheck.setVisibility(View.GONE);
        }

        // A getIsFriend of 0 shows the invite label. A getIsInviteSent of 0 gives a white "invite"
        // button, and any other value gives red "invited" text with no background. Friends get no
        // label.
        if (user.getIsFriend() == 0) {
            holder.binding.tvInviteState.setVisibility(View.VISIBLE);
            if (user.getIsInviteSent() == 0) {
                holder.binding.tvInviteState.setBackgroundResource(R.drawable.rounded_btn);
                holder.binding.tvInviteState.setText(R.string.invite);
                holder.binding.tvInviteState.setTextColor(Color.WHITE);
            } else {
                holder.binding.tvInviteState.setBackground(null);
                holder.binding.tvInviteState.setText(R.string.invited);
                holder.binding.tvInviteState.setTextColor(Color.RED);
            }
        } else {
            holder.binding.tvInviteState.setVisibility(View.GONE);
        }
        holder.binding.tvUserName.setText(user.getUserName());

        Glide.with(context)
                .load(user.getProfilePicture())
                .placeholder(R.drawable.profile_grey).into(holder.binding.ivUser);
        // The flag is loaded from flags/<lower-cased code>.gif. A null code clears both the
        // request and the image so a recycled row shows no stale flag.
        if (user.getLanguageCode() != null) {
            Glide
                    .with(context)
                    .asGif()
                    .placeholder(R.drawable.bg_default_album_art)
                    .load(Uri.parse("file:///android_asset/flags/" + (user.getLanguageCode()).toLowerCase(Locale.ROOT) + ".gif"))
                    .into(holder.binding.ivFlag);
        } else {
            Glide.with(context).clear(holder.binding.ivFlag);
            holder.binding.ivFlag.setImageDrawable(null);
        }

        // This only acts while no invite has been sent. A successful invite rebinds the row with
        // isInviteSent set to 1, which stops further requests.
        holder.binding.tvInviteState.setOnClickListener(view -> {
            if (user.getIsInviteSent() == 0) {
                if (isOnline(context))
                    inviteFriend(context, user.getUserId(), position);
                else
                    AlertDailogView.showAlert(context, context.getResources().getString(android.R.string.dialog_alert_title),
                                    context.getResources().getString(R.string.please_check_your_internet_connection),
                                    context.getResources().getString(R.string.ok), null)
                            .show();
            }
        });
        holder.binding.llMainHolder.setOnClickListener(view -> {
            List<FriendBean.Datum> removeList = new ArrayList<>();

            // This flips the flag on the item at the bound position. user was read from that same
            // slot at bind time, so the isChecked test below sees the new state.
            userDataList.get(position).setChecked(!user.isChecked());
            if(user.isChecked()){
                // The new selection is copied into a FriendBean.Datum. Invite id, is-friend and
                // friendship date are set to empty strings.
                FriendBean.Datum friendBean = new FriendBean.Datum(); // Saving the selected user details into FriendBean.Datum model
                friendBean.setUserId(userDataList.get(position).getUserId());
                friendBean.setProfilePicture(userDataList.get(position).getProfilePicture());
                friendBean.setUserName(userDataList.get(position).getUserName());
                friendBean.setLanguageCode(userDataList.get(position).getLanguageCode());
                friendBean.setInviteId("");
                friendBean.setIsFriend("");
                friendBean.setFriendshipDate("");
                ((CreateGroupUserSelectActivity)context).selectedUserList.add(friendBean);
                // The count is the list size after the add. For example, with two users already
                // selected, 3 is passed to onItemCheck.
                numberOfPeopleSelected = ((CreateGroupUserSelectActivity)context).selectedUserList.size();
                onItemCheckListener.onItemCheck(numberOfPeopleSelected);
            }else{
                // Deselecting matches entries by user id, ignoring case. Matches are collected
                // into removeList and removed after the loop, because removing inside a for-each
                // would throw ConcurrentModificationException. If there are duplicates with the
                // same id, all of them are removed.
                for (FriendBean.Datum item : ((CreateGroupUserSelectActivity)context).selectedUserList) {
                    if (item.getUserId().equalsIgnoreCase(userDataList.get(position).getUserId())){
                        removeList.add(item);
                    }
                }
                ((CreateGroupUserSelectActivity)context).selectedUserList.removeAll(removeList);
                // The count is recomputed after the removal. For example, going from 3 selected to
                // 2 passes 2 to onItemCheck.
                numberOfPeopleSelected = ((CreateGroupUserSelectActivity)context).selectedUserList.size();
                onItemCheckListener.onItemCheck(numberOfPeopleSelected);
            }
            // The row is rebound so the check mark matches the toggled isChecked value.
            notifyItemChanged(position);
        });
    }

    /**
     * Returns a new list holding only the checked items, in adapter order. It is empty when
     * nothing is checked, and it does not read selectedUserList.
     */
    public List<UserBean.Datum> getUserModifyList() {
        List<UserBean.Datum> list = new ArrayList<>();
        for (int i = 0; i < userDataList.size(); i++) {
            if (userDataList.get(i).isChecked()) {
                list.add(userDataList.get(i));
            }
        }
        return list;
    }

    @Override
    public int getItemCount() {
        return userDataList.size();
    }

    /**
     * Builds the form from the logged-in user id and token in PrefUtils, the target user id, and
     * application_type "2". Then it subscribes on App.myApp's scheduler.
     */
    private void inviteFriend(Context context, String invite_to_id, final int position) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", PrefUtils.getUserId(context));
        params.put("invite_to_id", invite_to_id);
        params.put("login_access_token", PrefUtils.getApiKey(context));
        params.put("application_type", "2");

        MymanuTranslateApi apiService = ApiClient.getClient(context).create(MymanuTranslateApi.class);
        Utils.showProgress(context);
        apiService.inviteFriend(params)
                .subscribeOn(App.myApp.getSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<UserBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UserBean userBean) {
                        Utils.hideProgress();
                        // On success, the captured position is marked invited, the server message
                        // is shown, and the row is rebound as "invited". On failure, only the
                        // message is shown.
                        if (userBean.getSuccess()) {
                            userDataList.get(position).setIsInviteSent(1);
                            AlertDailogView.showAlert(context, context.getResources().getString(android.R.string.dialog_alert_title),
                                            userBean.getMessage(),
                                            context.getResources().getString(R.string.ok), null)
                                    .show();
                            notifyItemChanged(position);

                        } else {
                            AlertDailogView.showAlert(context, context.getResources().getString(android.R.string.dialog_alert_title),
                                            userBean.getMessage(),
                                            context.getResources().getString(R.string.ok), null)
                                    .show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.hideProgress();
                        // The trimmed localized message is used when there is one; otherwise the
                        // exception's toString is shown.
                        AlertDailogView.showAlert(context, context.getResources().getString(android.R.string.dialog_alert_title),
                                        e.getLocalizedMessage() != null ? e.getLocalizedMessage().trim() : e.toString(),
                                        context.getResources().getString(R.string.ok), null)
                                .show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * This overwrites the stored count. The next row toggle replaces it with the size of
     * selectedUserList.
     */
    public void setEventNumberSelected(int numberOfPeopleSelected) {
        this.numberOfPeopleSelected = numberOfPeopleSelected;
    }

    /**
     * Any exception thrown while getting the connectivity service is reported as offline (false).
     */
    public boolean isOnline(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
            // null when there is no active network
            return (netInfo != null && netInfo.isConnected());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
