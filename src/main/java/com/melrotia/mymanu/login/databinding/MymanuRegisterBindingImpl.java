/*
 * Concrete binding for the register layout: a static table assigns each view id a slot,
 * mapBindings fills a 13-slot array from the view tree, and the private constructor casts slots 1
 * to 12 into the superclass fields and keeps slot 0, the root RelativeLayout. The layout has no
 * variables or observed fields, so mDirtyFlags only moves between 1 (rebind pending) and 0
 * (bound), always under the instance lock.
 */
package com.melrotia.mymanu.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.melrotia.mymanu.login.R;

public class MymanuRegisterBindingImpl extends MymanuRegisterBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mboundView0;
    private long mDirtyFlags;

    static {
        // Values are array slots, e.g. R.id.etEmail maps to 2, so bindings[2] is cast to
        // TextInputEditText and passed as etEmail; slot 0 is left for the root, which is why 13
        // slots are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSignIn, 1);
        sViewsWithIds.put(R.id.etEmail, 2);
        sViewsWithIds.put(R.id.etName, 3);
        sViewsWithIds.put(R.id.etPassword, 4);
        sViewsWithIds.put(R.id.etConfirmPassword, 5);
        sViewsWithIds.put(R.id.cbkTOC, 6);
        sViewsWithIds.put(R.id.tvTOC, 7);
        sViewsWithIds.put(R.id.tvSignup, 8);
        sViewsWithIds.put(R.id.tvFacebookloginRegister, 9);
        sViewsWithIds.put(R.id.img_facebook_register, 10);
        sViewsWithIds.put(R.id.img_twitter_register, 11);
        sViewsWithIds.put(R.id.img_googlePlus_register, 12);
    }

    public MymanuRegisterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private MymanuRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CheckBox) bindings[6], (TextInputEditText) bindings[5], (TextInputEditText) bindings[2], (TextInputEditText) bindings[3], (TextInputEditText) bindings[4], (ImageView) bindings[10], (ImageView) bindings[12], (ImageView) bindings[11], (ImageView) bindings[9], (ImageView) bindings[1], (ImageView) bindings[8], (AppCompatTextView) bindings[7]);
        // All bits stay set only until invalidateAll, called below, replaces the value with 1.
        this.mDirtyFlags = -1;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        // Stores this binding on the root view so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Nothing is observed, so a field change never causes a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions exist, so binding only clears the pending flag; hasPendingBindings then
     * returns false until the next invalidateAll.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
