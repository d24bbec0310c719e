/*
 * Binds the manage-event layout to typed view fields and keeps that binding in step with its one
 * included toolbar binding. Construction maps the inflated view tree into a twelve-slot array and
 * passes the slots to the parent constructor. It then registers the toolbar as a contained binding
 * and marks everything dirty. mDirtyFlags is read and written under the instance lock: bit 0x1 is
 * set when the toolbar reports a change, and bit 0x2 is set by invalidateAll. executeBindings
 * clears the bits and then rebinds the toolbar; no variables or expressions are bound here.
 */
package com.app.myjuno.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jack.advancedwidgets.AdvancedEditText;

public class ActivityManageEventBindingImpl extends ActivityManageEventBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds one include named toolbar that goes into slot 1 and is inflated
        // from the toolbar layout; 12 is the total slot count that mapBindings fills below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.app.myjuno.R.layout.toolbar});
        // Maps each view id to its slot; slots 2 to 11 follow the root and the toolbar, so the 12
        // slots are the root, the toolbar and these ten views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.myjuno.R.id.rlImage, 2);
        sViewsWithIds.put(com.app.myjuno.R.id.ic_takepicture, 3);
        sViewsWithIds.put(com.app.myjuno.R.id.rlCaptuer, 4);
        sViewsWithIds.put(com.app.myjuno.R.id.etEventName, 5);
        sViewsWithIds.put(com.app.myjuno.R.id.etEventVenue, 6);
        sViewsWithIds.put(com.app.myjuno.R.id.etEventDate, 7);
        sViewsWithIds.put(com.app.myjuno.R.id.toggleEventType, 8);
        sViewsWithIds.put(com.app.myjuno.R.id.llAddSpeckers, 9);
        sViewsWithIds.put(com.app.myjuno.R.id.rvSpeckersList, 10);
        sViewsWithIds.put(com.app.myjuno.R.id.tvUpdateEvent, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityManageEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 12-element array using the include
        // and id tables above; the private constructor then consumes that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent constructor's parameter order, not slot order, so bindings[7]
     * comes first. Each cast must match the view's type in the layout, or construction fails with
     * ClassCastException. The 1 is the count of observed local fields, which is the toolbar at
     * local field id 0.
     */
    private ActivityManageEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AdvancedEditText) bindings[7]
            , (com.vanniktech.emoji.EmojiEditText) bindings[5]
            , (AdvancedEditText) bindings[6]
            , (com.app.myjuno.view.EqualCircleImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ToggleButton) bindings[8]
            , (com.app.myjuno.databinding.ToolbarBinding) bindings[1]
            , (com.app.myjuno.mymanuplay.uc.OkTextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag below then attaches this binding to the root so
        // it can be found from the view.
        this.mboundView0.setTag(null);
        // Makes this binding the toolbar binding's container, so the toolbar's rebinds run as part
        // of this one.
        setContainedBinding(this.toolbarCreateEvent);
        setRootTag(root);
        // The field initializer has already set all 64 bits, because initializers run after super
        // returns and before the rest of the constructor body; invalidateAll now replaces them
        // with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so any toolbar bit is dropped: flags of 0x1 become 0x2. The
                // toolbar is invalidated separately because its flags live in its own binding.
                mDirtyFlags = 0x2L;
        }
        toolbarCreateEvent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work can be pending in the toolbar's own flags even when this binding's flags are 0, so
        // both are checked.
        if (toolbarCreateEvent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same owner, so it observes on the same lifecycle as this
        // binding.
        toolbarCreateEvent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar; any other id falls through and returns false, so no rebind
        // is asked for.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarCreateEvent((com.app.myjuno.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarCreateEvent(com.app.myjuno.databinding.ToolbarBinding ToolbarCreateEvent, int fieldId) {
        // field id 0 means "all fields changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: flags of 0x0 become 0x1, so hasPendingBindings returns true until
                    // executeBindings runs. Returning true asks the library to schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the toolbar is bound, so a change reported
            // while the toolbar binds sets a new bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarCreateEvent);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so the id and value are ignored and every call returns
        // true.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarCreateEvent
        flag 1 (0x2L): null
    flag mapping end*/
}
