/*
 * Binds one text-file row. setVariable takes the row model under BR.m and hands it to setItem,
 * which stores it, marks the binding dirty and schedules a rebind. executeBindings then copies the
 * model's fields into three text views and a check box. When no model is set, the views keep what
 * they last showed.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

public class FileTxtItemBindingImpl extends FileTxtItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root;
   * views carrying binding_N tags take slot N.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 1 has no id entry, so mapBindings fills it from a tag; mapBindings is given six slots,
    // covering 0 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fileTxtIv, 2);
    sViewsWithIds.put(R.id.fileTxtName, 3);
    sViewsWithIds.put(R.id.fileTxtTime, 4);
    sViewsWithIds.put(R.id.fileTxtCheck, 5);
  }

  // views
  @NonNull
  private final androidx.appcompat.widget.AppCompatCheckBox mboundView5;

  /**
   * All bits stay set until the constructor's invalidateAll replaces them with 0x2; setItem later
   * ORs in 0x1, and hasPendingBindings treats any nonzero value as pending.
   */
  private long mDirtyFlags = -1L;

  public FileTxtItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FileTxtItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.widget.RelativeLayout) bindings[0]
    );
    this.mboundView5 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[5];
    this.mboundView5.setTag(null);
    this.detailText.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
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
    // BRV binds each row's model under BR.m
    if (com.video.cotton.BR.m == variableId) {
      // The cast throws ClassCastException for a value that is not a FileTxtBean; null passes
      // through and clears the model.
      setItem((com.video.cotton.bean.novel.FileTxtBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable com.video.cotton.bean.novel.FileTxtBean Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers are notified under BR.item before the rebind is queued.
    notifyPropertyChanged(com.video.cotton.BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The row shows the file's name, date and size, and its check state.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Reads mItem once into a local, so all four views take their values from the same model. With
    // no model the method returns after the flags were cleared, so the views keep their last
    // values and the binding no longer counts as pending.
    com.video.cotton.bean.novel.FileTxtBean item = mItem;
    if (item == null) return;
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, item.getFileName());
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, item.getFileTime());
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, item.getFileSize());
    this.mboundView5.setChecked(item.getFileCheck());
  }
}
