/*
 * Binds the event-details layout by mapping its eleven id'd views and the root LinearLayout into a
 * 12-slot array, then casting each slot into the parent's fields. Nothing is observed and no
 * variables exist, so the dirty flag only records that a first pass is due, and executeBindings
 * simply clears it. Without an included layout there is no child binding to forward invalidation
 * or execution to.
 */
package com.app.myjuno.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.myjuno.R;

public class ActivityEventDetailsBindingImpl extends ActivityEventDetailsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit 0: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;

         static {
        // Null because this layout has no include tags.
        sIncludes = null;
        // Maps each view id to its slot. For example, R.id.back_icon goes to slot 2, which becomes
        // the backIcon ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivEventImage, 1);
        sViewsWithIds.put(R.id.back_icon, 2);
        sViewsWithIds.put(R.id.ivEditEvent, 3);
        sViewsWithIds.put(R.id.ivShare, 4);
        sViewsWithIds.put(R.id.tvEventDate, 5);
        sViewsWithIds.put(R.id.tvEventName, 6);
        sViewsWithIds.put(R.id.tvEventAddress, 7);
        sViewsWithIds.put(R.id.tvSpeckersLabel, 8);
        sViewsWithIds.put(R.id.rvUserListing, 9);
        sViewsWithIds.put(R.id.tabsEventDetails, 10);
        sViewsWithIds.put(R.id.viewpagerEventDetails, 11);
        }

    public ActivityEventDetailsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 slots are the root at 0 and the id'd views at 1 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityEventDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 observed fields the base class never calls onFieldChange for a real field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (com.app.myjuno.mymanuplay.uc.OkTextView) bindings[7]
            , (com.app.myjuno.mymanuplay.uc.OkTextView) bindings[5]
            , (com.app.myjuno.mymanuplay.uc.OkTextView) bindings[6]
            , (com.app.myjuno.mymanuplay.uc.OkTextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the locating tag on the root, which is now held directly.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so later lookups on the same view return it.
        setRootTag(root);
        // Sets the flag so one initial pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 is enough, because executeBindings clears every bit regardless of
                // which ones are set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending only while the flag is nonzero, which means between an invalidation and the
            // next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
