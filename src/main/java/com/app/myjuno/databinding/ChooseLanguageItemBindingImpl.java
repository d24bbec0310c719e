/*
 * Binds the views of a language-choice list item to typed fields and tracks whether a rebind is
 * pending through one dirty-flag field. The public constructor collects seven views with
 * mapBindings, using sViewsWithIds to put each id at a fixed slot of an array. The private
 * constructor hands slots 1 to 6 to the superclass fields and keeps slot 0 as the root. No
 * variables or observed fields are handled, so invalidateAll sets a single bit and requests a
 * rebind, and executeBindings only clears that bit.
 */
package com.app.myjuno.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;
import com.app.myjuno.view.EqualCircleImageView;

public class ChooseLanguageItemBindingImpl extends ChooseLanguageItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must match an index cast in the private constructor: flag goes to
        // slot 2, which is cast to EqualCircleImageView, and check goes to slot 4, cast to
        // ImageView.
        sViewsWithIds.put(R.id.llMainHolder, 1);
        sViewsWithIds.put(R.id.flag, 2);
        sViewsWithIds.put(R.id.text, 3);
        sViewsWithIds.put(R.id.check, 4);
        sViewsWithIds.put(R.id.tvSubPlan, 5);
        sViewsWithIds.put(R.id.img_disable, 6);
    }
    @NonNull
    private final RelativeLayout rootRelativeLayout;

    public ChooseLanguageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: the root at index 0 plus the six ids mapped to 1
        // through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChooseLanguageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (EqualCircleImageView) bindings[2]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[5]
            );
        this.rootRelativeLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root view, so
        // the binding can later be looked up from that view.
        this.rootRelativeLayout.setTag(null);
        setRootTag(root);
        // Calling invalidateAll here marks the binding dirty, so the first executeBindings pass is
        // scheduled as soon as the object exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used because there is nothing else to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from an invalidateAll call until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole binding pass; hasPendingBindings then returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
