/*
 * Binds the exchange popup's amount string to a text view at slot 1 and looks up the five views
 * that have ids. setAmount, or setVariable with its matching id, stores the string, sets bit 0x1
 * and requests a rebind. executeBindings copies and clears the flags, then pushes the amount into
 * that text view when either the amount bit or the invalidate bit is set.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

public class PopupExchangeBindingImpl extends PopupExchangeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.et_exchange_amount, 3);
        sViewsWithIds.put(R.id.tv_error, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
        sViewsWithIds.put(R.id.btn_exchange, 6);
    }

    // views
    private final com.hjq.shape.layout.ShapeLinearLayout mboundView0;
    private final android.widget.TextView mboundView1;

    public PopupExchangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0, the amount text view at 1, and the id-mapped views at 2 to
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PopupExchangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.hjq.shape.view.ShapeTextView) bindings[5]
                , (com.hjq.shape.view.ShapeTextView) bindings[6]
                , (com.hjq.shape.view.ShapeEditText) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (com.hjq.shape.layout.ShapeLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // The tag that let mapBindings find the amount text view is cleared once the view is
        // stored.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit. It makes the first bind write the amount even if
            // setAmount was never called.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted; any other id returns false. A non-String value fails the cast.
        if (43 == variableId) {
            setAmount((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAmount(java.lang.String Amount) {
        this.mAmount = Amount;
        synchronized (this) {
            // Bit 0x1 flags the amount. The lock guards it against the read-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setAmount arriving mid-bind leaves its bit set for
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String amount = mAmount;

        // Mask 0x3 is the amount bit plus the invalidate bit, so either one rewrites the text. A
        // null amount is passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {

            com.core.engine.model.BindingAdapters.setText(this.mboundView1, amount);
        }
    }
    // dirty flag: 0x1 amount, 0x2 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
