package com.core.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.core.video.R;

/**
 * A list popup (speeds, screen scales): one list and no bound variables. It declares no bound variables.
 */
public abstract class PopupSpeedBinding extends ViewDataBinding {
  public final RecyclerView recyclerSpeed;

  protected PopupSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerSpeed = recyclerSpeed;
  }

  /**
   * Inflates R.layout.popup_speed with the default binding component.
   */
  public static PopupSpeedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupSpeedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PopupSpeedBinding>inflateInternal(inflater, R.layout.popup_speed, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated popup_speed view using the default binding component.
   */
  public static PopupSpeedBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupSpeedBinding bind(View view, Object component) {
    return (PopupSpeedBinding)bind(component, view, R.layout.popup_speed);
  }
}
