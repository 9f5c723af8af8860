/*
 * Shows a paged list of withdrawal records and, when a record is tapped, fetches its detail and
 * shows it in a popup. initView sets up the title bar and a linear list of MemberWithdrawItem
 * rows. initData attaches a refresh handler that requests the page at the layout's index and
 * appends it, then starts the first load with showLoading. Both requests use FallbackJsonConverter
 * and show any failure as a toast of its message.
 */
package com.video.cotton.ui

import com.core.engine.base.EngineActivity
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.utils.scope
import com.drake.net.utils.scopeDialog
import com.drake.tooltip.dialog.BubbleDialog
import com.drake.tooltip.toast
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.lxj.xpopup.XPopup
import com.video.cotton.R
import com.video.cotton.bean.MemberWithdrawData
import com.video.cotton.bean.MemberWithdrawItem
import com.video.cotton.bean.WithdrawDetailData
import com.video.cotton.databinding.ActivityWithdrawRecordBinding
import com.video.cotton.model.AppConfig
import com.video.cotton.model.FallbackJsonConverter
import com.video.cotton.weight.WithdrawDetailPopup

class WithdrawRecordActivity :
    EngineActivity<ActivityWithdrawRecordBinding>(R.layout.activity_withdraw_record) {

    /**
     * Built on the first detail request and reused for later taps, so every detail load shows the
     * same dialog.
     */
    private val bubbleDialog by lazy { BubbleDialog(appCompatActivity, "") }

    override fun initView() {
        setTitleBar(binding.titleBar)
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) = finish()
        })
        binding.recyclerWithdraw.linear().setup {
            addType<MemberWithdrawItem>(R.layout.item_withdraw_record)
            // getModel returns the item bound to the tapped row, so the detail request uses that
            // row's id.
            onClick(R.id.withdraw_item) { loadWithdrawDetail(getModel<MemberWithdrawItem>().id) }
        }
    }

    override fun initData() {
        binding.refreshLayout.onRefresh {
            // Saved here because `this` refers to a different receiver inside scope, and the page
            // request and addData both need the refresh layout.
            val layout = this
            scope {
                val data = Get<MemberWithdrawData>(AppConfig.withdrawPageUrl) {
                    converter = FallbackJsonConverter()
                    param("page", layout.index)
                }.await()
                // More pages remain while the server's page count exceeds the current index
                layout.addData(data.list) { data.page_count > layout.index }
            }.catch { toast("${it.message}") }
        }.showLoading()
    }

    private fun loadWithdrawDetail(id: Int) {
        scopeDialog(bubbleDialog) {
            val data = Get<WithdrawDetailData>(AppConfig.withdrawDetailUrl) {
                converter = FallbackJsonConverter()
                param("", id)
            }.await()
            // Runs only after the detail request succeeds; if it fails, no popup opens and catch
            // shows a toast instead.
            XPopup.Builder(appCompatActivity)
                .asCustom(WithdrawDetailPopup(appCompatActivity, data))
                .show()
        }.catch { toast("${it.message}") }
    }
}
