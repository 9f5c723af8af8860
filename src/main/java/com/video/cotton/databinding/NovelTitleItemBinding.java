/*
 * Base type for a title row binding that exposes no view fields and only holds the bindable
 * NGBean.Content whose model name a subclass shows.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.NGBean;

public abstract class NovelTitleItemBinding extends ViewDataBinding {


    @Bindable
    protected NGBean.Content content;


    protected NovelTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
            }

}
