/*
 * Abstract base for a home video row binding. It holds the row's root LinearLayout and a bindable
 * VideoData that HomeItemBindingImpl fills in and turns into cover and title views.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.VideoData;

/**
 * - HomeItemBinding - 首页视频项绑定类
 * 
 * 【功能说明】
 * 本类是 DataBinding 生成的绑定类，用于首页视频列表的项布局
 * 
 * 【视图绑定】
 * - rootLayout: LinearLayout 类型，视频项的根容器
 * 
 * 【数据绑定】
 * - videoData: VideoData 类型，视频数据对象
 */
public abstract class HomeItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Written by setVideoData in the subclass and read in its executeBindings.
   */
  @Bindable
  protected VideoData videoData;

  protected HomeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
