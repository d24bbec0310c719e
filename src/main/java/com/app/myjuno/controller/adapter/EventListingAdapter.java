/*
 * Lists events with name, venue, date, image and a strip of speaker thumbnails with flags. The
 * strip is rebuilt from scratch on every bind. Tapping a row opens EventDetailsActivity with the
 * event bean. When the stored user id equals the event owner id, an edit icon opens a popup whose
 * edit item starts ManageEventActivity with the bean and its position. Because the beans travel as
 * Intent extras, EventBean.Datum must be Serializable or Parcelable.
 */
package com.app.myjuno.controller.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.R;
import com.app.myjuno.controller.event.EventDetailsActivity;
import com.app.myjuno.controller.event.ManageEventActivity;
import com.app.myjuno.databinding.RowEventListingBinding;
import com.app.myjuno.model.EventBean;
import com.app.myjuno.utils.PrefUtils;
import com.app.myjuno.view.EqualCircleImageView;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Locale;

public class EventListingAdapter extends RecyclerView.Adapter<EventListingAdapter.MyViewHolder> {

    Context context;
    private LayoutInflater layoutInflater;
    LayoutInflater inflter;
    List<EventBean.Datum> groupEventBeanArrayList;
    private int UPDATE_EVENT = 1006;

    public EventListingAdapter(Context applicationContext, List<EventBean.Datum> countryList) {
        this.context = applicationContext;
        this.groupEventBeanArrayList = countryList;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Created lazily from the parent's context and shared by later rows.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        RowEventListingBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.row_event_listing, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final EventBean.Datum bean = groupEventBeanArrayList.get(position);

        holder.binding.tvEventName.setText(bean.getEventName());
        holder.binding.tvEventAddress.setText(bean.getEventVenue());
        holder.binding.tvEventDate.setText(bean.getEventDate());

        Glide.with(context)
                .load(bean.getEventImage())
                .placeholder(R.drawable.bg_default_album_art)
                .into(holder.binding.ivImage);


        // A recycled row still holds the previous event's speaker views, so they are removed
        // before new ones are added.
        holder.binding.llSpeckers.removeAllViews();

        // One view is inflated per speaker and appended to the strip; an event with an empty
        // speaker list leaves the strip empty.
        for (int i = 0; i < groupEventBeanArrayList.get(position).getSpeakerInfo().size(); i++) {
            final View childView = View.inflate(context, R.layout.row_event_speckers, null);
            EqualCircleImageView ivSpeckers = childView.findViewById(R.id.ivEventSpeckers);
            EqualCircleImageView ivFlag = childView.findViewById(R.id.ivFlag);
            Glide.with(context)
                    .load(groupEventBeanArrayList.get(position).getSpeakerInfo().get(i).getProfilePicture())
                    .placeholder(R.drawable.profile_grey)
                    .into(ivSpeckers);

            // Each child is freshly inflated, so a speaker without a language code just leaves the
            // flag view empty; otherwise the flag is the lowercased code's GIF under assets/flags.
            if (bean.getSpeakerInfo().get(i).getLanguageCode() != null) {
                Glide.with(context)
                        .asGif()
                        .placeholder(R.drawable.bg_default_album_art)
                        .load(Uri.parse("file:///android_asset/flags/" + groupEventBeanArrayList.get(position).getSpeakerInfo().get(i).getLanguageCode().toLowerCase(Locale.ROOT) + ".gif"))
                        .into(ivFlag);
            }
            holder.binding.llSpeckers.addView(childView);
        }
        // equals is called on the stored user id, so an event with a null owner id hides the edit
        // icon.
        if (PrefUtils.getUserId(context).equals(bean.getEventOwnerId())) {

            holder.binding.ivEditEvent.setVisibility(View.VISIBLE);
            holder.binding.ivEditEvent.setOnClickListener(view -> {
                PopupMenu popup = new PopupMenu(context, view);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.popup_edit, popup.getMenu());
                popup.setOnMenuItemClickListener(menuItem -> {
                    if (menuItem.getItemId() == R.id.edit) {
                        // The position passed along is the adapter position at bind time.
                        context.startActivity(new Intent(context, ManageEventActivity.class)
                                .putExtra("eventBean", bean)
                                .putExtra("position", position));
                    }
                    // Every menu item is reported as handled, including any item other than edit.
                    return true;
                });
                popup.show();
            });
        } else {
            holder.binding.ivEditEvent.setVisibility(View.GONE);
        }
        // The row tap always opens the details screen, whether or not the user owns the event.
        holder.binding.rlMainLayout.setOnClickListener(view -> {
            context.startActivity(new Intent(context, EventDetailsActivity.class)
                    .putExtra("eventBean", bean));
        });
    }

    @Override
    public int getItemCount() {
        return groupEventBeanArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RowEventListingBinding binding;
        public MyViewHolder(RowEventListingBinding rowGroupEventBinding) {
            super(rowGroupEventBinding.getRoot());
            this.binding = rowGroupEventBinding;
        }
    }
}
