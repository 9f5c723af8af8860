/*
 * Concrete binding for the retry-book popup. The static table places four child ids in slots 1 to
 * 4. The constructor has mapBindings fill a five-slot array and gives slots 1 to 4 to the parent.
 * Slot 0 is a MaterialCardView, the layout's top view, which this class keeps privately. Because
 * the layout has no variables or expressions, the bind cycle only clears the single dirty flag.
 */
package com.lanrorex.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.novel.R;

public class PopupRetryBookBindingImpl extends PopupRetryBookBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must match the indices read in the constructor: ll_back is 1, tv_tip is 2,
    // tv_retry is 3 and tv_change is 4.
    sViewsWithIds.put(R.id.ll_back, 1);
    sViewsWithIds.put(R.id.tv_tip, 2);
    sViewsWithIds.put(R.id.tv_retry, 3);
    sViewsWithIds.put(R.id.tv_change, 4);
  }
  @NonNull
  private final com.google.android.material.card.MaterialCardView cardRoot;
  private long mDirtyFlags = -1L;

  public PopupRetryBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size of 5 covers slot 0 for the card plus the four listed ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PopupRetryBookBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the parent's order (root, tvChange, tvRetry, tvTip), so their slots run
    // 1, 4, 3, 2 instead of rising.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.cardRoot = (com.google.android.material.card.MaterialCardView) bindings[0];
    // Clears the tag the card carried for mapBindings.
    this.cardRoot.setTag(null);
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
