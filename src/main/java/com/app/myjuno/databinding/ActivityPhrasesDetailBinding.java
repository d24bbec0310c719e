/*
 * Exposes typed, non-null fields for the activity_phrases_detail layout's views and static inflate
 * and bind entry points for that layout. Unlike the screens with an included toolbar, this layout
 * declares its back icon and title directly as fields. ActivityPhrasesDetailBindingImpl fills
 * every field through the protected constructor. Overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated variants, which pass this
 * layout's id to the library.
 */
package com.app.myjuno.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityPhrasesDetailBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backIcon;
    @NonNull
    public final com.app.myjuno.view.EqualCircleImageView ivMyFirstLanguage;
    @NonNull
    public final com.app.myjuno.view.EqualCircleImageView ivSecondLanguage;
    @NonNull
    public final android.widget.LinearLayout llFlag;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvListing;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNoRecord;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    /**
     * The Impl supplies each view cast from its slot array in this parameter order.
     * _localFieldCount is 0 here because nothing is observed.
     */
    protected ActivityPhrasesDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backIcon
        , com.app.myjuno.view.EqualCircleImageView ivMyFirstLanguage
        , com.app.myjuno.view.EqualCircleImageView ivSecondLanguage
        , android.widget.LinearLayout llFlag
        , androidx.recyclerview.widget.RecyclerView rvListing
        , androidx.appcompat.widget.AppCompatTextView tvNoRecord
        , androidx.appcompat.widget.AppCompatTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.ivMyFirstLanguage = ivMyFirstLanguage;
        this.ivSecondLanguage = ivSecondLanguage;
        this.llFlag = llFlag;
        this.rvListing = rvListing;
        this.tvNoRecord = tvNoRecord;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static ActivityPhrasesDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only contributes layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPhrasesDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates activity_phrases_detail and returns the concrete binding the library creates,
        // typed as this class.
        return androidx.databinding.ViewDataBinding.<ActivityPhrasesDetailBinding>inflateInternal(inflater, com.app.myjuno.R.layout.activity_phrases_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPhrasesDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, so the result is unattached and gets no parent layout
        // parameters.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPhrasesDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ActivityPhrasesDetailBinding>inflateInternal(inflater, com.app.myjuno.R.layout.activity_phrases_detail, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityPhrasesDetailBinding bind(@NonNull android.view.View view) {
        // Used for a view that already contains this layout rather than inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPhrasesDetailBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Looks up the binding for view against activity_phrases_detail's id and casts it to this
        // type.
        return (ActivityPhrasesDetailBinding)bind(bindingComponent, view, com.app.myjuno.R.layout.activity_phrases_detail);
    }
}
