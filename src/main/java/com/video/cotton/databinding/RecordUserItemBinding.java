/*
 * Base type for the record item layout that shows a DBVideoData: it keeps the bound object in
 * mVideo for the implementation and exposes the picture view and the root layout as public fields.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.DBVideoData;

public abstract class RecordUserItemBinding extends ViewDataBinding {

  @Bindable
  protected DBVideoData mVideo;

  public final AppCompatImageView picImage;

  public final LinearLayout rootLayout;

  protected RecordUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView picImage, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picImage = picImage;
    this.rootLayout = rootLayout;
  }
}
