/*
 * Builds the concrete binding for row_user_listing. It gathers the views once into a slot array
 * and passes all six to the parent, with the root LinearLayout serving as llMainHolder. Nothing is
 * declared to observe, so invalidating and executing bindings only set and clear a flag.
 */
package com.app.myjuno.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;

public class RowUserListingBindingImpl extends RowUserListingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers by view id, starting at 1 because slot 0 is the root. For example, ivUser goes
    // to bindings[1] and tvInviteState to bindings[5].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivUser, 1);
    sViewsWithIds.put(R.id.ivFlag, 2);
    sViewsWithIds.put(R.id.tvUserName, 3);
    sViewsWithIds.put(R.id.ivCheck, 4);
    sViewsWithIds.put(R.id.tvInviteState, 5);
  }

  private long mDirtyFlags = -1L;

  public RowUserListingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root LinearLayout at 0, plus the five ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private RowUserListingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[0] becomes llMainHolder because the root has no id in the map. The other entries
    // are reordered to fit the parent constructor.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (com.app.myjuno.view.EqualCircleImageView) bindings[2]
        , (com.app.myjuno.view.EqualCircleImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    // Clears the root's lookup tag, then setRootTag stores this binding on the root. invalidateAll
    // sets the flag to 0x1, so hasPendingBindings returns true until executeBindings runs.
    this.llMainHolder.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
