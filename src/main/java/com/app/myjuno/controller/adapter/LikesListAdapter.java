/*
 * Shows the users in a likes list; each data-bound row_likes_listing row holds a user name and a
 * profile picture loaded with Glide.
 */
package com.app.myjuno.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.R;
import com.app.myjuno.databinding.RowLikesListingBinding;
import com.app.myjuno.model.LikeBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class LikesListAdapter extends RecyclerView.Adapter<LikesListAdapter.MyViewHolder> {

    LayoutInflater inflter;
    Context context;
    /**
     * Held by reference, so changes made by the caller appear only after the adapter is notified.
     */
    List<LikeBean.Datum> likeList;
    private LayoutInflater layoutInflater;

    public LikesListAdapter(Context context, List<LikeBean.Datum> likeList) {
        this.context = context;
        this.likeList = likeList;

        inflter = (LayoutInflater.from(context));
    }


    @Override
    public LikesListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created once from the parent's context and reused for every later row.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        RowLikesListingBinding binding = DataBindingUtil.inflate(
                layoutInflater, R.layout.row_likes_listing, parent, false);
        return new LikesListAdapter.MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final LikesListAdapter.MyViewHolder holder, final int position) {
        final LikeBean.Datum bean = likeList.get(position);

        holder.binding.tvUserName.setText(bean.getUserName());

        // The placeholder art stays in the row until the profile picture has loaded.
        Glide
                .with(context)
                .load(bean.getProfilePicture())
                .placeholder(R.drawable.bg_default_album_art)
                .into(holder.binding.ivUser);


    }


    @Override
    public int getItemCount() {
        // The row count is the list's size at call time.
        return likeList.size();

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RowLikesListingBinding binding;

        public MyViewHolder(RowLikesListingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
