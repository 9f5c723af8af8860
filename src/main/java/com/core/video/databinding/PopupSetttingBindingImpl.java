/*
 * Concrete binding for the play settings popup, with four switches at slots 1 to 4 and a
 * LinearLayout root at slot 0. All are taken once from mapBindings in the constructor. No
 * expressions are bound, so executeBindings only resets the dirty flag. That flag is set to 0x1 by
 * invalidateAll, which also schedules a pass through requestRebind.
 */
package com.core.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.core.video.R;

public class PopupSetttingBindingImpl extends PopupSetttingBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.switch_pro, 1);
    sViewsWithIds.put(R.id.switch_series, 2);
    sViewsWithIds.put(R.id.switch_net, 3);
    sViewsWithIds.put(R.id.switch_turbo_mode, 4);
  }
  private final LinearLayout mboundView0;

  /**
   * -1 means every bit is dirty; the constructor replaces it at once with 0x1 through
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public PopupSetttingBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 5 slots: the four switch ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PopupSetttingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (SwitchCompat) bindings[1]
        , (SwitchCompat) bindings[2]
        , (SwitchCompat) bindings[3]
        , (SwitchCompat) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
  public boolean setVariable(int variableId, Object variable)  {
    // Reports every id as accepted without storing anything, since the layout declares no
    // variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed (local field count 0), so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
