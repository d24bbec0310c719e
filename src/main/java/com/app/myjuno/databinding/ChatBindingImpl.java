/*
 * Fills the chat layout's typed view fields from the inflated tree. mapBindings walks the tree
 * into a 16-slot array, using the static id-to-slot table with the root in slot 0. The private
 * constructor casts each slot and passes it up in the base class's parameter order. A dirty flag
 * is then set and a rebind requested. executeBindings just resets that flag, since the binding has
 * no variables and watches no observable fields.
 */
package com.app.myjuno.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.myjuno.R;

public class ChatBindingImpl extends ChatBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so null goes to mapBindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this table rather than field order. For example, backgroundImage is slot 1
        // while alwaysOnHolder, the first constructor argument, comes from slot 3.
        sViewsWithIds.put(R.id.backgroundImage, 1);
        sViewsWithIds.put(R.id.bottomButtonsContainer, 2);
        sViewsWithIds.put(R.id.alwaysOnHolder, 3);
        sViewsWithIds.put(R.id.switchAlwaysOn, 4);
        sViewsWithIds.put(R.id.hostButton, 5);
        sViewsWithIds.put(R.id.pttButton, 6);
        sViewsWithIds.put(R.id.oneDeviceButtons, 7);
        sViewsWithIds.put(R.id.ptt_lang_1, 8);
        sViewsWithIds.put(R.id.lang1Img, 9);
        sViewsWithIds.put(R.id.lang1WithClikEarbud, 10);
        sViewsWithIds.put(R.id.lang1ImgEarbud, 11);
        sViewsWithIds.put(R.id.ptt_lang_2, 12);
        sViewsWithIds.put(R.id.lang2Img, 13);
        sViewsWithIds.put(R.id.recycler, 14);
        // fragment_container takes the last slot, 15, which the constructor passes fourth as
        // fragmentContainer.
        sViewsWithIds.put(R.id.fragment_container, 15);
    }
    // views

    public ChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 16 is the fifteen ids above plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every cast must match both this table's slot and the base parameter position. Swapping
        // two slots of the same widget type, such as the FrameLayouts in slots 5, 8, 12 and 15,
        // would still compile but wire the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Switch) bindings[4]
            );
        // this.root is the ConstraintLayout field filled from slot 0. The bare root on the next
        // line is the View parameter of the same name.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This overwrites the all-ones field initializer with only flag 0 when called from the
     * constructor.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The result stays true from construction until the first executeBindings zeroes the
        // flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and reset share the invalidateAll lock, so an invalidate cannot slip
        // between them. No views are updated after the reset.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
