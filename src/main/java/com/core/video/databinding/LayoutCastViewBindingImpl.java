/*
 * Renders a TimePosBean on the cast panel: its timePos string goes to the time text, duration to
 * the seek bar's maximum and curTime to the seek bar's progress. setTimePos registers the bean as
 * observed field 0, so later property changes reach onFieldChange, which sets one dirty bit per
 * property; executeBindings then updates only the views whose bits are set. The bits are 0x1 for a
 * new bean, 0x2 timePos, 0x4 duration, 0x8 curTime and 0x10 invalidate-all.
 */
package com.core.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;

import com.core.engine.model.BindingAdapters;
import com.core.video.BR;
import com.core.video.R;
import com.core.video.bean.TimePosBean;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

public class LayoutCastViewBindingImpl extends LayoutCastViewBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 3 to 10 are found through this id table; slots 0 to 2, the root layout, time text and
   * seek bar, are not listed here.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_cast_tv, 3);
    sViewsWithIds.put(R.id.tv_cast_title, 4);
    sViewsWithIds.put(R.id.tv_cast_net, 5);
    sViewsWithIds.put(R.id.cast_play, 6);
    sViewsWithIds.put(R.id.cast_full_next, 7);
    sViewsWithIds.put(R.id.cast_change_source, 8);
    sViewsWithIds.put(R.id.cast_close, 9);
    sViewsWithIds.put(R.id.cast_change_root, 10);
  }
  private final RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  public LayoutCastViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eleven slots in total: 0 is the root layout, 1 the time text, 2 the seek bar and 3 to 10
    // come from the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private LayoutCastViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 1 because one observable, the TimePosBean, is tracked in slot 0.
    super(bindingComponent, root, 1
        , (ShapeTextView) bindings[10]
        , (ShapeTextView) bindings[8]
        , (ShapeImageView) bindings[9]
        , (AppCompatTextView) bindings[1]
        , (AppCompatImageView) bindings[7]
        , (AppCompatImageView) bindings[6]
        , (AppCompatImageView) bindings[3]
        , (SeekBar) bindings[2]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[4]
        );
    this.timePosView.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progressBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x10 is set, yet every mask in executeBindings includes it, so all three view
        // updates run.
        mDirtyFlags = 0x10L;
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
    if (BR.timePos == variableId) {
      setTimePos((TimePosBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTimePos(TimePosBean TimePos) {
    // Registers the new bean as observed field 0 in place of any earlier one before storing it.
    updateRegistration(0, TimePos);
    this.mTimePos = TimePos;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.timePos);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only observed field; any other id reports no change.
    switch (localFieldId) {
        case 0 :
            return onChangeTimePos((TimePosBean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTimePos(TimePosBean TimePos, int fieldId) {
    // BR._all means the whole bean changed, so it gets the same bit as replacing the bean, and
    // that bit is in every mask.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.timePos) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.duration) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.curTime) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Defaults used when the bean is null: 0 for duration and progress, null for the text.
    int timePosDuration = 0;
    int timePosCurTime = 0;
    String timePosTimePos = null;
    TimePosBean timePos = mTimePos;

    // 0x1f is the union of all five bits, so any dirty flag enters the read block.
    if ((dirtyFlags & 0x1fL) != 0) {
        // Each mask joins one property's bit with 0x1 and 0x10: for example a curTime change sets
        // 0x8, and 0x8 & 0x19 is nonzero while 0x8 & 0x13 and 0x8 & 0x15 are zero, so only the
        // progress is reread and reapplied.
        if (((dirtyFlags & 0x13L) != 0)) {
            if (timePos != null) {
                // read timePos.timePos
                timePosTimePos = timePos.getTimePos();
            }
        }
        if (((dirtyFlags & 0x19L) != 0)) {
            if (timePos != null) {
                // read timePos.curTime
                timePosCurTime = timePos.getCurTime();
            }
        }
        if (((dirtyFlags & 0x15L) != 0)) {
            if (timePos != null) {
                // read timePos.duration
                timePosDuration = timePos.getDuration();
            }
        }
    }
    if ((dirtyFlags & 0x13L) != 0) {
        BindingAdapters.setText(this.timePosView, timePosTimePos);
    }
    if ((dirtyFlags & 0x15L) != 0) {
        // The maximum is set before the progress, so within one pass a new progress is applied
        // against the new duration.
        this.progressBar.setMax(timePosDuration);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        SeekBarBindingAdapter.setProgress(this.progressBar, timePosCurTime);
    }
  }
}
