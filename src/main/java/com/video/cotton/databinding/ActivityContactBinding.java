/*
 * Holds typed references to a contact screen's three views, with no bindable variables: a title
 * bar, a content text view and a frame for ad content. The subclass passes them in through the
 * protected constructor.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;

public abstract class ActivityContactBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frAdContent;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView contentText;

  protected ActivityContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frAdContent, TitleBar titleBar, AppCompatTextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frAdContent = frAdContent;
    this.titleBar = titleBar;
    this.contentText = contentText;
  }
}
