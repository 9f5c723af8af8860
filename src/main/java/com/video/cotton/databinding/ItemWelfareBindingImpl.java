/*
 * Renders one welfare reward card from a registered reward: the points, a progress bar with a
 * formatted progress label, and one of two states. The state depends on whether the current count
 * has reached the target. When it has, the status layout and one icon background are used;
 * otherwise the bottom layout and the other background are used. Bit 0x1 marks a reward change and
 * 0x2 a full refresh, and both are checked through 0x3.
 */
package com.video.cotton.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.core.engine.model.BindingAdapters;
import com.video.cotton.R;
import com.video.cotton.bean.WelfareData;

public class ItemWelfareBindingImpl extends ItemWelfareBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    // Views
    private final FrameLayout container;
    private final AppCompatImageView iconImage;
    private final LinearLayout statusLayout;
    private final AppCompatTextView pointText;
    private final LinearLayout bottomLayout;
    private final AppCompatTextView pointLabel;
    private final AppCompatTextView progressText;
    private final ProgressBar progressBar;
    private long mDirtyFlags = -1L;

    // Constructor
    public ItemWelfareBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight views are mapped: the root container at index 0 and the seven children after it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemWelfareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed to the superclass; every view is a private field set from the
        // bindings array.
        super(bindingComponent, root, 1);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.iconImage = (AppCompatImageView) bindings[1];
        this.iconImage.setTag(null);
        this.statusLayout = (LinearLayout) bindings[2];
        this.statusLayout.setTag(null);
        this.pointText = (AppCompatTextView) bindings[3];
        this.pointText.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[4];
        this.bottomLayout.setTag(null);
        this.pointLabel = (AppCompatTextView) bindings[5];
        this.pointLabel.setTag(null);
        this.progressText = (AppCompatTextView) bindings[6];
        this.progressText.setTag(null);
        this.progressBar = (ProgressBar) bindings[7];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Public Methods
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 on its own satisfies the 0x3 mask, so a full refresh rebinds every view even
            // without a reward change.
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
        // Only id 26 is recognised; other ids return false.
        if (26 == variableId) {
            setReward((WelfareData.Advertisement.Reward) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setReward(WelfareData.Advertisement.Reward reward) {
        // Registering the reward under local field 0 makes changes inside the reward reach
        // onRewardChanged.
        updateRegistration(0, reward);
        this.reward = reward;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    // Change Callback
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onRewardChanged((WelfareData.Advertisement.Reward) object, fieldId);
        }
        return false;
    }

    private boolean onRewardChanged(WelfareData.Advertisement.Reward reward, int fieldId) {
        // Any field id other than 0 is ignored and requests no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Binding
    @Override
    protected void executeBindings() {
        int androidProgress = 0;
        boolean vipSignedIn = false;
        java.lang.String androidTextRewardPoint = null;
        java.lang.String progressString = null;
        int androidMax = 0;
        Drawable iconBackground = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The reward is read once, after the flags are cleared, and used for every value in this
        // pass.
        com.video.cotton.bean.WelfareData.Advertisement.Reward reward = this.reward;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no reward, the current count and the target both stay 0 and the point text
            // stays null.
            if (reward != null) {
                {
                    androidProgress = reward.getCurrentNum();
                }
                {
                    androidMax = reward.getNum();
                }
                {
                    androidTextRewardPoint = reward.getPoint();
                }
            }
            {
                // The progress label is built with String.format from the welfare_pro resource,
                // passing the current count and then the target as arguments, for example 3 then
                // 5.
                progressString = java.lang.String.format(progressText.getResources().getString(R.string.welfare_pro), androidProgress, androidMax);
            }
            {
                // Example: current 5 and target 5 gives true, and current 3 and target 5 gives
                // false. A missing reward gives 0 >= 0, so it also counts as reached.
                vipSignedIn = (androidProgress >= androidMax);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (vipSignedIn) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }
            {
                // The icon background follows the same flag: arb when the target is reached, ar5
                // otherwise.
                iconBackground = AppCompatResources.getDrawable(iconImage.getContext(), vipSignedIn ? R.drawable.arb : R.drawable.ar5);
            }
        }
        // 批量更新视图
        if ((dirtyFlags & 0x3L) != 0) {
            // 应用背景绑定适配器
            ViewBindingAdapter.setBackground(this.iconImage, iconBackground);
            // statusLayout receives the flag and bottomLayout receives its negation, so the two
            // always get opposite values.
            BindingAdapters.setVisible(this.statusLayout, vipSignedIn);
            BindingAdapters.setText(this.pointText, androidTextRewardPoint);
            BindingAdapters.setVisible(this.bottomLayout, (vipSignedIn) ? false : true);
            // The same point string fills both pointText and pointLabel.
            BindingAdapters.setText(this.pointLabel, androidTextRewardPoint);
            BindingAdapters.setText(this.progressText, progressString);
            // The maximum is set before the progress so that the progress value is applied against
            // the new maximum and not the previous one.
            this.progressBar.setMax(androidMax);
            this.progressBar.setProgress(androidProgress);
        }
    }
}
