/*
 * Wires the region layout's mapped views into FragmentRegionBinding's fields and forwards
 * rebinding to its included toolbar. mapBindings fills a 31-slot array: slot 0 is the root
 * LinearLayout, slot 1 the toolbar binding, and slots 2 to 30 come from sViewsWithIds. The
 * constructor casts these slots into the superclass fields, registers the toolbar as observed
 * child 0 and invalidates everything. After that, toolbar change notices set dirty bit 0x1 and
 * invalidateAll sets 0x2. executeBindings clears the flags and rebinds only the toolbar.
 */
package com.app.myjuno.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.BR;

public class FragmentRegionBindingImpl extends FragmentRegionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 31 is the highest slot used (30, for tvnext) plus one.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // The include sits directly under the root (slot 0), and its binding is kept in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.app.myjuno.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots come in groups of four per row: container, flag, text, check. For example
        // ll_europe is 2, flag 3, text 4 and check 5, then ll_usa starts at 6.
        sViewsWithIds.put(com.app.myjuno.R.id.ll_europe, 2);
        sViewsWithIds.put(com.app.myjuno.R.id.flag, 3);
        sViewsWithIds.put(com.app.myjuno.R.id.text, 4);
        sViewsWithIds.put(com.app.myjuno.R.id.check, 5);
        sViewsWithIds.put(com.app.myjuno.R.id.ll_usa, 6);
        sViewsWithIds.put(com.app.myjuno.R.id.flag1, 7);
        sViewsWithIds.put(com.app.myjuno.R.id.text1, 8);
        sViewsWithIds.put(com.app.myjuno.R.id.check1, 9);
        sViewsWithIds.put(com.app.myjuno.R.id.ll_uk, 10);
        sViewsWithIds.put(com.app.myjuno.R.id.flag2, 11);
        sViewsWithIds.put(com.app.myjuno.R.id.text2, 12);
        sViewsWithIds.put(com.app.myjuno.R.id.check2, 13);
        sViewsWithIds.put(com.app.myjuno.R.id.ll_china, 14);
        sViewsWithIds.put(com.app.myjuno.R.id.flag3, 15);
        sViewsWithIds.put(com.app.myjuno.R.id.text3, 16);
        sViewsWithIds.put(com.app.myjuno.R.id.check3, 17);
        sViewsWithIds.put(com.app.myjuno.R.id.ll_middle_east, 18);
        sViewsWithIds.put(com.app.myjuno.R.id.flag4, 19);
        sViewsWithIds.put(com.app.myjuno.R.id.text4, 20);
        sViewsWithIds.put(com.app.myjuno.R.id.check4, 21);
        sViewsWithIds.put(com.app.myjuno.R.id.ll_africa, 22);
        sViewsWithIds.put(com.app.myjuno.R.id.flag5, 23);
        sViewsWithIds.put(com.app.myjuno.R.id.text5, 24);
        sViewsWithIds.put(com.app.myjuno.R.id.check5, 25);
        sViewsWithIds.put(com.app.myjuno.R.id.ll_other, 26);
        sViewsWithIds.put(com.app.myjuno.R.id.flag6, 27);
        sViewsWithIds.put(com.app.myjuno.R.id.text6, 28);
        sViewsWithIds.put(com.app.myjuno.R.id.check6, 29);
        // tvnext follows the seven rows at slot 30, the last slot.
        sViewsWithIds.put(com.app.myjuno.R.id.tvnext, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits are set at start, so the binding reads as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentRegionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentRegionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass parameters are in alphabetical field order, so slots are taken out of order:
        // llAfrica gets bindings[22] and llChina gets bindings[14], even though Europe's row was
        // mapped first. Each cast must match the view's class or construction throws
        // ClassCastException.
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
        // The root has no field of its own; its tag is cleared because mapping no longer needs it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes toolbar changes arrive at onFieldChange as local field 0.
        setContainedBinding(this.toolbarRegion);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; the toolbar is invalidated on its own next.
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
        // Even when its own flags are clear, the binding still reports pending while the included
        // toolbar has unexecuted bindings.
        if (toolbarRegion.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar's lifecycle owner the same as this binding's.
        toolbarRegion.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only registered slot; any other id falls through to false.
                return onChangeToolbarRegion((com.app.myjuno.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarRegion(com.app.myjuno.databinding.ToolbarBinding ToolbarRegion, int fieldId) {
        // Only BR._all counts; a notice for a single property id of the toolbar is ignored.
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
        synchronized(this) {
            // Cleared under the lock before rebinding, so bits set during the toolbar pass survive
            // for the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarRegion);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are handled; every call reports success without storing the value.
        boolean variableSet = true;
        return variableSet;
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): toolbarRegion
        flag 1 (0x2L): null
    flag mapping end*/
}
