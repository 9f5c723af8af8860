/*
 * Declares the tip item binding: it exposes the root LinearLayout and holds the bindable tip entry
 * that the subclass reads when binding.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.TipData;

public abstract class ItemTipBinding extends ViewDataBinding {
    
    public final LinearLayout root;

    @Bindable
    protected TipData.TipDataItem tipDataItem;

    protected ItemTipBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout root1
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root1;
    }
}
