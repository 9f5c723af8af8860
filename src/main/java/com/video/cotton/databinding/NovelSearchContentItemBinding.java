/*
 * Base type for a book row binding: it exposes the root LinearLayout as container and holds the
 * bindable DBBook whose cover, title, author, source name and introduction a subclass renders.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.novel.DBBook;

public abstract class NovelSearchContentItemBinding extends ViewDataBinding {
    public final LinearLayout container;

    @Bindable
    protected DBBook book;


    protected NovelSearchContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

}
