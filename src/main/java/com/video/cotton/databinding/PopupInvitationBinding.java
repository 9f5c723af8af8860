/*
 * Base binding for the invitation popup. It exposes the invitation button, the code input and the
 * close icon as public final fields set in the constructor. It has no bindable variables. The bind
 * overloads attach it to a view inflated from popup_invitation.
 */
package com.video.cotton.databinding;

import com.video.cotton.R;

public abstract class PopupInvitationBinding extends androidx.databinding.ViewDataBinding {
    public final com.hjq.shape.view.ShapeButton btnInvitation;
    public final com.hjq.shape.view.ShapeEditText editCode;
    public final androidx.appcompat.widget.AppCompatImageView ivClose;
  protected PopupInvitationBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
      , com.hjq.shape.view.ShapeButton btnInvitation, com.hjq.shape.view.ShapeEditText editCode
      , androidx.appcompat.widget.AppCompatImageView ivClose
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInvitation = btnInvitation;
    this.editCode = editCode;
    this.ivClose = ivClose;
  }
  public static PopupInvitationBinding bind(android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static PopupInvitationBinding bind(android.view.View view, java.lang.Object component) {
      // The cast assumes the view is the root of the popup_invitation layout. The component
      // argument picks the binding component passed on to ViewDataBinding.
      return (PopupInvitationBinding)bind(component, view, R.layout.popup_invitation);
  }
}
