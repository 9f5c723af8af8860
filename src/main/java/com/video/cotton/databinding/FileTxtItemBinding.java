/*
 * Base binding for a text file list row. It exposes the row's root layout, an icon and three text
 * views (title, subtitle and detail), and holds the FileTxtBean item. The constructor takes the
 * root layout last, after the four child views, so subclasses must pass views in that order.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.novel.FileTxtBean;

public abstract class FileTxtItemBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView detailText;
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    public final RelativeLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @Bindable
    protected FileTxtBean mItem;

    /**
     * The base class takes the local field count, which is how many observable objects it tracks
     * for this row.
     */
    protected FileTxtItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView detailText
        , androidx.appcompat.widget.AppCompatImageView iconView
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , androidx.appcompat.widget.AppCompatTextView titleText
        , RelativeLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailText = detailText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }
}
