package com.video.cotton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

/**
 * The id-bearing views of layout/popup_update. Each field is set once, in the constructor.
 */
public abstract class PopupUpdateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView contentView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvUpdate;

  protected PopupUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView contentView,
      AppCompatImageView ivClose,
      ProgressBar progressBar,
      AppCompatTextView tvUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.tvUpdate = tvUpdate;
  }

  @NonNull
  public static PopupUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.popup_update, root, attachToRoot);
  }

  @NonNull
  public static PopupUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.popup_update, null, false);
  }

  public static PopupUpdateBinding bind(@NonNull View view) {
    return (PopupUpdateBinding) DataBindingUtil.bind(view);
  }
}
