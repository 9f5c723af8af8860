/*
 * Abstract base for a home title row that carries only a bindable VideoData.
 * HomeTitleItemBindingImpl keeps the text view itself and writes the title into it.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.VideoData;

/**
 * - HomeTitleItemBinding - 首页标题项绑定类
 * 
 * 【功能说明】
 * 本类是 DataBinding 生成的绑定类，用于首页列表中的标题项布局
 * 
 * 【数据绑定】
 * - videoData: VideoData 类型，标题数据对象
 */
public abstract class HomeTitleItemBinding extends ViewDataBinding {
  @Bindable
  protected VideoData videoData;

  protected HomeTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
