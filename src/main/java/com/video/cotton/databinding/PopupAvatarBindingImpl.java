/*
 * Binds the popup_avatar layout with no data variables: it only finds the refresh layout and the
 * list and passes them to the base type. executeBindings merely resets the dirty flags, and
 * onFieldChange always returns false.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.video.cotton.R;

public class PopupAvatarBindingImpl extends PopupAvatarBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // ref_header fills slot 1 and recycler_header fills slot 2; slot 0 is the root LinearLayout.
    sViewsWithIds.put(R.id.ref_header, 1);
    sViewsWithIds.put(R.id.recycler_header, 2);
  }

  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public PopupAvatarBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private PopupAvatarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order matters: slot 2 is cast to RecyclerView for recyclerHeader and slot 1 to
    // PageRefreshLayout for refreshLayout, matching the base constructor's parameter order.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (PageRefreshLayout) bindings[1]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit is enough because there is nothing to bind; it only makes hasPendingBindings
      // report true until the next pass.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
