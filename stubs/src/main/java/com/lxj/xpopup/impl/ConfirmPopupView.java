// Stand-in for the XPopup library (not served here): the stock confirm popup (title, content, cancel and
// confirm buttons), built in code since the library's layouts are not here.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;

public class ConfirmPopupView extends CenterPopupView {
    CharSequence title, content, cancelText, confirmText;
    OnConfirmListener confirmListener;
    OnCancelListener cancelListener;
    public boolean isHideCancel;
    protected TextView tvTitle, tvContent;
    protected Button tvCancel, tvConfirm;
    protected LinearLayout body;

    public ConfirmPopupView(Context context) {
        super(context);
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content) {
        this.title = title;
        this.content = content;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence text) {
        this.cancelText = text;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence text) {
        this.confirmText = text;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirm, OnCancelListener cancel) {
        this.confirmListener = confirm;
        this.cancelListener = cancel;
        return this;
    }

    @Override
    protected View createImplView(ViewGroup parent) {
        Context c = getContext();
        int pad = XPopupUtils.dp2px(c, 16);
        body = new LinearLayout(c);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(pad, pad, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(XPopupUtils.dp2px(c, 10));
        body.setBackground(bg);
        tvTitle = new TextView(c);
        tvTitle.setTextSize(18);
        tvTitle.setGravity(Gravity.CENTER);
        tvContent = new TextView(c);
        tvContent.setTextSize(15);
        tvContent.setPadding(0, pad / 2, 0, pad / 2);
        body.addView(tvTitle);
        body.addView(tvContent);
        addExtraViews(body);
        LinearLayout buttons = new LinearLayout(c);
        buttons.setGravity(Gravity.END);
        tvCancel = new Button(c, null, android.R.attr.borderlessButtonStyle);
        tvConfirm = new Button(c, null, android.R.attr.borderlessButtonStyle);
        buttons.addView(tvCancel);
        buttons.addView(tvConfirm);
        body.addView(buttons);
        return body;
    }

    /** Room for views between the content and the buttons. */
    protected void addExtraViews(LinearLayout body) {
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        tvContent.setText(content);
        tvContent.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        tvCancel.setText(TextUtils.isEmpty(cancelText) ? getContext().getText(android.R.string.cancel) : cancelText);
        tvConfirm.setText(TextUtils.isEmpty(confirmText) ? getContext().getText(android.R.string.ok) : confirmText);
        tvCancel.setVisibility(isHideCancel ? GONE : VISIBLE);
        // Each button click always dismisses the popup; the library skips this when its
        // autoDismiss option is off, an option this stub's PopupInfo lacks.
        tvCancel.setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onCancel();
            dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            onConfirmClick();
            dismiss();
        });
    }

    protected void onConfirmClick() {
        if (confirmListener != null) confirmListener.onConfirm();
    }
}
