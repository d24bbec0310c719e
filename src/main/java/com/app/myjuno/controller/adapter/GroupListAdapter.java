/*
 * Shows each group as a RecyclerView row with its name, its image, up to three member avatars and
 * an overflow count, and sends taps to other screens. The constructor keeps the given list itself
 * rather than a copy, so the rows follow whatever the caller later puts in it once the caller
 * notifies the adapter. onBindViewHolder reads one GroupBean.Datum per position and sets the
 * visibility of every row view explicitly, because holders are recycled. It also attaches two
 * listeners. The edit icon opens a popup whose edit item starts ManageGroupActivity. A tap on the
 * row starts either the language screen or the chat screen, throttled by one click time shared by
 * all rows.
 */
package com.app.myjuno.controller.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.R;
import com.app.myjuno.controller.group.ChatXMPPActivity;
import com.app.myjuno.controller.group.ManageGroupActivity;
import com.app.myjuno.controller.setting.Language_Activity;
import com.app.myjuno.databinding.RowGroupListBinding;
import com.app.myjuno.model.GroupBean;
import com.app.myjuno.utils.PrefUtils;
import com.bumptech.glide.Glide;
import com.melrotia.mymanu.login.persist.UserStore;

import java.util.List;

public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.MyViewHolder> {

    Context context;
    private List<GroupBean.Datum> groupList;
    LayoutInflater inflter;
    private LayoutInflater layoutInflater;
    /**
     * Holds the time of the last accepted row tap, in elapsedRealtime milliseconds. The adapter
     * keeps one value for every row, so a tap on any row blocks taps on all rows for the next 3000
     * ms.
     */
    long lastClickTime = 0;


    public GroupListAdapter(Context context, List<GroupBean.Datum> groupList1) {
        this.context = context;
        this.groupList = groupList1;
        this.inflter = LayoutInflater.from(context);
        lastClickTime = 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // The inflater is created once from the parent's context on first use and reused for every
        // later row.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(viewGroup.getContext());
        }

        RowGroupListBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.row_group_list, viewGroup, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int position) {
        GroupBean.Datum groupBean = groupList.get(position);
        // Only the group owner sees the edit icon: the stored user id must equal the group's owner
        // id. Otherwise the icon is set to GONE, so a recycled row from an owned group doesn't
        // keep showing it.
        if (PrefUtils.getUserId(context).equals(groupBean.getGroupOwnerId()))
            myViewHolder.binding.ivEditGroup.setVisibility(View.VISIBLE);
        else myViewHolder.binding.ivEditGroup.setVisibility(View.GONE);

        // Each branch sets all four avatar-related views, because a recycled holder may still
        // carry the visibility from a group with a different member count.
        if (groupBean.getMemberInfo().size() > 0) {
            if (groupBean.getMemberInfo().size() == 1) {

                myViewHolder.binding.ivFirstUser.setVisibility(View.VISIBLE);
                myViewHolder.binding.ivSecondUser.setVisibility(View.GONE);
                myViewHolder.binding.ivThirdUser.setVisibility(View.GONE);
                myViewHolder.binding.llCount.setVisibility(View.GONE);

                Glide.with(context).load(groupBean.getMemberInfo().get(0).getProfilePicture()).placeholder(R.drawable.profile_grey).into(myViewHolder.binding.ivFirstUser);

            } else if (groupBean.getMemberInfo().size() == 2) {
                myViewHolder.binding.ivFirstUser.setVisibility(View.VISIBLE);
                myViewHolder.binding.ivSecondUser.setVisibility(View.VISIBLE);
                myViewHolder.binding.ivThirdUser.setVisibility(View.GONE);
                myViewHolder.binding.llCount.setVisibility(View.GONE);

                Glide.with(context).load(groupBean.getMemberInfo().get(0).getProfilePicture()).placeholder(R.drawable.profile_grey).into(myViewHolder.binding.ivFirstUser);

                Glide.with(context).load(groupBean.getMemberInfo().get(1).getProfilePicture()).placeholder(R.drawable.profile_grey).into(myViewHolder.binding.ivSecondUser);

            } else if (groupBean.getMemberInfo().size() == 3) {

                myViewHolder.binding.ivFirstUser.setVisibility(View.VISIBLE);
                myViewHolder.binding.ivSecondUser.setVisibility(View.VISIBLE);
                myViewHolder.binding.ivThirdUser.setVisibility(View.VISIBLE);
                myViewHolder.binding.llCount.setVisibility(View.GONE);

                Glide.with(context).load(groupBean.getMemberInfo().get(0).getProfilePicture()).placeholder(R.drawable.profile_grey).into(myViewHolder.binding.ivFirstUser);

                Glide.with(context).load(groupBean.getMemberInfo().get(1).getProfilePicture()).placeholder(R.drawable.profile_grey).into(myViewHolder.binding.ivSecondUser);

                Glide.with(context).load(groupBean.getMemberInfo().get(2).getProfilePicture()).placeholder(R.drawable.profile_grey).into(myViewHolder.binding.ivThirdUser);

            } else {

                // With four or more members, the first three avatars show and the badge counts the
                // rest. For example, 5 members gives three pictures and the text "2+".
                myViewHolder.binding.ivFirstUser.setVisibility(View.VISIBLE);
                myViewHolder.binding.ivSecondUser.setVisibility(View.VISIBLE);
                myViewHolder.binding.ivThirdUser.setVisibility(View.VISIBLE);
                myViewHolder.binding.llCount.setVisibility(View.VISIBLE);

                Glide.with(context).load(groupBean.getMemberInfo().get(0).getProfilePicture()).placeholder(R.drawable.profile_grey).into(myViewHolder.binding.ivFirstUser);

                Glide.with(context).load(groupBean.getMemberInfo().get(1).getProfilePicture()).placeholder(R.drawable.profile_grey).into(myViewHolder.binding.ivSecondUser);

                Glide.with(context).load(groupBean.getMemberInfo().get(2).getProfilePicture()).placeholder(R.drawable.profile_grey).into(myViewHolder.binding.ivThirdUser);

                myViewHolder.binding.tvUserCount.setText((groupBean.getMemberInfo().size() - 3) + "+");


            }


        } else {
            // With no members, every avatar and the count badge are hidden and no Glide load runs.
            myViewHolder.binding.ivFirstUser.setVisibility(View.GONE);
            myViewHolder.binding.ivSecondUser.setVisibility(View.GONE);
            myViewHolder.binding.ivThirdUser.setVisibility(View.GONE);
            myViewHolder.binding.llCount.setVisibility(View.GONE);
        }
        myViewHolder.binding.tvGroupName.setText(groupBean.getGroupName());
        Glide.with(context).load(groupBean.getGroupImage()).placeholder(R.drawable.bg_default_album_art).into(myViewHolder.binding.ivGroupImage);


        // A new listener replaces the old one on every bind, so the captured groupBean always
        // matches the row's current data.
        myViewHolder.binding.ivEditGroup.setOnClickListener(view -> {
            PopupMenu popup = new PopupMenu(context, view);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.popup_edit, popup.getMenu());
            popup.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.edit) {
                    // The whole Datum is passed as the "groupBean" extra for the management screen
                    // to read.
                    context.startActivity(new Intent(context, ManageGroupActivity.class).putExtra("groupBean", groupBean));
                }
                return true;
            });
            popup.show();

        });

        myViewHolder.binding.mainLayout.setOnClickListener(view -> {
            // Taps that come less than 3000 ms after the last accepted one are ignored. For
            // example, after an accepted tap at 8000 ms, a tap at 10000 ms returns here, while a
            // tap at 11500 ms goes through.
            if (SystemClock.elapsedRealtime() - lastClickTime < 3000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            // A user with no language code is sent to Language_Activity with type "chat" and the
            // group. A user who has a code opens the chat screen directly.
            if (new UserStore().getUser().getLanguage_code() == null)
                context.startActivity(new Intent(context, Language_Activity.class).putExtra("type", "chat").putExtra("groupBean", groupBean));
            else
                context.startActivity(new Intent(context, ChatXMPPActivity.class).putExtra("groupBean", groupBean));
        });
    }

    @Override
    public int getItemCount() {
        // Reads the shared list's size on each call, so the row count follows caller changes once
        // a notify call triggers a refresh.
        return groupList.size();
    }

    /**
     * Keeps the row's data binding, so onBindViewHolder can reach its views without looking them
     * up.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RowGroupListBinding binding;

        public MyViewHolder(@NonNull RowGroupListBinding v) {
            super(v.getRoot());
            binding = v;
        }

        public void setOnClickListener(View.OnClickListener onClickListener) {
            itemView.setOnClickListener(onClickListener);
        }
    }

}
