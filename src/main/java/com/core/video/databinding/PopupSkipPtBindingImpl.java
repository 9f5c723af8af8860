/*
 * Concrete binding for the skip popup. One mapBindings pass fills six slots. Slots 1 to 5 go to
 * the superclass fields in constructor order, and slot 0, the LinearLayout root, stays private
 * here. A dirty flag under the object's monitor tracks whether a rebind is due: invalidateAll sets
 * it, and executeBindings, having nothing to bind, clears it.
 */
package com.core.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.core.video.R;

public class PopupSkipPtBindingImpl extends PopupSkipPtBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Order matches the superclass fields: the switch at 1, then each seek bar followed by its
    // label.
    sViewsWithIds.put(R.id.sw_bottom, 1);
    sViewsWithIds.put(R.id.seek_t, 2);
    sViewsWithIds.put(R.id.tv_skip_t, 3);
    sViewsWithIds.put(R.id.seek_w, 4);
    sViewsWithIds.put(R.id.tv_skip_w, 5);
  }
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public PopupSkipPtBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 6 slots: the five ids plus the root at 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private PopupSkipPtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (SwitchCompat) bindings[1]
        , (SeekBar) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (SeekBar) bindings[4]
        , (AppCompatTextView) bindings[5]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the binding pending until the scheduled pass calls executeBindings.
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
    // Reads the flag under the same lock that invalidateAll and executeBindings use to write it.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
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
