/*
 * Fills one invited-user row from an InviteData.InviteItem. The constructor takes the root, the
 * avatar and four text views from the layout, and setInviteItem stores the item and marks it
 * dirty. executeBindings reads five fields from the item and hands them to BindingAdapters. The
 * dirty bits follow the scheme of the other rows: bit 1 for a new item, bit 2 for a full refresh,
 * both read and cleared under the lock.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.engine.model.BindingAdapters;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.lanrorex.novel.weight.QCircleImageView;
import com.video.cotton.bean.InviteData;

/**
 * - InviteItemBindingImpl - 邀请好友列表项的 DataBinding 实现类
 * 
 * 【功能说明】
 * 本类是 DataBinding 生成的实现类，实现 View 和 InviteItem 的绑定
 * 
 * 【视图绑定】
 * - rootLayout: ShapeLinearLayout，列表项的根容器
 * - avatarView: QCircleImageView，用户头像（使用 BindingAdapters.loadImage 加载）
 * - nicknameText: AppCompatTextView，用户昵称（使用 BindingAdapters.setText 设置）
 * - regTimeText: AppCompatTextView，注册时间文本（使用 BindingAdapters.setText 设置）
 * - watchText: AppCompatTextView，观看信息文本（使用 BindingAdapters.setText 设置）
 * - signText: AppCompatTextView，签到文本（使用 BindingAdapters.setText 设置）
 */
public class InviteItemBindingImpl extends InviteItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final QCircleImageView avatarView;
    @NonNull
    private final AppCompatTextView nicknameText;
    @NonNull
    private final AppCompatTextView regTimeText;
    @NonNull
    private final AppCompatTextView watchText;
    @NonNull
    private final AppCompatTextView signText;
    /**
     * -1 sets every bit, so a pending bind is reported until invalidateAll narrows the value to 2.
     */
    private long dirtyFlags = -1L;

    public InviteItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 0 root, 1 avatar, 2 nickname, 3 registration time, 4 watch text, 5 sign text,
        // as the casts below read them.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private InviteItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The root is handed to the superclass, which stores it in the public rootLayout field
        // before the next line clears its tag.
        super(bindingComponent, root, 0, (ShapeLinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.avatarView = (QCircleImageView) bindings[1];
        this.avatarView.setTag(null);
        this.nicknameText = (AppCompatTextView) bindings[2];
        this.nicknameText.setTag(null);
        this.regTimeText = (AppCompatTextView) bindings[3];
        this.regTimeText.setTag(null);
        this.watchText = (AppCompatTextView) bindings[4];
        this.watchText.setTag(null);
        this.signText = (AppCompatTextView) bindings[5];
        this.signText.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views are filled once even when no item is ever set.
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
        // Only id 26 is accepted; the value is cast to InviteData.InviteItem, so a value of
        // another type throws ClassCastException.
        if (26 == variableId) {
            setInviteItem((InviteData.InviteItem) variable);
        } else {
            z = false;
        }
        return z;
    }

    public void setInviteItem(@Nullable InviteData.InviteItem inviteItem) {
        this.inviteItem = inviteItem;
        synchronized (this) {
            // The OR keeps a pending refresh bit: 2 becomes 3, and the next executeBindings clears
            // it to 0.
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
        String SignText = null;
        String WatchText = null;
        String Headimg = null;
        String RegTimeText = null;
        String Nickname = null;
        InviteData.InviteItem inviteItem = this.inviteItem;
        // Both bits lead to the same refresh of all five views.
        long dirtyFlagsAndBindings = (dirtyFlags & 3L);
        if (dirtyFlagsAndBindings != 0) {
            // A null item leaves all five strings null, and they are still passed to the adapters
            // below.
            if (inviteItem != null) {
                // read inviteItem.sign_text
                SignText = inviteItem.getSign_text();
                // read inviteItem.watch_text
                WatchText = inviteItem.getWatch_text();
                // read inviteItem.reg_time_text
                RegTimeText = inviteItem.getReg_time_text();
                // read inviteItem.nickname
                Nickname = inviteItem.getNickname();
                // read inviteItem.headimg
                Headimg = inviteItem.getHeadimg();
            }
        }

        if ((dirtyFlagsAndBindings & 3L) != 0) {
            // The avatar load passes null for the three extra loadImage arguments, unlike the
            // video rows.
            BindingAdapters.loadImage(this.avatarView, Headimg, null, null, null);
            BindingAdapters.setText(this.nicknameText, Nickname);
            BindingAdapters.setText(this.regTimeText, RegTimeText);
            BindingAdapters.setText(this.watchText, WatchText);
            BindingAdapters.setText(this.signText, SignText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }
}
