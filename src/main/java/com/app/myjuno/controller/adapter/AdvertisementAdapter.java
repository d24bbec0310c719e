/*
 * Binds each AdvertisementBean.Datum in the list to a row_advertisement card, loading the picture
 * with Glide over a placeholder image. The list is read by position on each bind, and the click
 * handler is set per row from that item.
 */
package com.app.myjuno.controller.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.R;
import com.app.myjuno.databinding.RowAdvertisementBinding;
import com.app.myjuno.model.AdvertisementBean;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Advertisement cards: image, title and description. A tap opens the advertisement's link.
 */
public class AdvertisementAdapter extends RecyclerView.Adapter<AdvertisementAdapter.MyViewHolder> {
    /**
     * Used both for Glide loads and for starting the link's activity.
     */
    Context context;
    /**
     * The caller's list object itself; this adapter never changes it, so the caller must notify
     * after editing it.
     */
    List<AdvertisementBean.Datum> advertisementList;
    private LayoutInflater layoutInflater;

    public AdvertisementAdapter(Context context, List<AdvertisementBean.Datum> advertisementList) {
        this.context = context;
        this.advertisementList = advertisementList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created once from the first parent's context and then reused for every row.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        RowAdvertisementBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.row_advertisement, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final AdvertisementBean.Datum bean = advertisementList.get(position);
        holder.binding.tvAdTitle.setText(bean.getAdvertisementTitle());
        holder.binding.tvAdDesc.setText(bean.getAdvertisementDescription());
        Glide.with(context)
                .load(bean.getAdvertisementImage())
                .placeholder(R.drawable.bg_default_album_art)
                .into(holder.binding.ivAdImage);
        // Set again on every bind so that a recycled card opens the link of its current item.
        holder.binding.clickConnect.setOnClickListener(v -> {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getAdvertisementLink())));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public int getItemCount() {
        return advertisementList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RowAdvertisementBinding binding;

        public MyViewHolder(RowAdvertisementBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
