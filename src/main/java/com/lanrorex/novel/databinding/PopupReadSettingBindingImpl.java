/*
 * Concrete binding for the reading-settings popup. The static table gives 18 child ids fixed slots
 * from 1 to 18. The constructor has mapBindings fill a 19-element array from it and hands each
 * slot, cast to its widget type, to the parent constructor. The layout declares no variables, so
 * setVariable stores nothing, and executeBindings only resets the dirty flag set by invalidateAll.
 */
package com.lanrorex.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.novel.R;

public class PopupReadSettingBindingImpl extends PopupReadSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each number here is the array index the parent constructor later reads. For example,
    // R.id.fontStyle maps to 5, and bindings[5] is passed as the fontStyle argument. Changing a
    // number means changing the matching cast below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mIvBrightnessMinus, 1);
    sViewsWithIds.put(R.id.mSbBrightness, 2);
    sViewsWithIds.put(R.id.mIvBrightnessPlus, 3);
    sViewsWithIds.put(R.id.mCbBrightnessAuto, 4);
    sViewsWithIds.put(R.id.fontStyle, 5);
    sViewsWithIds.put(R.id.mTvFontMinus, 6);
    sViewsWithIds.put(R.id.mTvFont, 7);
    sViewsWithIds.put(R.id.mTvFontPlus, 8);
    sViewsWithIds.put(R.id.mTvFontDefault, 9);
    sViewsWithIds.put(R.id.readTheme, 10);
    sViewsWithIds.put(R.id.mRvBg, 11);
    sViewsWithIds.put(R.id.mRgPageMode, 12);
    sViewsWithIds.put(R.id.readPage, 13);
    sViewsWithIds.put(R.id.mRbCover, 14);
    sViewsWithIds.put(R.id.mRbSimulation, 15);
    sViewsWithIds.put(R.id.mRbSlide, 16);
    sViewsWithIds.put(R.id.mRbScroll, 17);
    sViewsWithIds.put(R.id.mRbNone, 18);
  }
  private long mDirtyFlags = -1L;

  public PopupReadSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size of 19 is the root at slot 0 plus the 18 ids in the table. It must exceed the
    // largest slot used, which is 18.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private PopupReadSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The cast order follows the parent's parameter list, not slot order. For example, mRbNone is
    // the sixth argument but comes from slot 18.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (android.widget.CheckBox) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.RadioButton) bindings[14]
        , (android.widget.RadioButton) bindings[18]
        , (android.widget.RadioButton) bindings[17]
        , (android.widget.RadioButton) bindings[15]
        , (android.widget.RadioButton) bindings[16]
        , (android.widget.RadioGroup) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.SeekBar) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        );
    // Clears the tag on the top LinearLayout once mapBindings has located views, then records this
    // binding on the root through setRootTag.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag in use, and it stands for a full rebind.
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
