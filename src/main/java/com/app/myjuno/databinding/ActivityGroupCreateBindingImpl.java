/*
 * Binds the group-creation layout by mapping its views and the included toolbar into an 11-slot
 * array and casting each slot into the parent's fields. mDirtyFlags records pending work, and the
 * toolbar binding has its own state, which invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings all consult or drive. A change reported by the toolbar sets bit 0, and
 * invalidateAll sets bit 1. Either one makes a pass due, and that pass only clears the flags and
 * runs the toolbar's bindings.
 */
package com.app.myjuno.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;

public class ActivityGroupCreateBindingImpl extends ActivityGroupCreateBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // bit 0: included toolbar changed, bit 1: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;

         static {
        // The size 11 matches mapBindings: the ScrollView is at 0, the LinearLayout at 1, the
        // toolbar at 2, and the id'd views at 3 through 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
                // The LinearLayout in slot 1 includes R.layout.toolbar under the tag "toolbar",
                // and its binding is placed in slot 2.
                sIncludes.setIncludes(1,
                        new String[]{"toolbar"},
                        new int[]{2},
                        new int[]{com.app.myjuno.R.layout.toolbar});
        // Maps each view id to its slot. For example, R.id.etGroupName goes to slot 6 and is cast
        // to EmojiEditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlImage, 3);
        sViewsWithIds.put(R.id.ic_takepicture, 4);
        sViewsWithIds.put(R.id.rlCaptuer, 5);
        sViewsWithIds.put(R.id.etGroupName, 6);
        sViewsWithIds.put(R.id.toggleGroup, 7);
        sViewsWithIds.put(R.id.tvPeopleInGroup, 8);
        sViewsWithIds.put(R.id.rvUserListing, 9);
        sViewsWithIds.put(R.id.tvCreateGroup, 10);
        }

    public ActivityGroupCreateBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the hierarchy once to fill the 11 slots before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityGroupCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observes one local field, the toolbar at local id 0, which is handled in onFieldChange.
        super(bindingComponent, root, 1
            , (com.vanniktech.emoji.EmojiEditText) bindings[6]
            , (com.app.myjuno.view.EqualCircleImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ToggleButton) bindings[7]
            , (com.app.myjuno.databinding.ToolbarBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Removes the locating tags from the two container views, which are now held directly.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the toolbar's container, so toolbar rebind requests go through this
        // binding.
        setContainedBinding(this.toolbarCreateGroup);
        // Stores this binding on the root so later lookups reuse it.
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bit 0, because a full pass also covers the toolbar.
                mDirtyFlags = 0x2L;
        }
        // Sets the toolbar's flags first, so the pass about to be requested finds work for it.
        toolbarCreateGroup.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A nonzero flag here or pending work in the toolbar both count as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarCreateGroup.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar observing the same lifecycle owner as this binding.
        toolbarCreateGroup.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing it, because the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar, and any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarCreateGroup((com.app.myjuno.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarCreateGroup(ToolbarBinding ToolbarCreateGroup, int fieldId) {
        // Only field id 0, which stands for all properties, marks the toolbar as dirty and
        // schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the toolbar runs, so changes made during the pass set the flags
            // again.
            mDirtyFlags = 0;
        }
        // Executes the toolbar's pending bindings as part of this pass.
        executeBindingsOn(toolbarCreateGroup);
    }
}
