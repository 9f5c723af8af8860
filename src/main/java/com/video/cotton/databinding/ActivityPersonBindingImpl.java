/*
 * Fills the account screen from a Userinfo: the head image, username, nickname, masked email and
 * invite code. setUserinfo stores the object, sets bit 0x1, notifies property 45 and requests a
 * rebind. executeBindings rewrites all five views whenever bit 0x1 or the full-rebind bit 0x2 is
 * set. The Userinfo is not observed (slot count 0, onFieldChange returns false), so changes made
 * inside it show only after setUserinfo is called again.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.core.engine.model.BindingAdapters;
import com.video.cotton.R;

public class ActivityPersonBindingImpl extends ActivityPersonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Id-bearing views take slots 6 to 14, and slots 0 to 5 are found by their binding tags.
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.ll_header, 7);
        sViewsWithIds.put(R.id.ll_name, 8);
        sViewsWithIds.put(R.id.ll_email, 9);
        sViewsWithIds.put(R.id.ll_invite_code, 10);
        sViewsWithIds.put(R.id.ll_invite_list, 11);
        sViewsWithIds.put(R.id.ll_forgot_password, 12);
        sViewsWithIds.put(R.id.ll_change_password, 13);
        sViewsWithIds.put(R.id.tv_exit, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView headImage;
    @NonNull
    private final android.widget.TextView usernameText;
    @NonNull
    private final android.widget.TextView nicknameText;
    @NonNull
    private final android.widget.TextView emailText;
    // bits: 0x1 userinfo, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public ActivityPersonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: indices 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityPersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows ActivityPersonBinding's parameters, for example slot 13 to
        // llChangePassword and slot 5 to tvInviteCode.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (com.hjq.bar.TitleBar) bindings[6]
            , (com.hjq.shape.view.ShapeTextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headImage = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.headImage.setTag(null);
        this.usernameText = (android.widget.TextView) bindings[2];
        this.usernameText.setTag(null);
        this.nicknameText = (android.widget.TextView) bindings[3];
        this.nicknameText.setTag(null);
        this.emailText = (android.widget.TextView) bindings[4];
        this.emailText.setTag(null);
        // tvInviteCode came from a tag-located slot (5), so its tag is cleared like the local
        // views.
        this.tvInviteCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies in the 0x3 mask, so the first pass writes all five views.
                mDirtyFlags = 0x2L;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 45 is accepted, the same id setUserinfo notifies; any other id returns false.
        if (45 == variableId) {
            setUserinfo((com.video.cotton.bean.Userinfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserinfo(@Nullable com.video.cotton.bean.Userinfo Userinfo) {
        // Writes the superclass field, so getUserinfo returns this value.
        this.mUserinfo = Userinfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock, so a setUserinfo during this pass is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.video.cotton.bean.Userinfo userinfo = mUserinfo;
        java.lang.String nicknameText2 = null;
        java.lang.String usernameText1 = null;
        java.lang.String imageGetHeadimg = null;
        java.lang.String emailTextMaskedEmail = null;
        java.lang.String tvInviteCodeInvite_code = null;

        // With a null userinfo all five locals stay null, and the views below are written with
        // null, replacing earlier content.
        if ((dirtyFlags & 0x3L) != 0 && userinfo != null) {
            nicknameText2 = userinfo.getNickname();
            usernameText1 = userinfo.getUsername();
            imageGetHeadimg = userinfo.getHeadimg();
            emailTextMaskedEmail = userinfo.getMaskedEmail();
            tvInviteCodeInvite_code = userinfo.getInvite_code();
        }
        // Example: after setUserinfo(u) the flags are 0x1, and 0x1 & 0x3 is nonzero, so every view
        // is rewritten from u.
        if ((dirtyFlags & 0x3L) != 0) {
            // The literal 40 is passed as the fourth argument of loadImage, and the other optional
            // arguments stay null.
            BindingAdapters.loadImage(this.headImage, imageGetHeadimg, null, 40, null);
            BindingAdapters.setText(this.usernameText, usernameText1);
            BindingAdapters.setText(this.nicknameText, nicknameText2);
            BindingAdapters.setText(this.emailText, emailTextMaskedEmail);
            BindingAdapters.setText(this.tvInviteCode, tvInviteCodeInvite_code);
        }
    }
}
