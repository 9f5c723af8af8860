/*
 * Loads and displays a paged list of point-type account records from the member account endpoint.
 * initView sets up the title bar and binds AccountData items to their row layout. initData
 * registers a refresh handler that fetches one page and adds it to the list, then shows the
 * loading state.
 */
package com.video.cotton.ui

import com.core.engine.base.EngineActivity
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.utils.scope
import com.hjq.bar.TitleBar
import com.hjq.bar.OnTitleBarListener
import com.video.cotton.R
import com.video.cotton.bean.MemberAccountData
import com.video.cotton.databinding.ActivityAccountRecordBinding
import com.video.cotton.model.AppConfig
import com.video.cotton.model.FallbackJsonConverter

class AccountRecordActivity : EngineActivity<ActivityAccountRecordBinding>(R.layout.activity_account_record) {

    override fun initView() {
        this.setTitleBar(binding.titleBar)
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            // The title bar's left button closes this screen.
            override fun onLeftClick(bar: TitleBar?) {
                finish()
            }
        })
        binding.recyclerAccount.linear().setup {
            addType<MemberAccountData.AccountData>(R.layout.item_account_record)
        }
    }

    override fun initData() {
        binding.recordRefresh.onRefresh {
            scope {
                // The request sends the refresh layout's current index as "page", and empty
                // from_type and date values.
                var accountDataList = Get<MemberAccountData>(AppConfig.memberAccountUrl()) {
                    converter = FallbackJsonConverter()
                    param("account_type","point")
                    param("from_type","")
                    param("date","")
                    param("page", index)
                }.await()

                // More pages can be loaded while the server reports more pages than the current index
                addData(accountDataList.list) { accountDataList.page_count > this@onRefresh.index }
            }.catch {
                // A failed request shows its message as a toast; a null message prints as "null"
                // because it is joined onto a string.
                com.drake.tooltip.toast("" + it.message)
            }
        }.showLoading()
    }


}
