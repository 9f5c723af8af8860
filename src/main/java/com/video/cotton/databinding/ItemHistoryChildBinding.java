/*
 * Abstract binding base for one history keyword chip, exposing tvKey and the bound DBHistory that
 * ItemHistoryChildBindingImpl writes and displays.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.DBHistory;

public abstract class ItemHistoryChildBinding extends ViewDataBinding {

    public final ShapeTextView tvKey;
    @Bindable
    protected DBHistory mHistory;

    protected ItemHistoryChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeTextView tvKey) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvKey = tvKey;
    }
}
