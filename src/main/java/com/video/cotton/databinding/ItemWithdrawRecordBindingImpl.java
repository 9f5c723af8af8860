/*
 * Renders one withdrawal record: the amount with a currency prefix, the order number with a label
 * prefix, the status name coloured by its status code, the apply time and the transfer type. The
 * item is stored but not registered, so only setWithdrawItem or invalidateAll schedules a rebind.
 * executeBindings chains the status comparisons through local dirty bits: the test for each next
 * status code runs only when the previous one failed. The colour is then picked from the bit of
 * the comparison that matched.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.engine.model.BindingAdapters;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.video.cotton.R;
import com.video.cotton.bean.MemberWithdrawItem;

public class ItemWithdrawRecordBindingImpl extends ItemWithdrawRecordBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    private long mDirtyFlags = -1L;

    // Constructor
    public ItemWithdrawRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six tagged views are mapped, with index 0 being the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemWithdrawRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indexes do not follow field order: 1 is the amount, 5 the order number, 2 the
        // status, 4 the time, 3 the type and 0 the root.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (ShapeLinearLayout) bindings[0]
        );
        this.amountText.setTag(null);
        this.orderNoText.setTag(null);
        this.statusText.setTag(null);
        this.timeText.setTag(null);
        this.typeText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Public Methods
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit; it satisfies the 0x3 mask, so every text and the colour
            // are rewritten.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (26 == variableId) {
            setWithdrawItem((MemberWithdrawItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setWithdrawItem(MemberWithdrawItem withdrawItem) {
        // No registration is made and onFieldChange has no cases, so edits inside the same item
        // are not picked up until the item is set again.
        this.withdrawItem = withdrawItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    // Field Callback
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    // Data Binding
    @Override
    protected void executeBindings() {
        java.lang.String withdrawItemWithdraw_no = null;
        java.lang.String withdrawItemApplyTimeFormatted = null;
        java.lang.String withdrawItemApply_money = null;
        java.lang.String withdrawItemStatus_name = null;
        java.lang.String withdrawItemTransfer_type_name = null;
        java.lang.String orderNoString = null;
        java.lang.String amountString = null;
        int withdrawItemStatus = 0;
        boolean withdrawItemStatusEq0 = false;
        boolean withdrawItemStatusEq1 = false;
        boolean withdrawItemStatusEq2 = false;
        int statusColor = 0;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MemberWithdrawItem withdrawItem = this.withdrawItem;
        // Bits 0x1 and 0x2 both land here, so any pending rebind recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {
            if (withdrawItem != null) {
                withdrawItemWithdraw_no = withdrawItem.getWithdraw_no();
                withdrawItemApplyTimeFormatted = withdrawItem.getApplyTimeFormatted();
                withdrawItemStatus_name = withdrawItem.getStatus_name();
                withdrawItemTransfer_type_name = withdrawItem.getTransfer_type_name();
                withdrawItemStatus = withdrawItem.getStatus();
                withdrawItemApply_money = withdrawItem.getApply_money();
            }
            // Java string concatenation turns a null number or amount into the text null, so a
            // missing item shows each prefix followed by null.
            orderNoString = "单号：" + withdrawItemWithdraw_no;
            // With no item the status stays 0, so the theme colour path is taken.
            withdrawItemStatusEq0 = (withdrawItemStatus == 0);
            amountString = "¥" + withdrawItemApply_money;
            if ((dirtyFlags & 0x3L) != 0) {
                if (withdrawItemStatusEq0) {
                        // 0x20 marks status 0; 0x10 passes on to the test for status 1.
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            if (withdrawItem != null) {
                withdrawItemStatus = withdrawItem.getStatus();
            }
            withdrawItemStatusEq1 = (withdrawItemStatus == 1);
            if ((dirtyFlags & 0x10L) != 0) {
                if (withdrawItemStatusEq1) {
                        // 0x200 marks status 1; 0x100 passes on to the test for status 2.
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            if (withdrawItem != null) {
                withdrawItemStatus = withdrawItem.getStatus();
            }
            withdrawItemStatusEq2 = (withdrawItemStatus == 2);
            if ((dirtyFlags & 0x100L) != 0) {
                if (withdrawItemStatusEq2) {
                        // 0x8 marks status 2; 0x4 marks every remaining code, which gets red.
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // 状态颜色：0、1为主题色，2为绿色，其余为红色
        if ((dirtyFlags & 0x4L) != 0) {
            boolean withdrawItemStatusEqMinus1 = (withdrawItemStatus == -1);
            if ((dirtyFlags & 0x4L) != 0) {
                if (withdrawItemStatusEqMinus1) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Red is chosen for the fallthrough case, and the later blocks replace it only when
            // their own comparison matched. Example: status 3 sets 0x10, 0x100 and 0x4, the checks
            // for 2, 1 and 0 all fail, and red remains.
            statusColor = getColorFromResource(this.statusText, R.color.color_red);
        } else {
            statusColor = 0;
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Status 2 arrives here with 0x100 and 0x8 set. Green replaces the 0 left by the 0x4
            // else branch, and the later blocks keep it because 1 and 0 do not match.
            if (withdrawItemStatusEq2) {
                statusColor = getColorFromResource(this.statusText, R.color.color_green);
            }
        } else {
            statusColor = 0;
        }
        // Status 1 stops the chain at 0x200, so the 0x100 block sets the colour to 0 and this
        // block then sets the theme colour.
        if ((dirtyFlags & 0x10L) != 0) {
            if (withdrawItemStatusEq1) {
                statusColor = getColorFromResource(this.statusText, R.color.color_theme);
            }
        } else {
            statusColor = 0;
        }
        // Example: status 0 never sets 0x10, so the earlier blocks leave the colour at 0 and this
        // block sets the theme colour.
        if ((dirtyFlags & 0x3L) != 0) {
            if (withdrawItemStatusEq0) {
                statusColor = getColorFromResource(this.statusText, R.color.color_theme);
            }
        } else {
            statusColor = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.amountText, amountString);
            BindingAdapters.setText(this.orderNoText, orderNoString);
            BindingAdapters.setText(this.statusText, withdrawItemStatus_name);
            // The resolved colour integer is applied directly as the text colour.
            this.statusText.setTextColor(statusColor);
            BindingAdapters.setText(this.timeText, withdrawItemApplyTimeFormatted);
            BindingAdapters.setText(this.typeText, withdrawItemTransfer_type_name);
        }
    }
}
