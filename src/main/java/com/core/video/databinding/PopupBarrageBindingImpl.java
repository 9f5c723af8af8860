/*
 * Binds the barrage settings popup to typed view references and has no bound variables. The
 * constructor maps the inflated tree once into a slot array and passes each slot to a superclass
 * field. It then marks the binding dirty. executeBindings only clears that mark, because the
 * layout has no expressions. A single dirty flag, guarded by the object's monitor, is the only
 * state the methods share.
 */
package com.core.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.core.video.R;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeTextView;

public class PopupBarrageBindingImpl extends PopupBarrageBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
   * root, so the ids start at 1.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.mobile_danmu_iv, 1);
    sViewsWithIds.put(R.id.danmu_alpha_sb, 2);
    sViewsWithIds.put(R.id.danmu_alpha_tv, 3);
    sViewsWithIds.put(R.id.danmu_line_sb, 4);
    sViewsWithIds.put(R.id.danmu_line_tv, 5);
    sViewsWithIds.put(R.id.danmu_size_sb, 6);
    sViewsWithIds.put(R.id.danmu_size_tv, 7);
    sViewsWithIds.put(R.id.danmu_speed_sb, 8);
    sViewsWithIds.put(R.id.danmu_speed_tv, 9);
    sViewsWithIds.put(R.id.danmu_stoke_sb, 10);
    sViewsWithIds.put(R.id.danmu_stoke_tv, 11);
    sViewsWithIds.put(R.id.number_no_limit_tv, 12);
    sViewsWithIds.put(R.id.top_danmu_iv, 13);
    sViewsWithIds.put(R.id.keyword_block_tv, 14);
    sViewsWithIds.put(R.id.number_input_limit_et, 15);
    sViewsWithIds.put(R.id.tv_reset_dm, 16);
    sViewsWithIds.put(R.id.bottom_danmu_iv, 17);
    sViewsWithIds.put(R.id.number_auto_limit_tv, 18);
  }

  /**
   * All bits are set until the constructor's invalidateAll narrows this to 0x1, so the binding
   * reports pending work from the moment it exists.
   */
  private long mDirtyFlags = -1L;

  public PopupBarrageBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 19 is the slot count: the 18 mapped ids plus the root at slot 0. It must be at least the
    // highest index, 18, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private PopupBarrageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the superclass's parameter order, not slot order. The root, bindings[0],
    // goes in after slot 15 and becomes rootLayout.
    super(bindingComponent, root, 0
        , (ShapeCheckBox) bindings[1]
        , (SeekBar) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (SeekBar) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (SeekBar) bindings[6]
        , (AppCompatTextView) bindings[7]
        , (SeekBar) bindings[8]
        , (AppCompatTextView) bindings[9]
        , (SeekBar) bindings[10]
        , (AppCompatTextView) bindings[11]
        , (AppCompatTextView) bindings[12]
        , (ShapeCheckBox) bindings[13]
        , (ShapeTextView) bindings[14]
        , (AppCompatEditText) bindings[15]
        , (RelativeLayout) bindings[0]
        , (ShapeTextView) bindings[16]
        , (ShapeCheckBox) bindings[17]
        , (AppCompatTextView) bindings[18]
        );
    // Clears the root's tag, then setRootTag records this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and schedules a rebind, so hasPendingBindings stays true until
    // executeBindings runs.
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
  public boolean setVariable(int variableId, Object variable)  {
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
      mDirtyFlags = 0;
    }
  }
}
