/*
 * Holds the cast popup's close button, refresh button and device list as final fields. Its static
 * entry points either inflate R.layout.popup_cast or attach to a view already inflated from it.
 * Each pair funnels into ViewDataBinding, which picks and builds the concrete binding class for
 * that layout id. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated ones.
 */
package com.core.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.core.video.R;

/**
 * Cast device list popup: the device list, close and refresh. It declares no bound variables.
 */
public abstract class PopupCastBinding extends ViewDataBinding {
  public final AppCompatImageView ivClose;

  public final AppCompatImageView ivRefresh;

  public final RecyclerView recyclerCast;

  protected PopupCastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivClose,
      AppCompatImageView ivRefresh,
      RecyclerView recyclerCast) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivRefresh = ivRefresh;
    this.recyclerCast = recyclerCast;
  }

  /**
   * Inflates R.layout.popup_cast with the default binding component.
   */
  public static PopupCastBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCastBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id fixes which concrete binding is created. When attachToRoot is false, root only
    // supplies layout parameters and the view is returned unattached.
    return ViewDataBinding.<PopupCastBinding>inflateInternal(inflater, R.layout.popup_cast, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated popup_cast view using the default binding component.
   */
  public static PopupCastBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCastBinding bind(View view, Object component) {
    // The base bind returns a general ViewDataBinding built for popup_cast, which is narrowed here
    // to this type.
    return (PopupCastBinding)bind(component, view, R.layout.popup_cast);
  }
}
