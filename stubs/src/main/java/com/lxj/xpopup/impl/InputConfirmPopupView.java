// Stand-in for the XPopup library (not served here): the stock confirm popup with a text field; confirm hands
// the typed text to the listener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends ConfirmPopupView {
    CharSequence inputContent;
    public CharSequence hint;
    OnInputConfirmListener inputConfirmListener;
    protected EditText etInput;

    public InputConfirmPopupView(Context context) {
        super(context);
    }

    public InputConfirmPopupView setInput(CharSequence inputContent, OnInputConfirmListener listener) {
        this.inputContent = inputContent;
        this.inputConfirmListener = listener;
        return this;
    }

    public EditText getEditText() {
        return etInput;
    }

    @Override
    protected void addExtraViews(LinearLayout body) {
        etInput = new EditText(getContext());
        etInput.setSingleLine(true);
        etInput.setId(android.R.id.edit); // the framework's id for a dialog's text field (the library's layout is not here)
        body.addView(etInput);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        etInput.setText(inputContent);
        etInput.setHint(hint);
        if (inputContent != null) etInput.setSelection(etInput.length());
    }

    @Override
    protected void onConfirmClick() {
        if (inputConfirmListener != null) inputConfirmListener.onConfirm(etInput.getText().toString());
    }
}
