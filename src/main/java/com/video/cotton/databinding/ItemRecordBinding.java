package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.core.engine.weight.NumberProgressBar;
import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.DBVideoData;

/**
 * Binding for one play-record row (item_record). The parameters come in the order the Impl
 * passes its slots: root, progress bar, speed text, action text, time text.
 */
public abstract class ItemRecordBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final NumberProgressBar numberPro;

    @NonNull
    public final AppCompatTextView speedView;

    @NonNull
    public final ShapeTextView actionView;

    @NonNull
    public final AppCompatTextView tvTime;

    /**
     * Last value given to setVideo; read when bindings run.
     */
    @Bindable
    protected DBVideoData mVideo;

    protected ItemRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout rootLayout, NumberProgressBar numberPro, AppCompatTextView speedView,
        ShapeTextView actionView, AppCompatTextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.numberPro = numberPro;
        this.speedView = speedView;
        this.actionView = actionView;
        this.tvTime = tvTime;
    }

    public abstract void setVideo(@Nullable DBVideoData video);
}
