/*
 * Exposes the single frame container of a layout that declares no bindable variables; the concrete
 * binding finds it and passes it in.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityShareBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frComic;

    protected ActivityShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout frComic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frComic = frComic;
    }
}
