/*
 * Shows a parent's sub-category name in the header row of the expandable phrases list, while the
 * base adapter handles expanding the row on tap.
 */
package com.app.myjuno.controller.adapter.expandable;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.app.myjuno.databinding.RowParentPhrasesDetilaBinding;
import com.app.myjuno.model.PhrasesDetailBean;

/**
 * Sub-category header row of the phrases list.
 */
public class PhrasesDetailParentHolder extends BaseExpandableRecyclerAdapter.ParentViewHolder<PhrasesDetailBean.Datum> {
    private RowParentPhrasesDetilaBinding binding;

    public PhrasesDetailParentHolder(View itemView) {
        super(itemView);
        // The binding is made once per holder, and bind only resets the header text when the
        // holder is reused.
        binding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void bind(PhrasesDetailBean.Datum parent) {
        binding.tvPhrasesHeaderDetail.setText(parent.getSubCategoryName());
    }
}
