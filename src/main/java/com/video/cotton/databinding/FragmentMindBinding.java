/*
 * Exposes the one list view of the mind layout as a public final field. The subclass constructor
 * sets it once and passes it on to the base binding.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMindBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected FragmentMindBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
