/*
 * Expandable list for phrase details: PhrasesDetailBean.Datum entries are the parent rows and
 * their SubCategory entries are the child rows, while the list handling stays in
 * BaseExpandableRecyclerAdapter. This class only supplies the two row layouts and wraps the views
 * the base class creates in the matching holders.
 */
package com.app.myjuno.controller.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.myjuno.R;
import com.app.myjuno.controller.adapter.expandable.BaseExpandableRecyclerAdapter;
import com.app.myjuno.controller.adapter.expandable.PhrasesDetailChildHolder;
import com.app.myjuno.controller.adapter.expandable.PhrasesDetailParentHolder;
import com.app.myjuno.model.PhrasesDetailBean;

public class PhrasesDetailsAdapter extends BaseExpandableRecyclerAdapter<PhrasesDetailBean.Datum,
        PhrasesDetailBean.SubCategory, Object, PhrasesDetailParentHolder, PhrasesDetailChildHolder> {



    public PhrasesDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    public PhrasesDetailParentHolder onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType) {
        // The base class's getParentView supplies the row view for this view type, and it is
        // wrapped in a PhrasesDetailParentHolder.
        View view = getParentView(parentViewGroup, viewType);
        PhrasesDetailParentHolder phrasesDetailParentHolder = new PhrasesDetailParentHolder(view);
        return phrasesDetailParentHolder;
    }

    @Override
    public PhrasesDetailChildHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        // Child rows likewise come from getChildView and are wrapped in a
        // PhrasesDetailChildHolder.
        View view = getChildView(childViewGroup, viewType);
        PhrasesDetailChildHolder phrasesDetailChildHolder = new PhrasesDetailChildHolder(view);
        return phrasesDetailChildHolder;
    }

    @Override
    protected int getChildResourceLayout(int viewType) {
        // Every view type gets the same child layout.
        return R.layout.row_child_phrases_detila;
    }

    @Override
    protected int getParentResourceLayout(int viewType) {
        // Every view type gets the same parent layout.
        return R.layout.row_parent_phrases_detila;
    }
}
