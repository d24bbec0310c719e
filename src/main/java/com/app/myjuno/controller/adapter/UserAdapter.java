/*
 * Shows users with a check mark, an invite label and a language flag. From each row the user can
 * either invite a non-friend or open a chat with a friend. onBindViewHolder uses isChecked,
 * getIsFriend and getIsInviteSent to decide which widgets appear. Tapping the invite label checks
 * isOnline and then calls inviteFriend. inviteFriend sends the request on the App scheduler and,
 * on success, marks that list item as invited and rebinds the row. Tapping a friend's row builds a
 * GetFriendMessageBean.Datum and starts ChatXMPPActivity. The Context passed in must be an
 * Activity, because the row tap casts it to one.
 */
package com.app.myjuno.controller.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.app.myjuno.controller.group.ChatXMPPActivity;
import com.app.myjuno.databinding.RowFriendListingBinding;
import com.app.myjuno.model.GetFriendMessageBean;
import com.app.myjuno.model.UserBean;
import com.app.myjuno.utils.PrefUtils;
import com.app.myjuno.utils.Utils;
import com.bumptech.glide.Glide;
import com.melrotia.mymanu.login.AlertDailogView;
import com.melrotia.mymanu.login.persist.UserStore;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.MyViewHolder> {

    Context context;
    /**
     * This is the caller's list, held by reference; inviteFriend changes its items in place.
     */
    List<UserBean.Datum> userDataList;

    LayoutInflater inflter;
    private LayoutInflater layoutInflater;
    private int numberOfPeopleSelected = 0;


    public UserAdapter(Context context, int numberOfEventSelected, List<UserBean.Datum> userDataList) {
        this.context = context;
        this.userDataList = userDataList;
        inflter = (LayoutInflater.from(context));
        // This only stores the constructor argument in the field.
        this.numberOfPeopleSelected = numberOfEventSelected;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RowFriendListingBinding binding;

        public MyViewHolder(RowFriendListingBinding rowFriendListingBinding) {
            super(rowFriendListingBinding.getRoot());
            binding = rowFriendListingBinding;
        }

        public void setOnClickListener(View.OnClickListener onClickListener) {
            itemView.setOnClickListener(onClickListener);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }

        RowFriendListingBinding binding = DataBindingUtil.inflate(layoutInflater,
                R.layout.row_friend_listing, parent, false);

        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        UserBean.Datum user = userDataList.get(position);

        // Visibility is set in both branches because a recycled holder would otherwise keep the
        // last row's check mark.
        if (user.isChecked()) {
            holder.binding.ivCheck.setVisibility(View.VISIBLE);
        } else {
            holder.binding.ivCheck.setVisibility(View.GONE);
        }

        // A getIsFriend of 0 means the invite label is shown. Inside that case, a getIsInviteSent
        // of 0 gives a white "invite" button on a rounded background, and any other value gives
        // red "invited" text with no background. A nonzero getIsFriend hides the label.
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
        // The flag is flags/<code>.gif with the code lower-cased. When there is no code, the Glide
        // request and image are cleared so a recycled row does not show an old flag.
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

        // The listener is set again on every bind so it captures this row's user and position. It
        // only acts while no invite has been sent. After a successful invite the row is rebound
        // with isInviteSent set to 1, so later taps do nothing.
        holder.binding.tvInviteState.setOnClickListener(view -> {
            if (user.getIsInviteSent() == 0) {
                // When offline, an alert is shown and no request is sent.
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
            // Only rows where getIsFriend is nonzero open a chat. Non-friend rows ignore taps on
            // the body of the row.
            if (user.getIsFriend() != 0) {
                Utils.hideKeyboard((Activity) context);
                UserStore userStore = new UserStore();
                // The chat is opened only if the stored logged-in user has a language code;
                // otherwise the tap does nothing.
                if (userStore.getUser().getLanguage_code() != null) {
                    Random random = new Random();
                    // nextInt(100) returns 0 to 99, so adding 1 gives a value from 1 to 100. It is
                    // sent as a string extra named "random_id".
                    int random_id = random.nextInt(100) + 1;
                    GetFriendMessageBean.Datum friendDetails = new GetFriendMessageBean.Datum();
                    // The sender is the logged-in user from UserStore. The receiver and friend_id
                    // are both this row's user id.
                    friendDetails.setSenderId(userStore.getUser().getUserId());
                    friendDetails.setReceiverId(user.getUserId());
                    friendDetails.setFriendGroupId(user.getFriend_group_id());
                    friendDetails.setUserName(user.getUserName());
                    friendDetails.setProfilePicture(user.getProfilePicture());
                    friendDetails.setLanguageCode(user.getLanguageCode());
                    friendDetails.setFriend_id(user.getUserId());
                    // The bean goes into the Intent whole under "friendBean", so
                    // GetFriendMessageBean.Datum must be a type that putExtra accepts.
                    context.startActivity(new Intent(context, ChatXMPPActivity.class).putExtra("friendBean", friendDetails).putExtra("random_id", Integer.toString(random_id)));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return userDataList.size();
    }

    /**
     * Builds the request form from the logged-in user id and token read from PrefUtils, the target
     * user id, and application_type "2". position is the row index captured at bind time.
     */
    private void inviteFriend(Context context, String invite_to_id, final int position) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", PrefUtils.getUserId(context));
        params.put("invite_to_id", invite_to_id);
        params.put("login_access_token", PrefUtils.getApiKey(context));
        params.put("application_type", "2");

        MymanuTranslateApi apiService = ApiClient.getClient(context).create(MymanuTranslateApi.class);
        // The progress indicator is shown before subscribing. onNext and onError each hide it
        // again.
        Utils.showProgress(context);
        // The request runs on App.myApp's scheduler and results come back on the main thread. This
        // is needed because the callbacks change userDataList and call notifyItemChanged, which
        // must happen on the UI thread.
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
                        // On success, the item at the captured position is marked invited, the
                        // server's message is shown, and notifyItemChanged makes onBindViewHolder
                        // switch the label to "invited". On failure, only the message is shown and
                        // the row stays the same.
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
                        // The alert shows the trimmed localized message when there is one;
                        // otherwise it shows the exception's toString.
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
     * Any exception thrown while looking up the connectivity service is caught and reported as
     * offline (false).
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
