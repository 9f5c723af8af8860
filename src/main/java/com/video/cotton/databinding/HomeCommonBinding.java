/*
 * Declares a container frame and a recycler as final view handles plus a bindable VideoData. The
 * subclass reads only that object's title, into a text view it keeps privately.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.video.cotton.bean.VideoData;

public abstract class HomeCommonBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frContainer;
    @NonNull
    public final RecyclerView recyclerCommon;

    @Bindable
    protected VideoData video;

    protected HomeCommonBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frContainer, RecyclerView recyclerCommon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frContainer = frContainer;
        this.recyclerCommon = recyclerCommon;
    }
}
