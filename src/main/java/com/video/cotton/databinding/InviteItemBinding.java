/*
 * Abstract base for one invited-user row. It keeps the row's ShapeLinearLayout root and a bindable
 * InviteData.InviteItem that InviteItemBindingImpl sets and turns into avatar and text views.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.video.cotton.bean.InviteData;

/**
 * - InviteItemBinding - 邀请好友列表项绑定类
 * 
 * 【功能说明】
 * 本类是 DataBinding 生成的绑定类，用于邀请好友列表中每条用户记录的项布局
 * 
 * 【视图绑定】
 * - rootLayout: ShapeLinearLayout 类型，列表项的根容器
 * 
 * 【数据绑定】
 * - inviteItem: InviteData.InviteItem 类型，邀请用户数据对象
 */
public abstract class InviteItemBinding extends ViewDataBinding {
  /**
   * Written by setInviteItem in the subclass and read in its executeBindings.
   */
  @Bindable
  protected InviteData.InviteItem inviteItem;

  @NonNull
  public final ShapeLinearLayout rootLayout;

  protected InviteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeLinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
