/*
 * Declares the withdrawal record row binding: it exposes the root ShapeLinearLayout and five text
 * views for the amount, order number, status, time and transfer type, and holds the bindable
 * withdrawal item. The subclass passes these views in from its bindings array, so the parameter
 * order here must match what it passes.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.video.cotton.bean.MemberWithdrawItem;

public abstract class ItemWithdrawRecordBinding extends ViewDataBinding {
    
    public final TextView amountText;
    public final TextView orderNoText;
    public final TextView statusText;
    public final TextView timeText;
    public final TextView typeText;
    public final ShapeLinearLayout rootLayout;

    @Bindable
    protected MemberWithdrawItem withdrawItem;

    protected ItemWithdrawRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView amountText1, TextView orderNoText1, TextView statusText1, TextView timeText1
            , TextView typeText1, ShapeLinearLayout rootLayout1
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText1;
        this.orderNoText = orderNoText1;
        this.statusText = statusText1;
        this.timeText = timeText1;
        this.typeText = typeText1;
        this.rootLayout = rootLayout1;
    }
}
