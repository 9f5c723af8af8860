/*
 * Exposes the message row layout's root linear layout as item and its text view as tvTitle,
 * reached through the static inflate overloads or through bind. ItemMsgBindingImpl fills both from
 * its two view slots, root first. It writes the message text into tvTitle after each change to its
 * variable.
 */
package com.video.cotton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

/**
 * The id-bearing views of layout/item_msg. Each field is set once, in the constructor.
 */
public abstract class ItemMsgBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * item receives slot 0, which is the layout's root view, so it is the same view the binding was
   * built on.
   */
  protected ItemMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout item,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_msg, root, attachToRoot);
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.item_msg, null, false);
  }

  public static ItemMsgBinding bind(@NonNull View view) {
    return (ItemMsgBinding) DataBindingUtil.bind(view);
  }
}
