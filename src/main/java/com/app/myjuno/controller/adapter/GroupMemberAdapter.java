/*
 * Lists the people picked for a group as RecyclerView rows with a picture, a name and a language
 * flag, and lets each person be removed after a confirmation dialog. The adapter edits the list
 * handed to its constructor in place, and getModifyList returns that same list, so callers read
 * the current selection back from it. When the last entry is removed, the label view passed in is
 * hidden.
 */
package com.app.myjuno.controller.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.R;
import com.app.myjuno.databinding.RowGroupMemberBinding;
import com.app.myjuno.model.FriendBean;
import com.bumptech.glide.Glide;
import com.melrotia.mymanu.login.AlertDailogView;

import java.util.List;
import java.util.Locale;

public class GroupMemberAdapter extends RecyclerView.Adapter<GroupMemberAdapter.MyViewHolder> {

    private LayoutInflater layoutInflater;
    private OnItemCheckListener onItemCheckListener;
    LayoutInflater inflter;
    List<FriendBean.Datum> selectedList;
    Context context;
    private AppCompatTextView tvLabel;
    /**
     * Picks which of the two dialog calls the remove handler makes. As written, both calls show
     * the same dialog and remove the entry the same way.
     */
    private boolean fromEvent = false;

    public GroupMemberAdapter(Context context, List<FriendBean.Datum> friendBeanList, boolean fromEvent, AppCompatTextView tvLabel) {
        this.context = context;
        this.selectedList = friendBeanList;
        inflter = (LayoutInflater.from(context));
        this.fromEvent = fromEvent;
        this.tvLabel = tvLabel;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(viewGroup.getContext());
        }

        RowGroupMemberBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.row_group_member, viewGroup, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int position) {
        FriendBean.Datum friendBean = selectedList.get(position);

        Glide.with(context).load(friendBean.getProfilePicture()).placeholder(R.drawable.profile_grey).into(myViewHolder.binding.ivUser);
        myViewHolder.binding.tvUserName.setText(friendBean.getUserName());
        if (friendBean.getLanguageCode() != null) {
            Glide.with(context).asGif().placeholder(R.drawable.bg_default_album_art).load(Uri.parse("file:///android_asset/flags/" + friendBean.getLanguageCode().toLowerCase(Locale.ROOT) + ".gif")).into(myViewHolder.binding.ivFlag);
        } else {
            // Without a code, any pending load is cancelled and the image is cleared, so a
            // recycled row doesn't show the previous member's flag.
            Glide.with(context).clear(myViewHolder.binding.ivFlag);
            myViewHolder.binding.ivFlag.setImageDrawable(null);
        }

        myViewHolder.binding.ivRemove.setOnClickListener(view -> {
            if (fromEvent) {
                AlertDailogView.showAlert(context, context.getResources().getString(android.R.string.dialog_alert_title), context.getResources().getString(R.string.dialog_remove_user), context.getResources().getString(R.string.yes), true, context.getResources().getString(R.string.cancel), new AlertDailogView.OnCustPopUpDialogButoonClickListener() {
                    @Override
                    public void OnButtonClick(int tag, int buttonIndex, String input) {
                        // Only button index 1 removes the entry; any other button just closes the
                        // dialog.
                        if (buttonIndex == 1) {
                            try {
                                selectedList.remove(position);
                                // notifyItemRemoved animates the row away. notifyItemRangeChanged
                                // then rebinds the rows from this position onward, so their remove
                                // listeners capture their new positions.
                                notifyItemRemoved(position);
                                notifyItemRangeChanged(position, getItemCount());
                                // Once the list is empty, the label passed to the constructor is
                                // hidden.
                                if (selectedList.size() == 0)
                                    tvLabel.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                    }
                }, 1).show();
            } else {
                AlertDailogView.showAlert(context, context.getResources().getString(android.R.string.dialog_alert_title), context.getResources().getString(R.string.dialog_remove_user), context.getResources().getString(R.string.yes), true, context.getResources().getString(R.string.cancel), new AlertDailogView.OnCustPopUpDialogButoonClickListener() {
                    @Override
                    public void OnButtonClick(int tag, int buttonIndex, String input) {
                        if (buttonIndex == 1) {
                            try {
                                selectedList.remove(position);
                                notifyItemRemoved(position);
                                notifyItemRangeChanged(position, getItemCount());
                                if (selectedList.size() == 0)
                                    tvLabel.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                    }
                }, 1).show();
            }

        });


    }


    @Override
    public int getItemCount() {
        return selectedList.size();
    }

    public interface OnItemCheckListener {
        void onItemCheck(int position);
    }

    /**
     * Returns the same list instance the adapter removes from, not a copy, so it reflects every
     * confirmed removal.
     */
    public List<FriendBean.Datum> getModifyList() {
        return selectedList;
    }

    /**
     * Keeps the row's data binding, so onBindViewHolder can set the picture, name, flag and remove
     * button directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RowGroupMemberBinding binding;

        public MyViewHolder(@NonNull RowGroupMemberBinding v) {
            super(v.getRoot());
            binding = v;
        }

        public void setOnClickListener(View.OnClickListener onClickListener) {
            itemView.setOnClickListener(onClickListener);
        }
    }

}
