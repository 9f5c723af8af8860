/*
 * Shows a centered popup that binds one withdrawal record to its layout and closes when its close
 * button is tapped.
 */
package com.video.cotton.weight

import android.content.Context
import com.core.engine.support.throttleClick
import com.lxj.xpopup.core.CenterPopupView
import com.video.cotton.R
import com.video.cotton.bean.WithdrawDetailData
import com.video.cotton.databinding.PopupWithdrawDetailBinding

class WithdrawDetailPopup(context: Context, private val withdrawDetail: WithdrawDetailData) :
    CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()

        // The layout's data binding displays the record, so no field is set by hand.
        val bind = PopupWithdrawDetailBinding.bind(popupImplView).apply {
            this.withdrawDetail = this@WithdrawDetailPopup.withdrawDetail
        }

        bind.btnClose.throttleClick {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_withdraw_detail
    }
}
