/*
 * Base type for a chapter row binding: it exposes the row's root LinearLayout as container and
 * holds the bindable DBBookChapter that a subclass reads when it refreshes the row.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.novel.DBBookChapter;

public abstract class NovelChapterItemBinding extends ViewDataBinding {
    public final LinearLayout container;

    @Bindable
    protected DBBookChapter chapter;


    protected NovelChapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

}
