/*
 * Abstract base for one avatar cell. It exposes the circular QCircleImageView and holds a bindable
 * avatar URL string that ItemAvatarBindingImpl loads into that view.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.novel.weight.QCircleImageView;

/**
 * - ItemAvatarBinding - 头像项绑定类
 * 
 * 【功能说明】
 * 本类是 DataBinding 生成的绑定类，用于头像列表中每个头像项的布局
 * 
 * 【视图绑定】
 * - avatarView: QCircleImageView 类型，圆形头像图片
 * 
 * 【数据绑定】
 * - avatarUrl: String 类型，头像图片地址
 */
public abstract class ItemAvatarBinding extends ViewDataBinding {
  /**
   * Written by setAvatarUrl in the subclass and read in its executeBindings.
   */
  @Bindable
  protected String avatarUrl;

  @NonNull
  public final QCircleImageView avatarView;

  protected ItemAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QCircleImageView avatarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
  }
}
