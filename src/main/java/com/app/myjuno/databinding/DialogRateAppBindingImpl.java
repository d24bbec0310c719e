/*
 * Concrete binding for the rate-app dialog. It maps the root RelativeLayout and three id-bearing
 * views into slots, passes the three views to the abstract parent, and runs the dirty-flag cycle.
 * The layout has no variables and no observed fields, so executeBindings has no views to update
 * and only resets mDirtyFlags. invalidateAll marks the binding dirty and requestRebind schedules
 * that reset.
 */
package com.app.myjuno.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;

import jack.advancedwidgets.AdvancedTextView;

public class DialogRateAppBindingImpl extends DialogRateAppBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Gives each view id its slot in the array that mapBindings fills. Slot 0 is the root, which
    // is why the constructor asks for four slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.menu, 1);
    sViewsWithIds.put(R.id.later, 2);
    sViewsWithIds.put(R.id.rate_now, 3);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Every bit is set at first, so the binding reports pending work until the first executeBindings
   * runs.
   */
  private long mDirtyFlags = -1L;

  public DialogRateAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DialogRateAppBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: later comes from slot 2, menu
    // from slot 1 and rateNow from slot 3. The 0 means no fields are observed.
    super(bindingComponent, root, 0
        , (AdvancedTextView) bindings[2]
        , (CardView) bindings[1]
        , (AdvancedTextView) bindings[3]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only one flag bit is used, because nothing but a full invalidation can make this binding
      // dirty.
      mDirtyFlags = 1L;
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
