/*
 * Holds typed references to the avatar image and title text of the item_msg_right row, and gives
 * three ways to get one: inflating the layout with or without a parent, or binding a view already
 * inflated from it. All three go through DataBindingUtil, which builds the layout's own binding,
 * and that binding fills these fields.
 */
package com.video.cotton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

/**
 * The id-bearing views of layout/item_msg_right. Each field is set once, in the constructor.
 */
public abstract class ItemMsgRightBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatarView;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Protected, so instances only come from a subclass; both views arrive already looked up and are
   * stored as given.
   */
  protected ItemMsgRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatarView,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemMsgRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_msg_right, root, attachToRoot);
  }

  /**
   * Works like the three-argument form with no parent and attachToRoot false, so the caller must
   * attach the returned root view itself.
   */
  @NonNull
  public static ItemMsgRightBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.item_msg_right, null, false);
  }

  /**
   * Returns the binding already attached to view, or creates one; a view from a different binding
   * layout makes this cast throw ClassCastException.
   */
  public static ItemMsgRightBinding bind(@NonNull View view) {
    return (ItemMsgRightBinding) DataBindingUtil.bind(view);
  }
}
