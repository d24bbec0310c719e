/*
 * Friend picker for CreateGroupUserSelectActivity, whose public selectedUserList this adapter
 * edits directly. Because of that, the context must be that activity. Tapping a row flips the
 * bean's checked flag, adds the friend to that list or removes every entry with the same user id,
 * reports the new list size through the listener and redraws the row. getModifyList reads the
 * beans' flags rather than the activity's list. numberOfPeopleSelected holds the last reported
 * count, or the value set from outside.
 */
package com.app.myjuno.controller.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.R;
import com.app.myjuno.controller.CreateGroupUserSelectActivity;
import com.app.myjuno.databinding.RowUserListingBinding;
import com.app.myjuno.model.FriendBean;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FriendListAdapter extends RecyclerView.Adapter<FriendListAdapter.MyViewHolder> {
    List<FriendBean.Datum> friendDataList;

    Context context;
    LayoutInflater inflter;
    private LayoutInflater layoutInflater;
    private FriendListAdapter.OnItemCheckListener onItemCheckListener;
    /**
     * Tracks the size of selectedUserList after each tap; it starts at the count given to the
     * constructor.
     */
    private int numberOfPeopleSelected = 0;

    public FriendListAdapter(Context applicationContext, int numberOfSelected, List<FriendBean.Datum> countryList, FriendListAdapter.OnItemCheckListener onItemCheckListener) {
        this.context = applicationContext;
        this.friendDataList = countryList;
        inflter = (LayoutInflater.from(applicationContext));
        this.onItemCheckListener = onItemCheckListener;
        this.numberOfPeopleSelected = numberOfSelected;
    }

    @Override
    public FriendListAdapter.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        RowUserListingBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.row_user_listing, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final FriendBean.Datum bean = friendDataList.get(position);

        // The check mark comes from the bean's own flag, so a selection stays visible after the
        // row scrolls away and back.
        if (bean.isChecked()) {
            holder.binding.ivCheck.setVisibility(View.VISIBLE);
        } else {
            holder.binding.ivCheck.setVisibility(View.GONE);
        }
        holder.binding.tvUserName.setText(bean.getUserName());

        Glide.with(context)
                .load(bean.getProfilePicture())
                .placeholder(R.drawable.profile_grey)
                .into(holder.binding.ivUser);

        // A code of "FR" loads flags/fr.gif from assets; with no code, the load is cancelled and
        // the image cleared so recycled rows show no stale flag.
        if (bean.getLanguageCode() != null) {
            Glide.with(context)
                    .asGif()
                    .placeholder(R.drawable.bg_default_album_art)
                    .load(Uri.parse("file:///android_asset/flags/" + bean.getLanguageCode().toLowerCase(Locale.ROOT) + ".gif"))
                    .into(holder.binding.ivFlag);
        } else {
            Glide.with(context).clear(holder.binding.ivFlag);
            holder.binding.ivFlag.setImageDrawable(null);
        }

        holder.binding.llMainHolder.setOnClickListener(v -> {
            // friendDataList.get(position) and bean are the same object here, so after the toggle
            // bean.isChecked() already holds the new state.
            friendDataList.get(position).setChecked(!bean.isChecked());
            if (bean.isChecked()) {
                ((CreateGroupUserSelectActivity) context).selectedUserList.add(friendDataList.get(position));
                numberOfPeopleSelected = ((CreateGroupUserSelectActivity) context).selectedUserList.size();
                onItemCheckListener.onItemCheck(numberOfPeopleSelected);
            } else {
                // Matches are gathered first and removed afterwards, because removing while
                // iterating would throw ConcurrentModificationException. Ids compare
                // case-insensitively, so "U1" and "u1" both go.
                List<FriendBean.Datum> list = new ArrayList<>();
                for (FriendBean.Datum datumn : ((CreateGroupUserSelectActivity) context).selectedUserList) {
                    if (datumn.getUserId().equalsIgnoreCase(friendDataList.get(position).getUserId()))
                        list.add(datumn);
                }
                ((CreateGroupUserSelectActivity) context).selectedUserList.removeAll(list);
                numberOfPeopleSelected = ((CreateGroupUserSelectActivity) context).selectedUserList.size();
                onItemCheckListener.onItemCheck(numberOfPeopleSelected);
            }
            // Rebinds just this row so the check mark follows the new state.
            notifyItemChanged(position);
        });
    }

    /**
     * Builds a new list of checked beans in adapter order; the list is empty when nothing is
     * checked.
     */
    public List<FriendBean.Datum> getModifyList() {
        List<FriendBean.Datum> modifyList = new ArrayList<>();
        for (int i = 0; i < friendDataList.size(); i++) {
            if (friendDataList.get(i).isChecked()) {
                modifyList.add(friendDataList.get(i));
            }
        }
        return modifyList;
    }

    @Override
    public int getItemCount() {
        return friendDataList.size();
    }

    /**
     * Only overwrites the counter; it neither notifies the listener nor redraws any rows.
     */
    public void setEventNumberSelected(int numberOfPeopleSelected) {
        this.numberOfPeopleSelected = numberOfPeopleSelected;
    }

    public interface OnItemCheckListener {
        /**
         * Receives the size of selectedUserList after each check or uncheck.
         */
        void onItemCheck(int numberOfPeopleSelected);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RowUserListingBinding binding;

        public MyViewHolder(RowUserListingBinding rowChannelsWithLatestChatBinding) {
            super(rowChannelsWithLatestChatBinding.getRoot());
            this.binding = rowChannelsWithLatestChatBinding;
        }

        /**
         * Sets a listener on the whole row view, apart from the llMainHolder listener set in
         * onBindViewHolder.
         */
        public void setOnClickListener(View.OnClickListener onClickListener) {
            itemView.setOnClickListener(onClickListener);
        }
    }
}
