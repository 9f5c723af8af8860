/*
 * Declares the notice screen's binding base, holding a state layout, a title bar and a content
 * text view as final references set once by the subclass; it declares no bindable variables.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.drake.statelayout.StateLayout;
import com.hjq.bar.TitleBar;

public abstract class ActivityNoticeBinding extends ViewDataBinding {
  @NonNull
  public final StateLayout stateNotice;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvContent;

  protected ActivityNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StateLayout stateNotice, TitleBar titleBar, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateNotice = stateNotice;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
  }
}
