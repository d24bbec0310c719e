/*
 * Declares typed handles for the search field, list and empty-state text of the fragment_friend
 * layout, plus static factories that produce a binding. The non-deprecated inflate and bind
 * overloads add DataBindingUtil's default component and forward to the deprecated ones. Those pass
 * R.layout.fragment_friend to ViewDataBinding's inflateInternal or bind. The protected constructor
 * stores the three views a subclass resolves, and they are final, so they stay fixed for the
 * binding's lifetime.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.R;

public abstract class FragmentFriendBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText edtUserSearch;

  @NonNull
  public final RecyclerView rvListing;

  @NonNull
  public final AppCompatTextView tvNoRecord;

  /**
   * Views arrive already resolved and cast by the subclass; this constructor only stores them.
   */
  protected FragmentFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText edtUserSearch, RecyclerView rvListing, AppCompatTextView tvNoRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtUserSearch = edtUserSearch;
    this.rvListing = rvListing;
    this.tvNoRecord = tvNoRecord;
  }

  @NonNull
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's current default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the null-parent variant below, so the layout id is fixed
    // to fragment_friend.
    return ViewDataBinding.<FragmentFriendBinding>inflateInternal(inflater, R.layout.fragment_friend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller adds the returned root to a container.
    return ViewDataBinding.<FragmentFriendBinding>inflateInternal(inflater, R.layout.fragment_friend, null, false, component);
  }

  @NonNull
  public static FragmentFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for fragment_friend is a FragmentFriendBinding.
    return (FragmentFriendBinding)bind(component, view, R.layout.fragment_friend);
  }
}
