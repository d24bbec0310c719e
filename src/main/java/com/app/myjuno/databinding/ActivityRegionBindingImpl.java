/*
 * Binds the activity_region layout: a root LinearLayout, an included toolbar and seven rows, each
 * made of a container, a circular flag image, a text and a check image, plus a final text view.
 * mapBindings collects all these views into one array. The constructor hands them to the parent
 * class and links the toolbar as a contained binding. Each refresh path (invalidateAll,
 * hasPendingBindings, setLifecycleOwner, executeBindings) acts on this binding and then passes
 * through to the toolbar binding, so both stay in step. Changes reported by the toolbar set bit
 * 0x1 of the dirty flags.
 */
package com.app.myjuno.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.myjuno.BR;
import com.app.myjuno.R;

public class ActivityRegionBindingImpl extends ActivityRegionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 31 slots: slot 0 is the root, slot 1 holds the toolbar include, and slots 2 to 30 hold
        // the views listed by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        // The include lives inside the view at slot 0, carries the tag "toolbar", is stored in
        // slot 1 and is inflated from R.layout.toolbar.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.app.myjuno.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids are assigned row by row in groups of four (container, flag, text, check). For
        // example, ll_europe is 2, flag 3, text 4 and check 5, and ll_usa starts the next group at
        // 6. tvnext takes the last slot, 30.
        sViewsWithIds.put(R.id.ll_europe, 2);
        sViewsWithIds.put(R.id.flag, 3);
        sViewsWithIds.put(R.id.text, 4);
        sViewsWithIds.put(R.id.check, 5);
        sViewsWithIds.put(R.id.ll_usa, 6);
        sViewsWithIds.put(R.id.flag1, 7);
        sViewsWithIds.put(R.id.text1, 8);
        sViewsWithIds.put(R.id.check1, 9);
        sViewsWithIds.put(R.id.ll_uk, 10);
        sViewsWithIds.put(R.id.flag2, 11);
        sViewsWithIds.put(R.id.text2, 12);
        sViewsWithIds.put(R.id.check2, 13);
        sViewsWithIds.put(R.id.ll_china, 14);
        sViewsWithIds.put(R.id.flag3, 15);
        sViewsWithIds.put(R.id.text3, 16);
        sViewsWithIds.put(R.id.check3, 17);
        sViewsWithIds.put(R.id.ll_middle_east, 18);
        sViewsWithIds.put(R.id.flag4, 19);
        sViewsWithIds.put(R.id.text4, 20);
        sViewsWithIds.put(R.id.check4, 21);
        sViewsWithIds.put(R.id.ll_africa, 22);
        sViewsWithIds.put(R.id.flag5, 23);
        sViewsWithIds.put(R.id.text5, 24);
        sViewsWithIds.put(R.id.check5, 25);
        sViewsWithIds.put(R.id.ll_other, 26);
        sViewsWithIds.put(R.id.flag6, 27);
        sViewsWithIds.put(R.id.text6, 28);
        sViewsWithIds.put(R.id.check6, 29);
        sViewsWithIds.put(R.id.tvnext, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRegionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityRegionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order. For
        // example, bindings[2] (ll_europe) arrives as the 17th view, after seven check images and
        // seven flag images. The local field count of 1 covers the toolbar.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[29]
            , (com.app.myjuno.view.EqualCircleImageView) bindings[3]
            , (com.app.myjuno.view.EqualCircleImageView) bindings[7]
            , (com.app.myjuno.view.EqualCircleImageView) bindings[11]
            , (com.app.myjuno.view.EqualCircleImageView) bindings[15]
            , (com.app.myjuno.view.EqualCircleImageView) bindings[19]
            , (com.app.myjuno.view.EqualCircleImageView) bindings[23]
            , (com.app.myjuno.view.EqualCircleImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (com.app.myjuno.databinding.ToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the toolbar as contained in this binding, so rebind requests from the toolbar go
        // through this binding.
        setContainedBinding(this.toolbarRegion);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag for a full refresh. The toolbar is invalidated as well so its
                // views are redrawn together with this layout's.
                mDirtyFlags = 0x2L;
        }
        toolbarRegion.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here even when this binding's own flags
        // are clear.
        if (toolbarRegion.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes the same lifecycle as this layout.
        toolbarRegion.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding. Any other id falls through and returns
                // false.
                return onChangeToolbarRegion((com.app.myjuno.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarRegion(com.app.myjuno.databinding.ToolbarBinding ToolbarRegion, int fieldId) {
        // Only a BR._all notification sets bit 0x1 and returns true, which lets the base class
        // schedule a rebind. Any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After the flags are cleared, this runs the toolbar's pending bindings. This layout has
        // no expressions of its own to apply.
        executeBindingsOn(toolbarRegion);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarRegion
        flag 1 (0x2L): null
    flag mapping end*/
}
