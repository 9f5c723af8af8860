package com.video.cotton.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;

/**
 * Binding for the feedback form (activity_feedback). It declares no variables, so it only hands
 * out view references.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {

    @NonNull
    public final EditText editQuestion;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvSubmit;

    protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText editQuestion, TitleBar titleBar, TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editQuestion = editQuestion;
        this.titleBar = titleBar;
        this.tvSubmit = tvSubmit;
    }
}
