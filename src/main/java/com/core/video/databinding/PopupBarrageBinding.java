/*
 * Binding for the barrage settings popup: it exposes the popup's views, including the barrage,
 * color and default check boxes, seek bars with labels for barrage, speed, size, alpha and
 * position, a text input, and confirm and reset buttons, and it holds no bound variables. bind
 * attaches it to a view that has already been inflated from popup_barrage instead of inflating a
 * new one. Callers read and write the views directly through these fields.
 */
package com.core.video.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.core.video.R;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeTextView;

public abstract class PopupBarrageBinding extends ViewDataBinding {
  public final ShapeCheckBox barrageCheckBox;

  public final SeekBar barrageSeekBar;

  public final AppCompatTextView barrageLabel;

  public final SeekBar speedSeekBar;

  public final AppCompatTextView speedLabel;

  public final SeekBar sizeSeekBar;

  public final AppCompatTextView sizeLabel;

  public final SeekBar alphaSeekBar;

  public final AppCompatTextView alphaLabel;

  public final SeekBar positionSeekBar;

  public final AppCompatTextView positionLabel;

  public final AppCompatTextView colorLabel;

  public final ShapeCheckBox colorCheckBox;

  public final ShapeTextView confirmButton;

  public final AppCompatEditText inputEditText;

  public final RelativeLayout rootLayout;

  public final ShapeTextView resetButton;

  public final ShapeCheckBox defaultCheckBox;

  public final AppCompatTextView titleLabel;

  /**
   * Each view argument is stored in the field of the same name, and _localFieldCount is passed to
   * the base class unchanged.
   */
  protected PopupBarrageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeCheckBox barrageCheckBox, SeekBar barrageSeekBar, AppCompatTextView barrageLabel,
      SeekBar speedSeekBar, AppCompatTextView speedLabel, SeekBar sizeSeekBar,
      AppCompatTextView sizeLabel, SeekBar alphaSeekBar, AppCompatTextView alphaLabel,
      SeekBar positionSeekBar, AppCompatTextView positionLabel, AppCompatTextView colorLabel,
      ShapeCheckBox colorCheckBox, ShapeTextView confirmButton, AppCompatEditText inputEditText,
      RelativeLayout rootLayout, ShapeTextView resetButton, ShapeCheckBox defaultCheckBox,
      AppCompatTextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrageCheckBox = barrageCheckBox;
    this.barrageSeekBar = barrageSeekBar;
    this.barrageLabel = barrageLabel;
    this.speedSeekBar = speedSeekBar;
    this.speedLabel = speedLabel;
    this.sizeSeekBar = sizeSeekBar;
    this.sizeLabel = sizeLabel;
    this.alphaSeekBar = alphaSeekBar;
    this.alphaLabel = alphaLabel;
    this.positionSeekBar = positionSeekBar;
    this.positionLabel = positionLabel;
    this.colorLabel = colorLabel;
    this.colorCheckBox = colorCheckBox;
    this.confirmButton = confirmButton;
    this.inputEditText = inputEditText;
    this.rootLayout = rootLayout;
    this.resetButton = resetButton;
    this.defaultCheckBox = defaultCheckBox;
    this.titleLabel = titleLabel;
  }

  /**
   * Uses the default binding component; the view passed in should be the root of a popup_barrage
   * layout.
   */
  public static PopupBarrageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupBarrageBinding bind(View view, Object component) {
    // Delegates to the data binding runtime with this layout id and casts the result to this type;
    // the component is handed through unchanged.
    return (PopupBarrageBinding)bind(component, view, R.layout.popup_barrage);
  }
}
