/*
 * Lists speakers (FriendBean.Datum entries), each with a name, a profile picture and a flag GIF
 * from assets chosen by language code. Rows are inflated through data binding and filled in
 * onBindViewHolder. The adapter works on the caller's list directly. removeItem deletes from that
 * same list, and getModifyList and getUserData read from it, so all three always agree with what
 * is shown.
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
import com.app.myjuno.databinding.RowSpeckersListingBinding;
import com.app.myjuno.model.FriendBean;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Locale;

public class SpeckersListAdapter extends RecyclerView.Adapter<SpeckersListAdapter.MyViewHolder> {

    Context context;
    /**
     * This is the caller's list, held by reference and changed in place by removeItem.
     */
    List<FriendBean.Datum> speckersList;

    LayoutInflater inflter;
    private LayoutInflater layoutInflater;
    private OnItemCheckListener onItemCheckListener;

    public SpeckersListAdapter(Context context, List<FriendBean.Datum> speckersList) {
        this.context = context;
        this.speckersList = speckersList;
        inflter = (LayoutInflater.from(context));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RowSpeckersListingBinding binding;

        public MyViewHolder(RowSpeckersListingBinding rowSpeckerListBinding) {
            super(rowSpeckerListBinding.getRoot());
            binding = rowSpeckerListBinding;
        }

        public void setOnClickListener(View.OnClickListener onClickListener) {
            itemView.setOnClickListener(onClickListener);
        }
    }

    public interface OnItemCheckListener {
        void onItemCheck(int position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }

        RowSpeckersListingBinding binding = DataBindingUtil.inflate(layoutInflater,
                R.layout.row_speckers_listing, parent, false);

        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // position must be a valid index into speckersList; RecyclerView only passes values below
        // getItemCount.
        FriendBean.Datum speaker = speckersList.get(position);

        holder.binding.tvSpeckersName.setText(speaker.getUserName());

        Glide.with(context)
                .load(speaker.getProfilePicture())
                .placeholder(R.drawable.bg_default_album_art).into(holder.binding.ivSpeckers);

        // The flag file name is the lower-cased language code, so "FR" becomes flags/fr.gif.
        if (speaker.getLanguageCode() != null) {
            Glide.with(context).asGif().placeholder(R.drawable.bg_default_album_art).load(Uri.parse("file:///android_asset/flags/" +
                    (speaker.getLanguageCode()).toLowerCase(Locale.ROOT) + ".gif"))
                    .into(holder.binding.ivFlag);
        } else {
            // Holders are recycled. Clearing any pending Glide request and the drawable stops a
            // previous speaker's flag from staying on a row that has no language code.
            Glide.with(context).clear(holder.binding.ivFlag);
            holder.binding.ivFlag.setImageDrawable(null);
        }
    }

    /**
     * Returns the live list, not a copy, so it reflects any earlier removeItem calls.
     */
    public List<FriendBean.Datum> getModifyList() {
        return speckersList;
    }

    @Override
    public int getItemCount() {
        return speckersList.size();
    }

    /**
     * The item is removed first, then notifyItemRemoved tells RecyclerView to animate the removal
     * and shift later rows. Without the notify, the views and getItemCount would disagree.
     * position must be in the range 0 to size-1, or List.remove throws IndexOutOfBoundsException.
     */
    public void removeItem(final int position) {
        speckersList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Reads straight from the same list that removeItem changes, so indexes move down after a
     * removal.
     */
    public FriendBean.Datum getUserData(int index) {
        return speckersList.get(index);
    }

}
