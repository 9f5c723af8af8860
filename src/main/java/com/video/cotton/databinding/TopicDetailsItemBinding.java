/*
 * Gives typed access to the topic detail row: the static methods inflate it or bind an existing
 * root through DataBindingUtil, the constructor keeps the root layout passed in, and the topic
 * detail is held for the subclass to bind.
 */
package com.video.cotton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.video.cotton.bean.TopicDetail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

/**
 * The views of layout/topic_details_item. The constructor's view arguments follow the order of the
 * subclass's casts; each field is set once.
 */
public abstract class TopicDetailsItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Null until a value is stored; the getter reads it back without a rebind.
   */
  @Bindable
  protected TopicDetail topicDetail;

  protected TopicDetailsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public abstract void setTopicDetail(@Nullable TopicDetail topicDetail);

  @Nullable
  public TopicDetail getTopicDetail() {
    return topicDetail;
  }

  @NonNull
  public static TopicDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.topic_details_item, root, attachToRoot);
  }

  @NonNull
  public static TopicDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored and the view comes back
    // unattached.
    return DataBindingUtil.inflate(inflater, R.layout.topic_details_item, null, false);
  }

  /**
   * Returns the root's existing binding or creates one; the cast fails for a view of another
   * layout.
   */
  public static TopicDetailsItemBinding bind(@NonNull View view) {
    return (TopicDetailsItemBinding) DataBindingUtil.bind(view);
  }
}
