/*
 * Exposes the two id-bearing views of the novel_ad_item layout, a FrameLayout container and a
 * title text view, and creates the binding for that layout. The constructor only stores the views
 * its subclass passes in. The inflate overloads let DataBindingUtil build the generated subclass,
 * and bind wraps an already inflated view, with a cast that fails for a view from another layout.
 */
package com.video.cotton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

/**
 * The id-bearing views of layout/novel_ad_item. Each field is set once, in the constructor.
 */
public abstract class NovelAdItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frContainer;

  @NonNull
  public final AppCompatTextView tvTitle;

  protected NovelAdItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frContainer,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frContainer = frContainer;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static NovelAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_ad_item, root, attachToRoot);
  }

  @NonNull
  public static NovelAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_ad_item, null, false);
  }

  public static NovelAdItemBinding bind(@NonNull View view) {
    return (NovelAdItemBinding) DataBindingUtil.bind(view);
  }
}
