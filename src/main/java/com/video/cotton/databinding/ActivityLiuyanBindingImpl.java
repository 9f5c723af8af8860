/*
 * Concrete binding for the Liuyan layout. The constructor maps the inflated tree once into a
 * six-slot array, hands the five id-bearing views to the parent and queues a first binding pass.
 * The layout has no variables and no observed fields, so the dirty-flag cycle only sets and clears
 * one bit, and executeBindings updates no view.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

public class ActivityLiuyanBindingImpl extends ActivityLiuyanBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root
    // LinearLayout, so the ids start at slot 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.tv_content, 2);
    sViewsWithIds.put(R.id.refresh_ly, 3);
    sViewsWithIds.put(R.id.recycler_ly, 4);
    sViewsWithIds.put(R.id.tv_huif, 5);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with every bit set. invalidateAll narrows it to 0x1, and either value counts as
   * pending.
   */
  private long mDirtyFlags = -1L;

  public ActivityLiuyanBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array holds six slots: the root plus the five id-mapped views. sIncludes is null because
    // this binding maps no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityLiuyanBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.drake.brv.PageRefreshLayout) bindings[3]
        , (com.hjq.bar.TitleBar) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (com.hjq.shape.view.ShapeTextView) bindings[5]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only flag this binding uses, and it means a full rebind.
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
    // No variables are declared, so the id and value are ignored and every call returns true.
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
      // A pass binds nothing and only resets the flags, after which hasPendingBindings returns
      // false.
      mDirtyFlags = 0;
    }
  }
}
