/*
 * Abstract binding base for the init ad item, exposing its single text view tvAd and no data
 * variable.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemInitAdBinding extends ViewDataBinding {

    public final AppCompatTextView tvAd;

    protected ItemInitAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView tvAd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAd = tvAd;
    }
}
