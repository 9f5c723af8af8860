/*
 * Holds the five views of the withdraw popup: an amount label, three text inputs and a withdraw
 * button. The constructor stores each one once, from what the subclass passes in. bind looks the
 * binding up through ViewDataBinding's protected bind with the popup_withdraw layout id, using the
 * default component when none is given. The view must come from that layout or the cast fails.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the withdraw popup (popup_withdraw). It declares no variables, so it only hands out
 * view references.
 */
public abstract class PopupWithdrawBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnWithdraw;

    @NonNull
    public final EditText etAccount;

    @NonNull
    public final EditText etRealName;

    @NonNull
    public final EditText etWithdrawAmount;

    @NonNull
    public final TextView tvAmount;

    protected PopupWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnWithdraw, EditText etAccount, EditText etRealName, EditText etWithdrawAmount,
        TextView tvAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnWithdraw = btnWithdraw;
        this.etAccount = etAccount;
        this.etRealName = etRealName;
        this.etWithdrawAmount = etWithdrawAmount;
        this.tvAmount = tvAmount;
    }

    public static PopupWithdrawBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component may be null; it goes to the base bind as given.
     */
    public static PopupWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
        return (PopupWithdrawBinding) bind(component, view, com.video.cotton.R.layout.popup_withdraw);
    }
}
