/*
 * Declares the welfare reward item binding: it exposes no views itself and holds the bindable
 * reward that the subclass registers and renders.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.WelfareData;

public abstract class ItemWelfareBinding extends ViewDataBinding {
    

    @Bindable
    protected WelfareData.Advertisement.Reward reward;

    protected ItemWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
