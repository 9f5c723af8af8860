/*
 * Declares the video group row binding: it exposes the root LinearLayout and keeps the bindable
 * VideoGroup that the subclass registers and renders.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.VideoGroup;

public abstract class ItemVideoGroupBinding extends ViewDataBinding {
    
    public final LinearLayout root;

    @Bindable
    protected VideoGroup videoGroup;

    protected ItemVideoGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout root1
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root1;
    }
}
