/*
 * Concrete binding for the reading-background item, built from an inflated root view. The
 * constructor has mapBindings fill a two-slot array from the id table, passes slot 1 to the parent
 * as the image view, and keeps slot 0 as the frame. It then marks everything dirty and asks for a
 * rebind. The layout has no variables or expressions, so a bind pass only clears the dirty flag.
 */
package com.lanrorex.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.novel.R;

public class ItemReadBgBindingImpl extends ItemReadBgBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is always the root; each id listed here gets the slot number given, so read_bg_view
    // lands in bindings[1].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.read_bg_view, 1);
  }
  @NonNull
  private final FrameLayout mboundView0;
  /**
   * The initial value of -1 makes hasPendingBindings report true until the first executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1L;

  public ItemReadBgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemReadBgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.lanrorex.novel.weight.QCircleImageView) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the tag mapBindings read from the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag this binding uses, and it means that a full rebind is needed.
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
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }
}
