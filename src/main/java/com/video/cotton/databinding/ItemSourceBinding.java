/*
 * Serves as the base type for a source row. It exposes the RecyclerView of lines and the name text
 * as public fields, and holds the bindable Player that its subclass observes. The constructor just
 * stores the two views.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.Player;

public abstract class ItemSourceBinding extends ViewDataBinding {
  public final RecyclerView lineList;

  public final ShapeTextView nameText;

  @Bindable
  protected Player mPlayer;

  protected ItemSourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView lineList, ShapeTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineList = lineList;
    this.nameText = nameText;
  }
}
