/*
 * Abstract binding base for one hot search entry, exposing the root LinearLayout and the bound
 * ConfigData.SearchHot that ItemHotChildBindingImpl displays.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.ConfigData;

public abstract class ItemHotChildBinding extends ViewDataBinding {

    public final LinearLayout llRoot;
    @Bindable
    protected ConfigData.SearchHot mSearchHot;

    protected ItemHotChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
    }
}
