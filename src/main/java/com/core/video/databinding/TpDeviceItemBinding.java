package com.core.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.core.video.R;

/**
 * One row of the cast device list: the device name. It declares no bound variables.
 */
public abstract class TpDeviceItemBinding extends ViewDataBinding {
  public final AppCompatTextView deviceText;

  protected TpDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView deviceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceText = deviceText;
  }

  /**
   * Inflates R.layout.tp_device_item with the default binding component.
   */
  public static TpDeviceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TpDeviceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<TpDeviceItemBinding>inflateInternal(inflater, R.layout.tp_device_item, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated tp_device_item view using the default binding component.
   */
  public static TpDeviceItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TpDeviceItemBinding bind(View view, Object component) {
    return (TpDeviceItemBinding)bind(component, view, R.layout.tp_device_item);
  }
}
