/*
 * Abstract base for the user grid item binding: it holds the LinearLayout root view and the
 * bindable UserGirdBean field, which the implementation class sets and reads, and it passes the
 * binding component, root view and observable field count to ViewDataBinding.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class UserGirdItemBinding extends ViewDataBinding {
    @NonNull

    public final android.widget.LinearLayout rootLayout;

    @Bindable
    protected com.video.cotton.bean.UserGirdBean userGird;

    protected UserGirdItemBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                                  int _localFieldCount, android.widget.LinearLayout rootLayout
    ) {

        //noinspection rawtypes

        super(_bindingComponent, _root, _localFieldCount

        );

        this.rootLayout = rootLayout;
    }

}
