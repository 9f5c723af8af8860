/*
 * Abstract binding base for a record row, holding its root LinearLayout and a protected bindable
 * DBVideoData field; the constructor only stores the view.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.DBVideoData;

public abstract class ItemMineRecordBinding extends ViewDataBinding {

    public final LinearLayout llRoot;
    @Bindable
    protected DBVideoData mVideoData;

    protected ItemMineRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
    }
}
