/*
 * Declares the ad control layout binding: an ad container, a control container and a close image,
 * all passed in by a subclass. Both inflate overloads go through ViewDataBinding.inflateInternal
 * with layout_ad_control_view. The shorter overload supplies DataBindingUtil's default component.
 */
package com.video.cotton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

/**
 * AdControlView的DataBinding生成类
 * 定义广告控制布局的绑定关系
 */
public abstract class LayoutAdControlViewBinding extends ViewDataBinding {
    
    public final FrameLayout adContainer;
    
    public final FrameLayout controlContainer;
    
    public final AppCompatImageView closeImage;

    // 构造函数
    protected LayoutAdControlViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout adContainer1, FrameLayout controlContainer1, AppCompatImageView closeImage1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer1;
        this.controlContainer = controlContainer1;
        this.closeImage = closeImage1;
    }

    // 静态方法：inflate
    public static LayoutAdControlViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Delegating with getDefaultComponent means bindings created here use whatever component
        // was set globally through DataBindingUtil.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    // 静态方法：inflate with component
    @Deprecated
    public static LayoutAdControlViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // inflateInternal inflates the layout through the given inflater and returns the binding
        // created for it, typed as this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_ad_control_view, parent, attachToParent, bindingComponent);
    }

}
