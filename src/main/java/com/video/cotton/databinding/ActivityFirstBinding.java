package com.video.cotton.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the start screen (activity_first, also SplashHotActivity's): the splash container and
 * the request log. It declares no variables, so it only hands out view references.
 */
public abstract class ActivityFirstBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout logContainer;

    @NonNull
    public final FrameLayout splashContainer;

    @NonNull
    public final ScrollView svFullLog;

    @NonNull
    public final AppCompatTextView tvBasicInfo;

    @NonNull
    public final AppCompatTextView tvFullLog;

    protected ActivityFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout logContainer, FrameLayout splashContainer, ScrollView svFullLog,
        AppCompatTextView tvBasicInfo, AppCompatTextView tvFullLog) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logContainer = logContainer;
        this.splashContainer = splashContainer;
        this.svFullLog = svFullLog;
        this.tvBasicInfo = tvBasicInfo;
        this.tvFullLog = tvFullLog;
    }
}
