/*
 * Binding base for the cast control panel: it holds the panel's ten views, such as the buttons,
 * title and network labels, time text and seek bar, together with the bound TimePosBean. Callers
 * create it through inflate, which loads layout_cast_view through the data binding runtime, then
 * pass a TimePosBean to setTimePos. The subclass implements setTimePos and turns the bean into the
 * time text and seek bar state.
 */
package com.core.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.core.video.R;
import com.core.video.bean.TimePosBean;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

public abstract class LayoutCastViewBinding extends ViewDataBinding {
  public final ShapeTextView changeRootView;

  public final ShapeTextView changeSourceView;

  public final ShapeImageView closeView;

  public final AppCompatTextView timePosView;

  public final AppCompatImageView fullNextView;

  public final AppCompatImageView playView;

  public final AppCompatImageView castIconView;

  public final SeekBar progressBar;

  public final AppCompatTextView netTextView;

  public final AppCompatTextView titleView;

  /**
   * Read back through getTimePos; it is meant to be written through setTimePos, where the subclass
   * also registers the bean for change tracking.
   */
  @Bindable
  protected TimePosBean mTimePos;

  protected LayoutCastViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView changeRootView, ShapeTextView changeSourceView, ShapeImageView closeView,
      AppCompatTextView timePosView, AppCompatImageView fullNextView, AppCompatImageView playView,
      AppCompatImageView castIconView, SeekBar progressBar, AppCompatTextView netTextView,
      AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeRootView = changeRootView;
    this.changeSourceView = changeSourceView;
    this.closeView = closeView;
    this.timePosView = timePosView;
    this.fullNextView = fullNextView;
    this.playView = playView;
    this.castIconView = castIconView;
    this.progressBar = progressBar;
    this.netTextView = netTextView;
    this.titleView = titleView;
  }

  public abstract void setTimePos(TimePosBean timePos);

  public TimePosBean getTimePos() {
    return mTimePos;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated view is added to
   * root.
   */
  public static LayoutCastViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCastViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The component is passed to the runtime unchanged, so a custom binding component can be
    // supplied.
    return ViewDataBinding.<LayoutCastViewBinding>inflateInternal(inflater, R.layout.layout_cast_view, root, attachToRoot, component);
  }
}
