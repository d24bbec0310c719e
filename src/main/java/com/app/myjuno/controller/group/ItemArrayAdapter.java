/*
 * Shows group members in a RecyclerView, one row per member with name, profile picture and
 * language flag. setNames swaps the whole list and redraws. onCreateViewHolder inflates the layout
 * id given to the constructor, and onBindViewHolder fills each row and passes taps on it to the
 * hosting chat activity.
 */
package com.app.myjuno.controller.group;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.R;
import com.app.myjuno.model.GroupBean;
import com.app.myjuno.view.EqualCircleImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ItemArrayAdapter extends RecyclerView.Adapter<ItemArrayAdapter.ViewHolder> {
    /**
     * Starts empty, and setNames refills this same instance in place instead of replacing it.
     */
    public List<GroupBean.MemberInfo> itemList = new ArrayList<>();
    private int listItemLayout;
    private Context context;
    private View.OnClickListener clickListener;

    public ItemArrayAdapter(Context context, int layoutId, View.OnClickListener onClickListener) {
        this.context = context;
        listItemLayout = layoutId;
        clickListener = onClickListener;

    }

    @Override
    public int getItemCount() {
        return itemList == null ? 0 : itemList.size();
    }

    /**
     * Copies the given members into the existing list, so later changes to the caller's list show
     * only after another setNames call.
     */
    public void setNames(List<GroupBean.MemberInfo> names) {
        this.itemList.clear();
        this.itemList.addAll(names);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(listItemLayout, parent, false);
        ViewHolder myViewHolder = new ViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int listPosition) {
        final GroupBean.MemberInfo memberInfo = itemList.get(listPosition);
        holder.item.setText(memberInfo.getUserName());

        Glide.with(context)
                .load(memberInfo.getProfilePicture())
                .placeholder(R.drawable.profile_grey)
                .into(holder.ivUser);

        if(memberInfo.getLanguageCode() != null)
            Glide.with(context)
                    .asGif()
                    .placeholder(R.drawable.bg_default_album_art)
                    .load(Uri.parse("file:///android_asset/flags/" + memberInfo.getLanguageCode().toLowerCase(Locale.ROOT) + ".gif"))
                    .into(holder.ivFlag);
        else {
            // Cancelling any pending load and clearing the drawable keeps a recycled row from
            // showing the previous member's flag.
            Glide.with(context).clear(holder.ivFlag);
            holder.ivFlag.setImageDrawable(null);
        }

        // The cast requires the view's context to be a ChatXMPPActivity. The tapped member's user
        // name is passed to its onItemClickCalled.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ChatXMPPActivity) v.getContext()).onItemClickCalled(memberInfo.getUserName());
            }
        });
    }


    /**
     * Holds the name label and the two round images looked up once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView item;
        public EqualCircleImageView ivUser, ivFlag;

        public ViewHolder(View itemView) {
            super(itemView);
            item = (TextView) itemView.findViewById(R.id.tvUserName);
            ivUser = (EqualCircleImageView) itemView.findViewById(R.id.ivUser);
            ivFlag = (EqualCircleImageView) itemView.findViewById(R.id.ivFlag);
        }
    }
}
