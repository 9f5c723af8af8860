package com.video.cotton.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;
import com.video.cotton.bean.UpdateData;

/**
 * Base for the update popup: the close button, the notes text, the download progress and the
 * update button, all fixed at construction, and the bindable update data.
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

  @Bindable
  protected UpdateData mUpdateData;

  protected PopupUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView contentView, AppCompatImageView ivClose, ProgressBar progressBar,
      AppCompatTextView tvUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.tvUpdate = tvUpdate;
  }

  public abstract void setUpdateData(@Nullable UpdateData updateData);

  @Nullable
  public UpdateData getUpdateData() {
    return mUpdateData;
  }

  /**
   * The view must already be inflated from popup_update, or the cast of the result fails.
   */
  public static PopupUpdateBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupUpdateBinding) bind(component, view, R.layout.popup_update);
  }
}
