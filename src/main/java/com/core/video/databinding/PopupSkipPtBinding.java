/*
 * Exposes the skip popup's switch, its two seek bars and their two labels as final fields. Static
 * methods inflate R.layout.popup_skip_pt or bind a view already inflated from it. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones, which hand
 * off to ViewDataBinding to construct the concrete class.
 */
package com.core.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.core.video.R;

/**
 * Skip intro/outro popup: the switch and the two lengths with their labels. It declares no bound variables.
 */
public abstract class PopupSkipPtBinding extends ViewDataBinding {
  public final SwitchCompat swBottom;

  public final SeekBar seekT;

  public final AppCompatTextView tvSkipT;

  public final SeekBar seekW;

  public final AppCompatTextView tvSkipW;

  protected PopupSkipPtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat swBottom,
      SeekBar seekT,
      AppCompatTextView tvSkipT,
      SeekBar seekW,
      AppCompatTextView tvSkipW) {
    // The superclass keeps the root view and the local field count; this class only stores the
    // five views.
    super(_bindingComponent, _root, _localFieldCount);
    this.swBottom = swBottom;
    this.seekT = seekT;
    this.tvSkipT = tvSkipT;
    this.seekW = seekW;
    this.tvSkipW = tvSkipW;
  }

  /**
   * Inflates R.layout.popup_skip_pt with the default binding component.
   */
  public static PopupSkipPtBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupSkipPtBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true, the inflated view is added to root before the binding is returned.
    return ViewDataBinding.<PopupSkipPtBinding>inflateInternal(inflater, R.layout.popup_skip_pt, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated popup_skip_pt view using the default binding component.
   */
  public static PopupSkipPtBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupSkipPtBinding bind(View view, Object component) {
    // Narrows the base result to this type. The layout id tells ViewDataBinding which concrete
    // class to construct.
    return (PopupSkipPtBinding)bind(component, view, R.layout.popup_skip_pt);
  }
}
