/*
 * Abstract binding base for the history section row, holding its container, clear and expand
 * icons, the history list and the bound HistoryData, which ItemHistoryBindingImpl fills and binds.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.video.cotton.bean.HistoryData;

public abstract class ItemHistoryBinding extends ViewDataBinding {

    public final FrameLayout frContainer;
    public final AppCompatImageView ivClear;
    public final AppCompatImageView ivExpand;
    public final RecyclerView recyclerHistory;
    /**
     * Written by setHistoryData in the implementation; executeBindings reads the title and the
     * list size from it.
     */
    @Bindable
    protected HistoryData mHistoryData;

    protected ItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frContainer, AppCompatImageView ivClear, AppCompatImageView ivExpand
        , RecyclerView recyclerHistory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frContainer = frContainer;
        this.ivClear = ivClear;
        this.ivExpand = ivExpand;
        this.recyclerHistory = recyclerHistory;
    }
}
