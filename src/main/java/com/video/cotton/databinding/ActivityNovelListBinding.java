/*
 * Abstract binding for the novel list screen: it holds six views as public final fields, assigns
 * them once in the constructor and declares no bindable variables.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class ActivityNovelListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frNovelContainer;

  @NonNull
  public final AppCompatImageView ivHistory;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final ShapeLinearLayout llSearch;

  @NonNull
  public final LinearLayout llTopNovel;

  @NonNull
  public final AppCompatTextView tvHomeSearch;

  /**
   * Passes the component, root and observable slot count up to ViewDataBinding and stores each
   * view; the subclass decides which mapped view fills each parameter.
   */
  protected ActivityNovelListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frNovelContainer, AppCompatImageView ivHistory, AppCompatImageView ivSearch,
      ShapeLinearLayout llSearch, LinearLayout llTopNovel, AppCompatTextView tvHomeSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frNovelContainer = frNovelContainer;
    this.ivHistory = ivHistory;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.llTopNovel = llTopNovel;
    this.tvHomeSearch = tvHomeSearch;
  }
}
