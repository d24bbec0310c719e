/*
 * Builds the event-creation binding by locating every view in a single pass and handing each one
 * to the abstract parent, then tracks pending work in mDirtyFlags. The static tables tell
 * mapBindings which array slot each view id and the included toolbar occupy, and the private
 * constructor casts each slot to its field type. The layout declares no variables, so a binding
 * pass only clears the flags and forwards execution to the toolbar binding. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach into the toolbar binding, so the two behave
 * as one unit.
 */
package com.app.myjuno.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;

public class ActivityEventCreateBindingImpl extends ActivityEventCreateBinding {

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
        // The size 13 matches the array length given to mapBindings. Slots 0 and 1 hold the
        // ScrollView and the LinearLayout, slot 2 holds the toolbar binding, and slots 3 through
        // 12 hold the views that have ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
                // The view in slot 1 contains one include tagged "toolbar". Its binding is placed
                // in slot 2 and is inflated from R.layout.toolbar.
                sIncludes.setIncludes(1,
                        new String[]{"toolbar"},
                        new int[]{2},
                        new int[]{com.app.myjuno.R.layout.toolbar});
        // Maps each view id to its array slot. For example, R.id.etEventDate goes to slot 8, which
        // the constructor casts to AdvancedEditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlImage, 3);
        sViewsWithIds.put(R.id.ic_takepicture, 4);
        sViewsWithIds.put(R.id.rlCaptuer, 5);
        sViewsWithIds.put(R.id.etEventName, 6);
        sViewsWithIds.put(R.id.etEventVenue, 7);
        sViewsWithIds.put(R.id.etEventDate, 8);
        sViewsWithIds.put(R.id.toggleEventType, 9);
        sViewsWithIds.put(R.id.tvSpeckersLabel, 10);
        sViewsWithIds.put(R.id.rvUserListing, 11);
        sViewsWithIds.put(R.id.tvCreateEvent, 12);
        }

    public ActivityEventCreateBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy once and returns the 13-slot array, so the casts
        // can be made inside the super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityEventCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and local field 0 is the toolbar, which
        // matches the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (jack.advancedwidgets.AdvancedEditText) bindings[8]
            , (com.vanniktech.emoji.EmojiEditText) bindings[6]
            , (jack.advancedwidgets.AdvancedEditText) bindings[7]
            , (com.app.myjuno.view.EqualCircleImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ToggleButton) bindings[9]
            , (com.app.myjuno.databinding.ToolbarBinding) bindings[2]
            , (com.app.myjuno.mymanuplay.uc.OkTextView) bindings[12]
            , (com.app.myjuno.mymanuplay.uc.OkTextView) bindings[10]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag the layout used to locate this view, because the view is now held
        // directly.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Marks this binding as the container of the toolbar binding, so rebind requests from the
        // toolbar are routed through this binding.
        setContainedBinding(this.toolbarCreateEvent);
        // Stores this binding on the root view, so a later bind on the same view finds it and does
        // not map the views again.
        setRootTag(root);
        // Starts with work pending so the first binding pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the value rather than OR-ing it, which replaces bit 0. executeBindings
                // never reads individual bits, so any nonzero value just means work is pending.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated before requestRebind, so its flags are already set when this
        // pass forwards to it.
        toolbarCreateEvent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags under the lock and the toolbar's outside it. Pending work in
            // either makes the screen pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarCreateEvent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that any LiveData bound in the toolbar observes the same owner.
        toolbarCreateEvent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarCreateEvent((com.app.myjuno.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarCreateEvent(ToolbarBinding ToolbarCreateEvent, int fieldId) {
        // Field id 0 is the library's id for all properties. Setting bit 0 and returning true asks
        // the base class to schedule a rebind.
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
            // Flags are cleared under the lock before any work runs, so a change arriving mid-pass
            // sets a fresh bit and causes another pass.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings now, within this pass.
        executeBindingsOn(toolbarCreateEvent);
    }
}
