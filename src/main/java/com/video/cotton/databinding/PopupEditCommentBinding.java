/*
 * Base binding for the comment-entry popup layout. It exposes the edit field and the send view as
 * public final fields, which are set once in the constructor. The static bind overloads attach it
 * to an already inflated view, using either the default binding component or a given one.
 */
package com.video.cotton.databinding;

import com.video.cotton.R;

public abstract class PopupEditCommentBinding extends androidx.databinding.ViewDataBinding {
    public final com.hjq.shape.view.ShapeEditText editComment;
    public final com.hjq.shape.view.ShapeTextView tvSend;
  protected PopupEditCommentBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
      , com.hjq.shape.view.ShapeEditText editComment, com.hjq.shape.view.ShapeTextView tvSend
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editComment = editComment;
    this.tvSend = tvSend;
  }
  public static PopupEditCommentBinding bind(android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static PopupEditCommentBinding bind(android.view.View view, java.lang.Object component) {
      // The result is cast to this type, so the view must be the root of the popup_edit_comment
      // layout.
      return (PopupEditCommentBinding)bind(component, view, R.layout.popup_edit_comment);
  }
}
