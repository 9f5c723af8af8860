/*
 * Abstract base for one account record row that holds only a bindable
 * MemberAccountData.AccountData. ItemAccountRecordBindingImpl keeps the views privately and fills
 * them from it.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.MemberAccountData;

/**
 * - ItemAccountRecordBinding - 账户记录项绑定类
 * 
 * 【功能说明】
 * 本类是 DataBinding 生成的绑定类，用于账户记录列表的项布局
 * 
 * 【数据绑定】
 * - accountData: MemberAccountData.AccountData 类型，账户记录数据对象
 */
public abstract class ItemAccountRecordBinding extends ViewDataBinding {
  /**
   * Set through setAccountData in the subclass.
   */
  @Bindable
  protected MemberAccountData.AccountData accountData;

  protected ItemAccountRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
