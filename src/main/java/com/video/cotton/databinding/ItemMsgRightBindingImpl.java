/*
 * Fills the message row's views and shows the message text. The public constructor has mapBindings
 * walk the layout into a three-slot array, hands slots 2 and 1 to the parent as avatar and title,
 * and ends with invalidateAll. setVariable stores the message and sets the single dirty bit.
 * executeBindings, which runs after requestRebind, takes and clears that bit under the lock and
 * writes the message's text into the title.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

public class ItemMsgRightBindingImpl extends ItemMsgRightBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root and
   * the tagged views take the slots their binding_N tags name, so the ids start after them.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    // The parent stores slot 2 as avatarView and slot 1 as tvTitle, so swapping these numbers
    // would cast the wrong view.
    sViewsWithIds.put(R.id.iv_header, 2);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @Nullable
  private com.video.cotton.bean.NoticeData.NoticeDataItem m;

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ItemMsgRightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemMsgRightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag; setRootTag then attaches this binding to the root view.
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
    // BR.m (26): the row's message
    boolean variableSet = true;
    if (26 == variableId) {
      // A value of any other type throws ClassCastException here; null is stored and is later
      // passed on as null text.
      this.m = (com.video.cotton.bean.NoticeData.NoticeDataItem) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(26);
      super.requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The bit is cleared inside the lock, so a setVariable that lands while bindings run sets it
      // again and is not lost.
      mDirtyFlags = 0;
    }
    com.video.cotton.bean.NoticeData.NoticeDataItem item = this.m;
    if ((dirtyFlags & 0x1L) != 0) {
      // the message's text
      com.core.engine.model.BindingAdapters.bind(this.tvTitle, item != null ? item.getGbook_content() : null);
    }
  }
}
