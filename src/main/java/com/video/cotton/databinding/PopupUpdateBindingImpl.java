/*
 * Connects the update popup layout to its binding. The constructor slots five views, clears the
 * binding tags on the tagged ones and invalidates, so a first pass is pending. setUpdateData
 * stores the data and sets dirty bit 0x1 before requesting a rebind, while invalidateAll sets 0x2.
 * executeBindings reads neither bit and only resets the flags, so hasPendingBindings turns false
 * after each pass.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

public class PopupUpdateBindingImpl extends PopupUpdateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 3 and 4 are found by id; slot 0 is the tagged root and slots 1, 2 are tagged (binding_N).
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_close, 3);
    sViewsWithIds.put(R.id.tv_update, 4);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // bits: 0x1 updateData, 0x2 full rebind
  private long mDirtyFlags = -1L;

  public PopupUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PopupUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the base constructor's order, not slot order: contentView is slot 1,
    // ivClose slot 3, progressBar slot 2 and tvUpdate slot 4.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.ProgressBar) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only the views found by binding_N tags carry tags to clear; ivClose and tvUpdate were found
    // by id.
    this.contentView.setTag(null);
    this.progressBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flags are replaced here, not ORed, so a pending 0x1 from setUpdateData is dropped;
        // executeBindings treats both bits the same anyway.
        mDirtyFlags = 0x2L;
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
    // updateData has no BR id in this module, so no id sets a variable here.
    boolean variableSet = false;
      return variableSet;
  }

  @Override
  public void setUpdateData(@Nullable com.video.cotton.bean.UpdateData UpdateData) {
    this.mUpdateData = UpdateData;
    synchronized(this) {
        // The bit is ORed in so that a full rebind already pending keeps its 0x2 bit.
        mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The popup fills its views itself; nothing in the layout reads updateData.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
