/*
 * Abstract binding base for the hot search section, exposing only its RecyclerView; no data
 * variable is declared.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemHotBinding extends ViewDataBinding {

    public final RecyclerView recyclerSearchHot;

    protected ItemHotBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerSearchHot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerSearchHot = recyclerSearchHot;
    }
}
