/*
 * Holds typed, non-null references to the activity_onboarding layout's views and offers static
 * ways to inflate that layout or bind to an already inflated one. ActivityOnboardingBindingImpl
 * fills the final fields once through the protected constructor. Overloads without a component
 * argument use DataBindingUtil's default component and delegate to the deprecated overloads, which
 * pass this layout's id to the library.
 */
package com.app.myjuno.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityOnboardingBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout mainLayout;
    /**
     * This scroll container is a NestedScrollView, not a plain ScrollView.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView svManageGroup;
    /**
     * This is a nested binding for the included toolbar layout; the toolbar's views are accessed
     * through it.
     */
    @NonNull
    public final com.app.myjuno.databinding.ToolbarBinding toolbarManageGroup;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtChoose;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtregister;
    /**
     * Views arrive in field order from the Impl. _localFieldCount is the number of observable
     * fields for the parent to track, and the Impl passes 1 for the toolbar.
     */
    protected ActivityOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout mainLayout
        , androidx.core.widget.NestedScrollView svManageGroup
        , com.app.myjuno.databinding.ToolbarBinding toolbarManageGroup
        , androidx.appcompat.widget.AppCompatTextView txtChoose
        , androidx.appcompat.widget.AppCompatTextView txtregister
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainLayout = mainLayout;
        this.svManageGroup = svManageGroup;
        this.toolbarManageGroup = toolbarManageGroup;
        this.txtChoose = txtChoose;
        this.txtregister = txtregister;
    }
    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only provides layout parameters and the result is not
        // added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOnboardingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates activity_onboarding and returns the library-created concrete binding, typed as
        // this class.
        return androidx.databinding.ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, com.app.myjuno.R.layout.activity_onboarding, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent, the inflated layout is unattached and gets no parent layout parameters.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOnboardingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, com.app.myjuno.R.layout.activity_onboarding, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityOnboardingBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOnboardingBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Resolves the binding for a view that already holds activity_onboarding, checked against
        // that layout's id.
        return (ActivityOnboardingBinding)bind(bindingComponent, view, com.app.myjuno.R.layout.activity_onboarding);
    }
}
