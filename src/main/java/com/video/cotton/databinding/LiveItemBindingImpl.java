package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

public class LiveItemBindingImpl extends LiveItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root and
   * the tagged views take the slots their binding_N tags name, so the ids start after them.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;
  private Object mM;

  public LiveItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LiveItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The row's model (BR.m) gives the channel name; any other id is reported as not set.
    if (com.video.cotton.BR.m == variableId) {
      mM = variable;
      invalidateAll();
    }
    boolean variableSet = com.video.cotton.BR.m == variableId;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No expressions are bound here; a rebind only clears the dirty state.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    if (mM instanceof com.video.cotton.bean.LiveBean.LiveDataItem.Tvlist) tvTitle.setText(((com.video.cotton.bean.LiveBean.LiveDataItem.Tvlist) mM).getTvname());
  }
}
