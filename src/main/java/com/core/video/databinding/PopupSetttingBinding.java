package com.core.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.core.video.R;

/**
 * Play settings popup: switches for the bottom progress, auto next, mobile-network tip and turbo mode. It declares no bound variables.
 */
public abstract class PopupSetttingBinding extends ViewDataBinding {
  public final SwitchCompat switchPro;

  public final SwitchCompat switchSeries;

  public final SwitchCompat switchNet;

  public final SwitchCompat switchTurboMode;

  protected PopupSetttingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat switchPro,
      SwitchCompat switchSeries,
      SwitchCompat switchNet,
      SwitchCompat switchTurboMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchPro = switchPro;
    this.switchSeries = switchSeries;
    this.switchNet = switchNet;
    this.switchTurboMode = switchTurboMode;
  }

  /**
   * Inflates R.layout.popup_settting with the default binding component.
   */
  public static PopupSetttingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupSetttingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PopupSetttingBinding>inflateInternal(inflater, R.layout.popup_settting, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated popup_settting view using the default binding component.
   */
  public static PopupSetttingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupSetttingBinding bind(View view, Object component) {
    return (PopupSetttingBinding)bind(component, view, R.layout.popup_settting);
  }
}
