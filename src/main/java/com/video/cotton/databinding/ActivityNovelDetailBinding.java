/*
 * Declares the novel detail screen's binding base: eight final view references, including a
 * chapter list, a state layout and an action button, plus two bindable values, a title string and
 * a DBBook. Only the title has a getter. Both setters are abstract, so updating the screen when
 * either value changes is left to a subclass.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drake.statelayout.StateLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lanrorex.novel.weight.layout.FastScrollRecyclerView;
import com.video.cotton.bean.novel.DBBook;

public abstract class ActivityNovelDetailBinding extends ViewDataBinding {
  @Bindable
  protected String title;

  @NonNull
  public final ShapeLinearLayout shapeLayout;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView shareImage;

  @NonNull
  public final FastScrollRecyclerView chapterList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final ShapeTextView actionButton;

  /**
   * The book for the screen; it has no getter in this class, only the abstract setBook.
   */
  @Bindable
  protected DBBook book;

  /**
   * The eight views arrive in a fixed order and are stored once in final fields.
   */
  protected ActivityNovelDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeLinearLayout shapeLayout, AppCompatImageView backImage, AppCompatImageView shareImage,
      FastScrollRecyclerView chapterList, TitleBar titleBar, StateLayout stateLayout,
      AppCompatTextView countText, ShapeTextView actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shapeLayout = shapeLayout;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.chapterList = chapterList;
    this.titleBar = titleBar;
    this.stateLayout = stateLayout;
    this.countText = countText;
    this.actionButton = actionButton;
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setBook(@Nullable DBBook book);
}
