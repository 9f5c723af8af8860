/*
 * Exposes the layout's Banner view as a final field, set once by the subclass constructor; there
 * are no bindable variables.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

public abstract class HomeBannerBinding extends ViewDataBinding {

    @NonNull
    public final Banner bannerPager;

    protected HomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner bannerPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerPager = bannerPager;
    }
}
