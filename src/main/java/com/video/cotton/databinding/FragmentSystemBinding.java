/*
 * Declares a recycler and a text view as final view handles plus one bindable String title. The
 * subclass implements setTitle to store the value, mark it dirty and schedule a rebind that writes
 * it to a separate text view.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSystemBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView sysRecycler;
    @NonNull
    public final AppCompatTextView upSys;

    @Bindable
    protected String title;

    protected FragmentSystemBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView sysRecycler, AppCompatTextView upSys) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sysRecycler = sysRecycler;
        this.upSys = upSys;
    }

    /**
     * Implemented in the subclass, which stores the value, sets dirty bit 0 and requests a rebind;
     * getTitle returns the last stored value.
     */
    public abstract void setTitle(String title);

    public String getTitle() {
        return title;
    }
}
