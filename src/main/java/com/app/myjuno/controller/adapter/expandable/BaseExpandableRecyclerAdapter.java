/*
 * Flattens a list of parents and their children into the single row sequence a RecyclerView shows.
 * setParentList stores the parents with one expanded flag each, and buildRows turns both into the
 * rows table. getItemCount, getItemViewType and onBindViewHolder all read that table by position.
 * Tapping a parent row flips its flag, rebuilds the table and refreshes the whole list. Subclasses
 * supply the holders and layouts, and each holder binds one parent or one child.
 */
package com.app.myjuno.controller.adapter.expandable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-level list: parent rows (P) that expand to show their child rows (C) when tapped. Parents
 * start collapsed. X is the subclass's extra type; this base does not use it.
 */
public abstract class BaseExpandableRecyclerAdapter<P extends Parent<C>, C, X,
        PH extends BaseExpandableRecyclerAdapter.ParentViewHolder<P>,
        CH extends BaseExpandableRecyclerAdapter.ChildViewHolder<C>> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    protected Context context;
    private LayoutInflater layoutInflater;
    /**
     * expandedList holds one flag per parent at the same index, and setParentList replaces both
     * lists together.
     */
    private List<P> parentList = new ArrayList<>();
    private List<Boolean> expandedList = new ArrayList<>();
    /**
     * One entry per visible row: {parent index, child index}, child index -1 for the parent row.
     */
    private final List<int[]> rows = new ArrayList<>();

    /**
     * The parent list starts empty, so no rows show until setParentList is called.
     */
    public BaseExpandableRecyclerAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public abstract PH onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType);

    public abstract CH onCreateChildViewHolder(ViewGroup childViewGroup, int viewType);

    protected abstract int getParentResourceLayout(int viewType);

    protected abstract int getChildResourceLayout(int viewType);

    public View getParentView(ViewGroup parentViewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return layoutInflater.inflate(getParentResourceLayout(viewType), parentViewGroup, false);
    }

    public View getChildView(ViewGroup childViewGroup, int viewType) {
        return layoutInflater.inflate(getChildResourceLayout(viewType), childViewGroup, false);
    }

    /**
     * With preserveExpansionState, a parent that was in the old list keeps its expanded state.
     */
    public void setParentList(List<P> parentList, boolean preserveExpansionState) {
        // The old flag is found with indexOf, so matching uses P's equals and a duplicate takes
        // the first match. For example, old [A, B] with flags [false, true] and new [B, C] gives
        // [true, false]. Without preservation every flag is false.
        List<Boolean> expanded = new ArrayList<>();
        for (P parent : parentList) {
            int old = this.parentList.indexOf(parent);
            expanded.add(preserveExpansionState && old >= 0 && expandedList.get(old));
        }
        this.parentList = parentList;
        this.expandedList = expanded;
        buildRows();
        notifyDataSetChanged();
    }

    /**
     * With parent 0 expanded with two children and parent 1 collapsed, the rows are {0,-1}, {0,0},
     * {0,1}, {1,-1}, so position 3 is parent 1. A null child list shows no children even when its
     * parent is expanded.
     */
    private void buildRows() {
        rows.clear();
        for (int i = 0; i < parentList.size(); i++) {
            rows.add(new int[]{i, -1});
            List<C> children = parentList.get(i).getChildList();
            if (expandedList.get(i) && children != null) {
                for (int j = 0; j < children.size(); j++) {
                    rows.add(new int[]{i, j});
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position)[1] < 0 ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_PARENT) {
            return onCreateParentViewHolder(viewGroup, viewType);
        }
        return onCreateChildViewHolder(viewGroup, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] row = rows.get(position);
        P parent = parentList.get(row[0]);
        if (row[1] < 0) {
            ((PH) holder).bind(parent);
            holder.itemView.setOnClickListener(v -> {
                // row is the array captured at bind time, and its parent index matches only while
                // parentList is unchanged. Every toggle rebuilds all rows and redraws the whole
                // list.
                expandedList.set(row[0], !expandedList.get(row[0]));
                buildRows();
                notifyDataSetChanged();
            });
        } else {
            ((CH) holder).bind(parent.getChildList().get(row[1]));
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public abstract static class ParentViewHolder<P> extends RecyclerView.ViewHolder {
        public ParentViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(P parent);
    }

    public abstract static class ChildViewHolder<C> extends RecyclerView.ViewHolder {
        public ChildViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(C child);
    }
}
