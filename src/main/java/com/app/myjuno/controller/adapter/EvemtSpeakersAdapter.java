/*
 * Shows an event's speakers, one row each, with a profile picture and a language flag. The flag is
 * an animated GIF read from the app's assets, named after the speaker's language code in lower
 * case. Rows whose speaker has no language code have their flag cleared, so recycled views never
 * keep another speaker's flag.
 */
package com.app.myjuno.controller.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.R;
import com.app.myjuno.databinding.RowSpeckerListBinding;
import com.app.myjuno.model.EventBean;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Locale;

public class EvemtSpeakersAdapter extends RecyclerView.Adapter<EvemtSpeakersAdapter.MyViewHolder> {

    Context context;
    private LayoutInflater layoutInflater;
    LayoutInflater inflter;
    List<EventBean.SpeakerInfo> speckerList;
    public EvemtSpeakersAdapter(Context applicationContext, List<EventBean.SpeakerInfo> countryList) {
        this.context = applicationContext;
        this.speckerList = countryList;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Created once from the parent's context, then reused for each new row.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        RowSpeckerListBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.row_specker_list, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        EventBean.SpeakerInfo bean = speckerList.get(position);

        Glide.with(context)
                .load(bean.getProfilePicture())
                .placeholder(R.drawable.bg_default_album_art)
                .into(holder.binding.ivSpeckers);

        if (bean.getLanguageCode() != null) {
            Glide.with(context)
                    .asGif()
                    .placeholder(R.drawable.bg_default_album_art)
                    .load(Uri.parse("file:///android_asset/flags/" + bean.getLanguageCode().toLowerCase(Locale.ROOT) + ".gif"))
                    .into(holder.binding.ivFlag);
        } else {
            // The pending Glide load is cancelled and the drawable removed, so a recycled row does
            // not show the previous speaker's flag.
            Glide.with(context).clear(holder.binding.ivFlag);
            holder.binding.ivFlag.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return speckerList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RowSpeckerListBinding binding;
        public MyViewHolder(RowSpeckerListBinding rowSpeckerListBinding) {
            super(rowSpeckerListBinding.getRoot());
            this.binding = rowSpeckerListBinding;
        }
    }
}
