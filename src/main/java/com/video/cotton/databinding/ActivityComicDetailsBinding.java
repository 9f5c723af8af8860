/*
 * Holds typed references to a comic details screen's views and three bindable inputs: the search
 * result record, the latest chapter text and the shelf status text. The concrete subclass passes
 * the views in through the protected constructor and implements the three setters, each storing
 * its value and scheduling a rebind. The record is also observed for change notifications, while
 * the two strings update the views only through their setters.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.SearchRuleData;

public abstract class ActivityComicDetailsBinding extends ViewDataBinding {

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout chapterLayout;

  @NonNull
  public final RecyclerView recyclerComic;

  @NonNull
  public final StateLayout stateComic;

  @NonNull
  public final ShapeTextView addShelfText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ShapeTextView shelfButton;

  @NonNull
  public final AppCompatTextView authorText;

  /**
   * The implementation registers this as an observable, so the record's own change notifications
   * refresh the bound views, not just replacing the record.
   */
  @Bindable
  protected SearchRuleData mSearchRuleData;

  @Bindable
  protected String mLatestChapter;

  @Bindable
  protected String mShelfStatus;

  protected ActivityComicDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar, LinearLayout chapterLayout, RecyclerView recyclerComic,
      StateLayout stateComic, ShapeTextView addShelfText, AppCompatTextView titleText,
      ShapeTextView shelfButton, AppCompatTextView authorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.chapterLayout = chapterLayout;
    this.recyclerComic = recyclerComic;
    this.stateComic = stateComic;
    this.addShelfText = addShelfText;
    this.titleText = titleText;
    this.shelfButton = shelfButton;
    this.authorText = authorText;
  }

  public abstract void setSearchRuleData(@Nullable SearchRuleData searchRuleData);

  public abstract void setLatestChapter(@Nullable String latestChapter);

  public abstract void setShelfStatus(@Nullable String shelfStatus);
}
