/*
 * Exposes the title text view of the popup_send_dm layout and creates its binding. The inflate
 * overloads hand the layout id to DataBindingUtil, which builds the generated subclass; the
 * one-argument form uses no parent and does not attach. bind wraps a view already inflated from
 * that layout, and the cast fails for any other.
 */
package com.video.cotton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

/**
 * The id-bearing views of layout/popup_send_dm. Each field is set once, in the constructor.
 */
public abstract class PopupSendDmBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvTitle;

  protected PopupSendDmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupSendDmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.popup_send_dm, root, attachToRoot);
  }

  @NonNull
  public static PopupSendDmBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.popup_send_dm, null, false);
  }

  public static PopupSendDmBinding bind(@NonNull View view) {
    return (PopupSendDmBinding) DataBindingUtil.bind(view);
  }
}
