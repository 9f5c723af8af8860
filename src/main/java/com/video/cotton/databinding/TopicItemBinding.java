/*
 * Abstract base for the topic item binding: it holds the FrameLayout root view and the bindable
 * Topic field that the implementation class sets and reads, and it hands the binding component,
 * root view and observable field count on to ViewDataBinding.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TopicItemBinding extends ViewDataBinding {
    @NonNull

    public final android.widget.FrameLayout frameRoot;

    @Bindable
    protected com.video.cotton.bean.Topic topic;

    protected TopicItemBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                               int _localFieldCount, android.widget.FrameLayout frameRoot
    ) {

        //noinspection rawtypes

        super(_bindingComponent, _root, _localFieldCount

        );

        this.frameRoot = frameRoot;
    }

}
