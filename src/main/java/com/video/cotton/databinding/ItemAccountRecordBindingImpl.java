/*
 * Fills one account record row from a MemberAccountData.AccountData. The row shows the type name,
 * the account data, the remark, a "单号：" label built from the numeric id, and a formatted creation
 * time. The constructor takes the root and five text views from the layout, setAccountData stores
 * the record and sets dirty bit 1, and executeBindings copies the values into the views. All
 * dirty-flag reads and writes happen under the object's lock.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.engine.model.BindingAdapters;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.video.cotton.bean.MemberAccountData;

/**
 * - ItemAccountRecordBindingImpl - 账户记录项的 DataBinding 实现类
 * 
 * 【功能说明】
 * 本类是 DataBinding 生成的实现类，实现 View 和 AccountData 的绑定
 * 
 * 【视图绑定】
 * - rootLayout: ShapeLinearLayout，记录项的根容器
 * - typeNameText: TextView，记录类型名称（使用 BindingAdapters.setText 设置）
 * - accountDataText: TextView，账户数据（使用 BindingAdapters.setText 设置）
 * - remarkText: TextView，备注信息（使用 BindingAdapters.setText 设置）
 * - idText: TextView，记录ID（"单号：xxx"，使用 BindingAdapters.setText 设置）
 * - createTimeText: TextView，创建时间文本（使用 BindingAdapters.setText 设置）
 */
public class ItemAccountRecordBindingImpl extends ItemAccountRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final ShapeLinearLayout rootLayout;
    @NonNull
    private final TextView typeNameText;
    @NonNull
    private final TextView accountDataText;
    @NonNull
    private final TextView remarkText;
    @NonNull
    private final TextView idText;
    @NonNull
    private final TextView createTimeText;
    /**
     * -1 keeps hasPendingBindings true until invalidateAll sets the refresh bit 2.
     */
    private long dirtyFlags = -1L;

    public ItemAccountRecordBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 0 the root, then type name, account data, remark, id and creation time, as the
        // casts below take them.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private ItemAccountRecordBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Unlike the video rows, the superclass gets no views here; the root is kept in this
        // class's own private field.
        super(bindingComponent, root, 0);
        this.rootLayout = (ShapeLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeNameText = (TextView) bindings[1];
        this.typeNameText.setTag(null);
        this.accountDataText = (TextView) bindings[2];
        this.accountDataText.setTag(null);
        this.remarkText = (TextView) bindings[3];
        this.remarkText.setTag(null);
        this.idText = (TextView) bindings[4];
        this.idText.setTag(null);
        this.createTimeText = (TextView) bindings[5];
        this.createTimeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean z = true;
        if (26 == variableId) {
            // Any other id returns false and leaves accountData unchanged.
            setAccountData((MemberAccountData.AccountData) variable);
        } else {
            z = false;
        }
        return z;
    }

    public void setAccountData(@Nullable MemberAccountData.AccountData accountData) {
        this.accountData = accountData;
        synchronized (this) {
            // For example, after construction the flags are 2; this makes them 3, and the next
            // executeBindings clears both bits.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String TypeNameText = null;
        // Defaults to 0, which is what the label shows when no record is set.
        int IdText = 0;
        String Remark = null;
        String CreateTimeText = null;
        MemberAccountData.AccountData accountData = this.accountData;
        String AccountDataText = null;
        long dirtyFlagsAndBindings = (dirtyFlags & 3L);
        String idText = null;
        // The label is built outside the null check, so a null record still yields "单号：0"; an id
        // of 1024 gives "单号：1024".
        if (dirtyFlagsAndBindings != 0) {
            // When the record is null, every string stays null and the id stays 0.
            if (accountData != null) {
                // read accountData.remark
                Remark = accountData.getRemark();
                // read accountData.createTimeFormatted
                CreateTimeText = accountData.getCreateTimeFormatted();
                // read accountData.id
                IdText = accountData.getId();
                // read accountData.type_name
                TypeNameText = accountData.getType_name();
                // read accountData.account_data
                AccountDataText = accountData.getAccount_data();
            }
            // read ("单号：") + (accountData.id)
            idText = ("单号：") + (IdText);
        }

        if ((dirtyFlagsAndBindings & 3L) != 0) {
            // All five views are updated together whenever either dirty bit was set.
            BindingAdapters.setText(this.typeNameText, TypeNameText);
            BindingAdapters.setText(this.accountDataText, AccountDataText);
            BindingAdapters.setText(this.remarkText, Remark);
            BindingAdapters.setText(this.idText, idText);
            BindingAdapters.setText(this.createTimeText, CreateTimeText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }
}
