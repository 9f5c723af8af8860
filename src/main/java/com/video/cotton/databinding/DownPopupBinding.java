/*
 * Base binding for the download popup. It exposes a title bar, one list for sources and one for
 * series, and two text actions, and it has no data variables. The static bind methods return the
 * binding for an inflated down_popup view through the data binding library.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DownPopupBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView downText;
    public final androidx.recyclerview.widget.RecyclerView seriesList;
    public final androidx.recyclerview.widget.RecyclerView sourceList;
    public final androidx.appcompat.widget.AppCompatTextView lookDownText;
    public final com.hjq.bar.TitleBar titleBar;

    /**
     * The parameter order differs from the field order: series list, source list, title bar, then
     * the two texts. Callers must pass views in this order.
     */
    protected DownPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView seriesList
        , androidx.recyclerview.widget.RecyclerView sourceList
        , com.hjq.bar.TitleBar titleBar
        , androidx.appcompat.widget.AppCompatTextView downText
        , androidx.appcompat.widget.AppCompatTextView lookDownText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seriesList = seriesList;
        this.sourceList = sourceList;
        this.titleBar = titleBar;
        this.downText = downText;
        this.lookDownText = lookDownText;
    }

    /**
     * Uses the default binding component set in DataBindingUtil.
     */
    public static DownPopupBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DownPopupBinding bind(View view, Object component) {
        // The layout id lets the library check that the view was inflated from down_popup.
        return (DownPopupBinding)bind(component, view, com.video.cotton.R.layout.down_popup);
    }
}
