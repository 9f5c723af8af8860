/*
 * Concrete binding for the download list. mapBindings collects seven views into an array, the
 * private constructor casts them into the base fields, and the only bound expression formats the
 * checked count into the delete label. setDelCount sets a dirty bit and requests a rebind;
 * executeBindings later takes and clears the bits under the lock and updates the label only when a
 * relevant bit is set.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

public class ActivityDownBindingImpl extends ActivityDownBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 2 to 6 are found by id; slot 0 is the tagged root and slot 1 the bottom bar (binding_1).
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title_bar, 2);
    sViewsWithIds.put(R.id.record_refresh, 3);
    sViewsWithIds.put(R.id.record_recycler, 4);
    sViewsWithIds.put(R.id.collect_sel, 5);
    sViewsWithIds.put(R.id.collect_del, 6);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // bits: 0x1 delCount, 0x2 full rebind
  private long mDirtyFlags = -1L;

  public ActivityDownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array size: the root, the tagged bottom bar and the five views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityDownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, which starts with collectDel, not
    // slot order, so slot 6 is passed first.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.drake.brv.PageRefreshLayout) bindings[3]
        , (com.hjq.bar.TitleBar) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The tags that only served to find these views during mapping are cleared once the views are
    // held in fields.
    this.mboundView0.setTag(null);
    this.downBottom.setTag(null);
    setRootTag(root);
    // Starts with the full-rebind bit set, so the label is formatted on the first executeBindings
    // even while delCount is still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    boolean variableSet = true;
    // Only BR.delCount (15) is accepted; any other id returns false and drops the value. A value
    // that is not an Integer throws ClassCastException at the cast.
    if (com.video.cotton.BR.delCount == variableId) {
        setDelCount((java.lang.Integer) variable);
    }
    else {
        variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setDelCount(@Nullable Integer DelCount) {
    this.delCount = DelCount;
    synchronized(this) {
        // The bit is set under the same lock that executeBindings uses to take and clear the
        // flags, so a change made during a pass is not lost.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.video.cotton.BR.delCount);
    // requestRebind schedules executeBindings instead of running it here, so several changes in a
    // row lead to one redraw.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the flags in one locked step means a setDelCount that arrives mid-pass
    // sets a fresh bit and triggers another pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.Integer delCount = this.delCount;
    // 0x3 covers both the delCount bit and the full-rebind bit. Example: after setDelCount(3) the
    // flags are 0x1, so the label is rebuilt from the video_del_count string with 3 as its
    // argument.
    if ((dirtyFlags & 0x3L) != 0) {
        java.lang.String delCountString = java.lang.String.format(collectDel.getResources().getString(R.string.video_del_count), delCount);
        com.core.engine.model.BindingAdapters.setText(this.collectDel, delCountString);
    }
  }
}
