/*
 * Fills a withdrawal detail popup from one WithdrawDetailData object. The constructor locates the
 * fifteen views through mapBindings. setWithdrawDetail stores the object and marks it dirty, and
 * the data binding framework later runs executeBindings, which reads every getter and writes the
 * texts, row visibilities and status color in one pass. The setters and executeBindings share the
 * bit mask mDirtyFlags under synchronized blocks: bit 0x1 means the data changed and 0x2 means a
 * full refresh. The object is not observed, so edits to it after setWithdrawDetail show only after
 * another set call or invalidateAll.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.engine.model.BindingAdapters;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.R;
import com.video.cotton.bean.WithdrawDetailData;

public class PopupWithdrawDetailBindingImpl extends PopupWithdrawDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the close button is found by its resource id, and it lands in slot 14 of the
        // bindings array; the other views are found through their binding tags in slots 0 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 14);
    }
    // views
    private final ShapeLinearLayout rootLayout;
    private final TextView applyMoneyText;
    private final LinearLayout paymentTimeLayout;
    private final TextView paymentTimeText;
    private final LinearLayout refuseReasonLayout;
    private final TextView refuseReasonText;
    private final TextView statusText;
    private final TextView transferTypeText;
    private final TextView realNameText;
    private final TextView accountNumberText;
    private final TextView withdrawNoText;
    private final TextView applyTimeText;
    private final LinearLayout auditTimeLayout;
    private final TextView auditTimeText;

    // invalidation flags
    private long mDirtyFlags = -1L;

    public PopupWithdrawDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for a 15-slot array (0 for the root layout, 1 to 13 for the tagged
        // views, 14 for the close button) and hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PopupWithdrawDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no object is registered for change notifications, which is why
        // onFieldChange has nothing to do. The close button from slot 14 goes to the superclass
        // constructor.
        super(bindingComponent, root, 0
            , (ShapeTextView) bindings[14]
            );
        this.rootLayout = (ShapeLinearLayout) bindings[0];
        // Each located view has its tag cleared after mapping, so the binding tags that
        // mapBindings relied on do not stay on the views.
        this.rootLayout.setTag(null);
        this.applyMoneyText = (TextView) bindings[1];
        this.applyMoneyText.setTag(null);
        this.paymentTimeLayout = (LinearLayout) bindings[10];
        this.paymentTimeLayout.setTag(null);
        this.paymentTimeText = (TextView) bindings[11];
        this.paymentTimeText.setTag(null);
        this.refuseReasonLayout = (LinearLayout) bindings[12];
        this.refuseReasonLayout.setTag(null);
        this.refuseReasonText = (TextView) bindings[13];
        this.refuseReasonText.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.transferTypeText = (TextView) bindings[3];
        this.transferTypeText.setTag(null);
        this.realNameText = (TextView) bindings[4];
        this.realNameText.setTag(null);
        this.accountNumberText = (TextView) bindings[5];
        this.accountNumberText.setTag(null);
        this.withdrawNoText = (TextView) bindings[6];
        this.withdrawNoText.setTag(null);
        this.applyTimeText = (TextView) bindings[7];
        this.applyTimeText.setTag(null);
        this.auditTimeLayout = (LinearLayout) bindings[8];
        this.auditTimeLayout.setTag(null);
        this.auditTimeText = (TextView) bindings[9];
        this.auditTimeText.setTag(null);
        // setRootTag ties the root view to this binding, and invalidateAll queues a first bind.
        // The views are therefore filled even if setWithdrawDetail is never called, with a null
        // object giving status 0, theme color and every optional row GONE.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the refresh bit alone; executeBindings tests the mask 0x3, so this bit
                // rewrites every view exactly as a data change does.
                mDirtyFlags = 0x2L;
        }
        // Only schedules executeBindings for the framework to run later; it does not bind
        // immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 14 is the only one this layout accepts. Any other id returns false and
        // leaves the binding untouched, and a value of the wrong type fails the cast.
        if (14 == variableId) {
            setWithdrawDetail((WithdrawDetailData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWithdrawDetail(WithdrawDetailData withdrawDetail) {
        // Only the dirty bit is updated under the lock; the field write itself is outside it.
        this.mWithdrawDetail = withdrawDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that variable 14 changed, then queues a
        // rebind so the views follow.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so a set call arriving during this pass
        // leaves bit 0x1 set for a following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every getter below sees the same object, even if
        // setWithdrawDetail runs meanwhile.
        WithdrawDetailData withdrawDetail = mWithdrawDetail;
        String withdrawDetailApplyMoneyText = null;
        String withdrawDetailStatusName = null;
        String withdrawDetailAuditTimeFormatted = null;
        String withdrawDetailPaymentTimeFormatted = null;
        String withdrawDetailRefuseReason = null;
        String withdrawDetailApplyTimeFormatted = null;
        String withdrawDetailWithdrawNo = null;
        String withdrawDetailRealname = null;
        String withdrawDetailAccountNumber = null;
        String withdrawDetailTransferTypeName = null;
        int withdrawDetailStatus = 0;
        boolean withdrawDetailStatusEq0 = false;
        boolean withdrawDetailStatusEqMinus1 = false;
        boolean withdrawDetailStatusEq1 = false;
        boolean withdrawDetailStatusEq2 = false;
        boolean refuseReasonNotEmpty = false;
        boolean refuseReasonShown = false;
        int auditTimeVisibility = 0;
        int paymentTimeVisibility = 0;
        int refuseReasonVisibility = 0;
        int statusTextColor = 0;

        // From here on, extra bits are set only in the local dirtyFlags copy and steer which parts
        // of the status color chain below run.
        if ((dirtyFlags & 0x3L) != 0) {
            int withdrawDetailAuditTime = 0;
            int withdrawDetailPaymentTime = 0;
            String withdrawDetailApplyMoney = null;
            // With a null object, every string stays null and the times and status stay 0.
            if (withdrawDetail != null) {
                withdrawDetailStatusName = withdrawDetail.getStatus_name();
                withdrawDetailAuditTimeFormatted = withdrawDetail.getAuditTimeFormatted();
                withdrawDetailPaymentTimeFormatted = withdrawDetail.getPaymentTimeFormatted();
                withdrawDetailRefuseReason = withdrawDetail.getRefuse_reason();
                withdrawDetailApplyTimeFormatted = withdrawDetail.getApplyTimeFormatted();
                withdrawDetailAuditTime = withdrawDetail.getAudit_time();
                withdrawDetailPaymentTime = withdrawDetail.getPayment_time();
                withdrawDetailApplyMoney = withdrawDetail.getApply_money();
                withdrawDetailStatus = withdrawDetail.getStatus();
                withdrawDetailWithdrawNo = withdrawDetail.getWithdraw_no();
                withdrawDetailRealname = withdrawDetail.getRealname();
                withdrawDetailAccountNumber = withdrawDetail.getAccount_number();
                withdrawDetailTransferTypeName = withdrawDetail.getTransfer_type_name();
            }

            boolean auditTimeGt0 = withdrawDetailAuditTime > 0;
            boolean paymentTimeGt0 = withdrawDetailPaymentTime > 0;
            // Prefixes the amount with the yen sign, for example apply_money "12.50" becomes
            // "¥12.50".
            withdrawDetailApplyMoneyText = "\u00a5" + withdrawDetailApplyMoney;
            withdrawDetailStatusEq0 = withdrawDetailStatus == 0;
            withdrawDetailStatusEqMinus1 = withdrawDetailStatus == -1;
            if ((dirtyFlags & 0x3L) != 0) {
                if (auditTimeGt0) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (paymentTimeGt0) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // Bit 0x4 marks a status other than 0 and opens the test for status 1 further down.
            if ((dirtyFlags & 0x3L) != 0) {
                if (withdrawDetailStatusEq0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Bit 0x80 marks status -1; only with it set is the refuse reason text examined.
            if ((dirtyFlags & 0x3L) != 0) {
                if (withdrawDetailStatusEqMinus1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x100L) != 0) {
                if (withdrawDetailStatusEqMinus1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // A time row is shown only for a value above 0; for example an audit_time of 0 or a
            // negative value hides the audit row with GONE.
            auditTimeVisibility = auditTimeGt0 ? View.VISIBLE : View.GONE;
            paymentTimeVisibility = paymentTimeGt0 ? View.VISIBLE : View.GONE;
        }
        // Reached only for a status other than 0. Bit 0x1000 then marks a status that is neither 0
        // nor 1.
        if ((dirtyFlags & 0x4L) != 0) {
            if (withdrawDetail != null) {
                withdrawDetailStatus = withdrawDetail.getStatus();
            }
            withdrawDetailStatusEq1 = withdrawDetailStatus == 1;
            if ((dirtyFlags & 0x4L) != 0) {
                if (withdrawDetailStatusEq1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // Reached only for statuses other than 0 and 1. Bit 0x100 marks a status outside 0, 1 and
        // 2, which then gets red.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (withdrawDetail != null) {
                withdrawDetailStatus = withdrawDetail.getStatus();
            }
            withdrawDetailStatusEq2 = withdrawDetailStatus == 2;
            if ((dirtyFlags & 0x1000L) != 0) {
                if (withdrawDetailStatusEq2) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // status 0 and 1 use the theme color, 2 green, any other status red
        if ((dirtyFlags & 0x100L) != 0) {
            withdrawDetailStatusEqMinus1 = withdrawDetailStatus == -1;
            if ((dirtyFlags & 0x3L) != 0) {
                if (withdrawDetailStatusEqMinus1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x100L) != 0) {
                if (withdrawDetailStatusEqMinus1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // Red is set first for the leftover statuses. The blocks below overwrite it only for
            // 2, 1 or 0, so status -1 or 3 keeps red.
            statusTextColor = getColorFromResource(statusText, R.color.color_red);
        }
        // Each else branch resets the color when its test was not reached. For status 0 the color
        // is set to 0 here and again below, and the last block then sets the theme color. For
        // status 2 this block sets green, and the two later blocks leave it because their equality
        // checks fail.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (withdrawDetailStatusEq2) {
                statusTextColor = getColorFromResource(statusText, R.color.color_green);
            }
        }
        else {
            statusTextColor = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            if (withdrawDetailStatusEq1) {
                statusTextColor = getColorFromResource(statusText, R.color.color_theme);
            }
        }
        else {
            statusTextColor = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (withdrawDetailStatusEq0) {
                statusTextColor = getColorFromResource(statusText, R.color.color_theme);
            }
        }
        else {
            statusTextColor = 0;
        }
        // the refuse reason is only shown for status -1
        if ((dirtyFlags & 0x80L) != 0) {
            // Computed only when bit 0x80 is set, that is for status -1; an empty reason string
            // gives false.
            refuseReasonNotEmpty = !(withdrawDetailRefuseReason != null ? withdrawDetailRefuseReason.isEmpty() : false);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Any status other than -1 gives false and hides the row. Status -1 with a non-empty
            // reason makes it VISIBLE, while status -1 with an empty reason hides it.
            refuseReasonShown = withdrawDetailStatusEqMinus1 ? refuseReasonNotEmpty : false;
            if ((dirtyFlags & 0x3L) != 0) {
                if (refuseReasonShown) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            refuseReasonVisibility = refuseReasonShown ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Every view is rewritten together whenever data or refresh is dirty; there is no
            // per-field change check.
            BindingAdapters.setText(this.applyMoneyText, withdrawDetailApplyMoneyText);
            this.paymentTimeLayout.setVisibility(paymentTimeVisibility);
            BindingAdapters.setText(this.paymentTimeText, withdrawDetailPaymentTimeFormatted);
            this.refuseReasonLayout.setVisibility(refuseReasonVisibility);
            BindingAdapters.setText(this.refuseReasonText, withdrawDetailRefuseReason);
            BindingAdapters.setText(this.statusText, withdrawDetailStatusName);
            this.statusText.setTextColor(statusTextColor);
            BindingAdapters.setText(this.transferTypeText, withdrawDetailTransferTypeName);
            BindingAdapters.setText(this.realNameText, withdrawDetailRealname);
            BindingAdapters.setText(this.accountNumberText, withdrawDetailAccountNumber);
            BindingAdapters.setText(this.withdrawNoText, withdrawDetailWithdrawNo);
            BindingAdapters.setText(this.applyTimeText, withdrawDetailApplyTimeFormatted);
            this.auditTimeLayout.setVisibility(auditTimeVisibility);
            BindingAdapters.setText(this.auditTimeText, withdrawDetailAuditTimeFormatted);
        }
    }

    /**
     * Always false, because this binding registers no observed object whose notifications could
     * arrive here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
