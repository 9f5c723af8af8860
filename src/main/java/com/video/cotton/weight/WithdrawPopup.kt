/*
 * Takes a withdrawal from the balance. onCreate shows the balance and checks the typed account,
 * name and amount on each throttled tap, and withdraw posts only a request that passes. A
 * non-cancelable BubbleDialog covers the request. On success, callback runs before the popup
 * closes; on failure the error message is toasted and the popup stays open.
 */
package com.video.cotton.weight

import android.annotation.SuppressLint
import android.content.Context
import com.core.engine.support.throttleClick
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.drake.tooltip.dialog.BubbleDialog
import com.drake.tooltip.toast
import com.lxj.xpopup.core.CenterPopupView
import com.video.cotton.R
import com.video.cotton.bean.Empty2Bean
import com.video.cotton.bean.WelfareData
import com.video.cotton.databinding.PopupWithdrawBinding
import com.video.cotton.model.AppConfig
import com.video.cotton.model.LoggingJsonConverter

/**
 * Withdraws from the balance: account, real name and an amount within the config's min and max
 * (and the balance) go to the withdraw URL; [callback] runs after it succeeded.
 */
@SuppressLint("ViewConstructor")
class WithdrawPopup(
    context: Context,
    private val balance: String,
    private val memberwithdraw: WelfareData.Memberwithdraw,
    private val callback: () -> Unit
) : CenterPopupView(context) {

    /**
     * Created on the first withdraw and reused for later attempts; its text is empty.
     */
    private val bubbleDialog by lazy { BubbleDialog(context, "") }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_withdraw
    }

    override fun onCreate() {
        super.onCreate()
        val binding = PopupWithdrawBinding.bind(popupImplView)
        binding.tvAmount.text = balance
        binding.btnWithdraw.throttleClick {
            val account = binding.etAccount.text.toString().trim()
            val realName = binding.etRealName.text.toString().trim()
            // Unparsable text falls back: amount to 0.0, which amount > 0.0 rejects; min to 0.0,
            // so there is no lower bound; max to Double.MAX_VALUE, so there is no upper bound; and
            // the balance to 0.0, so every amount fails.
            val amount = binding.etWithdrawAmount.text.toString().trim().toDoubleOrNull() ?: 0.0
            val min = memberwithdraw.min.toDoubleOrNull() ?: 0.0
            val max = memberwithdraw.max.toDoubleOrNull() ?: Double.MAX_VALUE
            val available = balance.toDoubleOrNull() ?: 0.0
            // Every check must hold, and a failing tap shows no message. For example, with balance
            // "50", min "10" and max "100", 30 passes, 5 is below min and 60 exceeds the balance.
            if (account.isNotEmpty() && realName.isNotEmpty() && amount > 0.0 &&
                amount >= min && amount <= max && amount <= available
            ) {
                withdraw(account, realName, amount)
            }
        }
    }

    private fun withdraw(account: String, realName: String, amount: Double) {
        // Non-cancelable, so back cannot close the wait while the request runs.
        bubbleDialog.setCancelable(false)
        bubbleDialog.show()
        scopeNetLife {
            Post<Empty2Bean>(AppConfig.withdrawUrl) {
                param("account", account)
                param("real_name", realName)
                param("amount", amount)
                param("transfer_type", memberwithdraw.transfer_type)
                converter = LoggingJsonConverter()
            }.await()
            // Runs only after await returns without throwing: the wait closes, the caller's
            // callback runs and then the popup dismisses.
            bubbleDialog.dismiss()
            callback()
            dismiss()
        }.catch {
            toast(it.message)
            bubbleDialog.dismiss()
        }
    }
}
