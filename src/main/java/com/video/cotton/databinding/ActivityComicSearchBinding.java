/*
 * Holds typed references to a comic search screen's views, plus one bindable value, the search
 * keyword. The views include the query field, back and close icons, a history list and a results
 * list. The concrete subclass supplies the views through the protected constructor and implements
 * setSearchKeyword to store the keyword and schedule a rebind that shows it in a text view.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityComicSearchBinding extends ViewDataBinding {

  @NonNull
  public final EditText queryEdit;

  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final RecyclerView comicRecycler;

  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final LinearLayout searchBackLayout;

  @NonNull
  public final AppCompatTextView searchText;

  /**
   * May be null; the implementation passes it straight to the text adapter.
   */
  @Bindable
  protected String mSearchKeyword;

  protected ActivityComicSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText queryEdit, FrameLayout containerFrame, AppCompatImageView backIcon,
      AppCompatImageView closeIcon, LinearLayout historyLayout, RecyclerView comicRecycler,
      RecyclerView historyRecycler, LinearLayout searchBackLayout, AppCompatTextView searchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.queryEdit = queryEdit;
    this.containerFrame = containerFrame;
    this.backIcon = backIcon;
    this.closeIcon = closeIcon;
    this.historyLayout = historyLayout;
    this.comicRecycler = comicRecycler;
    this.historyRecycler = historyRecycler;
    this.searchBackLayout = searchBackLayout;
    this.searchText = searchText;
  }

  /**
   * The views change on the next binding pass, not inside this call.
   */
  public abstract void setSearchKeyword(@Nullable String searchKeyword);
}
