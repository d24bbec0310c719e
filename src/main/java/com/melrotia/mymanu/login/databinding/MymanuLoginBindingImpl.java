/*
 * Concrete binding for mymanu_login that finds all fourteen id-tagged views plus the root in one
 * pass and stores them through the parent constructor. The static table assigns each id an array
 * slot. The private constructor reads the slots back in the parent's alphabetical parameter order,
 * not in slot order. Binding state is one synchronized dirty-flag word: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reports whether it is nonzero, and executeBindings only
 * zeroes it, since the layout binds no data.
 */
package com.melrotia.mymanu.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrotia.mymanu.login.R;

public class MymanuLoginBindingImpl extends MymanuLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow this table, not field names; for example, R.id.img_facebook maps to 11, so
        // bindings[11] becomes the third constructor argument, imgFacebook.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llLogin, 1);
        sViewsWithIds.put(R.id.tvSignUp, 2);
        sViewsWithIds.put(R.id.tvClickHere, 3);
        sViewsWithIds.put(R.id.etEmail, 4);
        sViewsWithIds.put(R.id.etPassword, 5);
        sViewsWithIds.put(R.id.tvForgotPassword_login, 6);
        sViewsWithIds.put(R.id.tvlogin, 7);
        sViewsWithIds.put(R.id.tvFacebooklogin, 8);
        sViewsWithIds.put(R.id.tvTerms, 9);
        sViewsWithIds.put(R.id.tvPrivacy, 10);
        sViewsWithIds.put(R.id.img_facebook, 11);
        sViewsWithIds.put(R.id.img_twitter, 12);
        sViewsWithIds.put(R.id.img_googlePlus, 13);
        sViewsWithIds.put(R.id.txtGuestUser, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public MymanuLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: slot 0 for the root and slots 1 to 14 for the table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MymanuLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the flags to the single bit this layout uses and schedules executeBindings through
     * requestRebind, which defers the work rather than running it inline.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the parent is 0, so there is no observed field whose
        // change could require a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
