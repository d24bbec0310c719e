/*
 * Shows phrase categories, each with a name and an image, and opens PhrasesDetailActivity for the
 * tapped category. The displayed name depends on whether the saved user has a locale: without one
 * it is the plain category name, and with one it is the translated name. The category name and id
 * go to the details screen as the "category" and "category_id" extras.
 */
package com.app.myjuno.controller.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.R;
import com.app.myjuno.controller.setting.PhrasesDetailActivity;
import com.app.myjuno.databinding.RowPhrasesBinding;
import com.app.myjuno.model.PhrasesCategoryBean;
import com.bumptech.glide.Glide;
import com.melrotia.mymanu.login.persist.UserStore;

import java.util.List;

public class PhrasesAdapter extends RecyclerView.Adapter<PhrasesAdapter.MyViewHolder> {
    Context context;
    LayoutInflater inflter;
    private List<PhrasesCategoryBean.Datum> phrasesList;
    private UserStore userStore;
    private OnItemCheckListener onItemCheckListener;
    private LayoutInflater layoutInflater;

    public PhrasesAdapter(Context context, List<PhrasesCategoryBean.Datum> list) {
        this.context = context;
        this.phrasesList = list;
        inflter = (LayoutInflater.from(context));
        // One UserStore is reused, but the user is read from it again on every bind, so a locale
        // saved in the meantime changes the text at the next bind.
        userStore = new UserStore();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        RowPhrasesBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.row_phrases, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PhrasesAdapter.MyViewHolder holder, final int position) {
        final PhrasesCategoryBean.Datum bean = phrasesList.get(position);

        // A null locale means no language has been chosen, so the untranslated name is shown.
        if (userStore.getUser().getLocal() == null) {
            holder.binding.tvPhrases.setText(bean.getPhraseCategory());
        } else {
            holder.binding.tvPhrases.setText(bean.getPhraseCategoryTranslate());
        }

        Glide
                .with(context)
                .load(bean.getPhraseImage())
                .placeholder(R.drawable.bg_default_album_art)
                .into(holder.binding.ivPhrasesImage);

        // The extra always carries the untranslated category name, even when the row shows the
        // translated one.
        holder.binding.llMainHolder.setOnClickListener(v ->
                context.startActivity(new Intent(context, PhrasesDetailActivity.class)
                        .putExtra("category", bean.getPhraseCategory())
                        .putExtra("category_id", bean.getPhraseCatId()))
        );


    }

    @Override
    public int getItemCount() {
        // Reads the caller's list directly, so its current size sets the row count.
        return phrasesList.size();
    }

    public interface OnItemCheckListener {
        void onItemCheck(int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RowPhrasesBinding binding;

        public MyViewHolder(RowPhrasesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Sets a listener on the whole row view, whereas onBindViewHolder puts its tap handler on
         * the inner llMainHolder.
         */
        public void setOnClickListener(View.OnClickListener onClickListener) {
            itemView.setOnClickListener(onClickListener);
        }
    }
}
