/*
 * Shows each SelectLanguage pair as one row with two flag images, which Glide loads from GIFs in
 * the app's assets flags folder. RecyclerView creates rows through onCreateViewHolder, fills them
 * in onBindViewHolder from the list given to the constructor, and sizes itself from getItemCount.
 * A tap on a row goes to the listener set by setClickListener, along with the adapter position.
 * Taps made before a listener is set do nothing.
 */
package com.app.myjuno.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.R;
import com.app.myjuno.controller.chat.ItemClickListener;
import com.app.myjuno.controller.database.SelectLanguage;
import com.app.myjuno.databinding.RowSelectlanguageBinding;
import com.app.myjuno.model.Language;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectLanguageAdapter extends RecyclerView.Adapter<SelectLanguageAdapter.MyViewHolder> {

    Context context;
    /**
     * This is the caller's own list, not a copy, so the caller must notify the adapter after
     * changing it.
     */
    private List<SelectLanguage> selectlanguageList;
    private ItemClickListener clickListener;
    private List<Language> languageList = new ArrayList<>();

    private LayoutInflater inflter;
    private LayoutInflater layoutInflater;

    public SelectLanguageAdapter(Context context, List<SelectLanguage> phrasesList) {
        this.context = context;
        this.selectlanguageList = phrasesList;
        inflter = (LayoutInflater.from(context));
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RowSelectlanguageBinding binding;

        public MyViewHolder(RowSelectlanguageBinding rowSelectlanguageBinding) {
            super(rowSelectlanguageBinding.getRoot());
            binding = rowSelectlanguageBinding;
            // The holder is its own click listener, so every row forwards taps to the one shared
            // clickListener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The null check lets rows be tapped before setClickListener has been called without
            // crashing.
            if (clickListener != null)
                clickListener.onClick(view, getAdapterPosition());
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // The inflater is taken from the parent on the first row only and then reused for every
        // later row.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }

        RowSelectlanguageBinding binding = DataBindingUtil.inflate(layoutInflater,
                R.layout.row_selectlanguage, parent, false);

        return new MyViewHolder(binding);
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        SelectLanguage selectLanguage = selectlanguageList.get(position);

        // The locale must contain a hyphen, because the part after the first hyphen names the flag
        // file. For example, "en-GB" becomes flags/gb.gif. Lower-casing with Locale.ROOT stops the
        // device language from changing the letters.
        Glide.with(context)
                .load("file:///android_asset/flags/"+(selectLanguage.getFromlocal().split("-")[1]).toLowerCase(Locale.ROOT)+".gif")
                .placeholder(R.drawable.ic_language_logo).into(holder.binding.ivMyFirstLanguage);

        // The same lookup is done for the target locale. The logo placeholder shows while the GIF
        // is loading.
        Glide.with(context)
                .load("file:///android_asset/flags/"+selectLanguage.getTolocal().split("-")[1].toLowerCase(Locale.ROOT)+".gif")
                .placeholder(R.drawable.ic_language_logo).into(holder.binding.ivSecondLanguage);
    }

    @Override
    public int getItemCount() {
        return selectlanguageList.size();
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        clickListener = itemClickListener;
    }


}
