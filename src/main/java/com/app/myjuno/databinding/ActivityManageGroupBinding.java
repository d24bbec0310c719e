/*
 * Declares non-null typed references to the views of the activity_manage_group layout, along with
 * static entry points that inflate that layout or bind an existing view to it.
 * ActivityManageGroupBindingImpl supplies the views through the protected constructor, which
 * stores each one in a final field. Each inflate or bind overload without a component argument
 * fetches DataBindingUtil's default component. It then forwards to the deprecated overload that
 * takes one, and that overload calls the library with this layout's id.
 */
package com.app.myjuno.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jack.advancedwidgets.AdvancedEditText;

public abstract class ActivityManageGroupBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final AdvancedEditText etGroupName;
    @NonNull
    public final com.app.myjuno.view.EqualCircleImageView icTakepicture;
    @NonNull
    public final android.widget.LinearLayout llAddPeople;
    @NonNull
    public final android.widget.RelativeLayout rlCaptuer;
    @NonNull
    public final android.widget.RelativeLayout rlImage;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvUserListing;
    @NonNull
    public final android.widget.ScrollView svManageGroup;
    @NonNull
    public final android.widget.ToggleButton toggleGroup;
    /**
     * This is a nested binding for the included toolbar layout, not a plain view; the toolbar's
     * own views are reached through it.
     */
    @NonNull
    public final com.app.myjuno.databinding.ToolbarBinding toolbarManageGroup;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvUpdateGroup;
    /**
     * The Impl passes the views in this parameter order, cast from its mapped slot array.
     * _localFieldCount tells the parent how many observable fields to track, and the Impl passes 1
     * for the toolbar.
     */
    protected ActivityManageGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AdvancedEditText etGroupName
        , com.app.myjuno.view.EqualCircleImageView icTakepicture
        , android.widget.LinearLayout llAddPeople
        , android.widget.RelativeLayout rlCaptuer
        , android.widget.RelativeLayout rlImage
        , androidx.recyclerview.widget.RecyclerView rvUserListing
        , android.widget.ScrollView svManageGroup
        , android.widget.ToggleButton toggleGroup
        , com.app.myjuno.databinding.ToolbarBinding toolbarManageGroup
        , androidx.appcompat.widget.AppCompatTextView tvUpdateGroup
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etGroupName = etGroupName;
        this.icTakepicture = icTakepicture;
        this.llAddPeople = llAddPeople;
        this.rlCaptuer = rlCaptuer;
        this.rlImage = rlImage;
        this.rvUserListing = rvUserListing;
        this.svManageGroup = svManageGroup;
        this.toggleGroup = toggleGroup;
        this.toolbarManageGroup = toolbarManageGroup;
        this.tvUpdateGroup = tvUpdateGroup;
    }
    @NonNull
    public static ActivityManageGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityManageGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates activity_manage_group and returns the concrete binding the library creates for
        // that layout, typed as this class.
        return androidx.databinding.ViewDataBinding.<ActivityManageGroupBinding>inflateInternal(inflater, com.app.myjuno.R.layout.activity_manage_group, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityManageGroupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the result is attached nowhere and gets no parent layout
        // parameters.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityManageGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ActivityManageGroupBinding>inflateInternal(inflater, com.app.myjuno.R.layout.activity_manage_group, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityManageGroupBinding bind(@NonNull android.view.View view) {
        // Used for a view that already holds this layout, such as one inflated without going
        // through this class.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityManageGroupBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Asks the library for the binding of view, checked against activity_manage_group's id,
        // and casts the result to this type.
        return (ActivityManageGroupBinding)bind(bindingComponent, view, com.app.myjuno.R.layout.activity_manage_group);
    }
}
