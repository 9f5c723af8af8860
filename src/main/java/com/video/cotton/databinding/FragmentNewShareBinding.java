/*
 * Declares the share-page binding: four views found by id, held as public final fields, plus one
 * observable member-recommend bean. The bean's setter is left abstract so the subclass can flag a
 * rebind. The getter returns the stored field, which is null until the setter runs.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentNewShareBinding extends ViewDataBinding {
    public final AppCompatImageView ivCode;
    public final com.hjq.bar.TitleBar titleBar;
    public final AppCompatTextView tvLogin;
    public final AppCompatTextView tvShare;
    /**
     * Written by setMemberRecommend in the subclass, which also flags and schedules a rebind.
     * Writing the field directly would leave the views stale until the next full invalidation.
     */
    @Bindable
    protected com.video.cotton.bean.WelfareData.ActivitiesList.Memberrecommend mMemberRecommend;

    protected FragmentNewShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView ivCode, com.hjq.bar.TitleBar titleBar, AppCompatTextView tvLogin,
        AppCompatTextView tvShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCode = ivCode;
        this.titleBar = titleBar;
        this.tvLogin = tvLogin;
        this.tvShare = tvShare;
    }

    public abstract void setMemberRecommend(com.video.cotton.bean.WelfareData.ActivitiesList.Memberrecommend memberRecommend);

    public com.video.cotton.bean.WelfareData.ActivitiesList.Memberrecommend getMemberRecommend() {
        return mMemberRecommend;
    }
}
