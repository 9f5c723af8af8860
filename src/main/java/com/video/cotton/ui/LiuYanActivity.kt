/*
 * Lists notice items in a paged, refreshable list and opens one when its row is tapped. initView
 * registers the row type and the click handling. initData attaches a loader that fetches the page
 * given by the refresh layout's index and hands it to the list.
 */
package com.video.cotton.ui

import com.core.engine.base.EngineActivity
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.cache.CacheMode
import com.drake.net.utils.scope
import com.drake.serialize.intent.openActivity
import com.drake.tooltip.toast
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.video.cotton.R
import com.video.cotton.bean.NoticeData
import com.video.cotton.databinding.ActivityLiuyanBinding
import com.video.cotton.model.AppConfig
import com.video.cotton.utils.setupEmailBindingListener

class LiuYanActivity : EngineActivity<ActivityLiuyanBinding>(R.layout.activity_liuyan) {
    override fun initView() {
        binding.apply {
            setTitleBar(titleBar)
            titleBar.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar) {
                    finish()
                }
            })
            recyclerView.linear().setup {
                addType<NoticeData.NoticeDataItem>(R.layout.item_msg)
                // 通知点击事件
                onClick(R.id.item){
                    val item = getModel<NoticeData.NoticeDataItem>()
                    // Only a user with a non-empty token marks the row read and opens its details.
                    // Anyone else is sent to the login screen, and the row stays unchanged.
                    if(AppConfig.userinfo.token.length > 0){
                        // The read flag is changed on the local model and that row is redrawn, so
                        // it shows as read without reloading the list.
                        item.user_read = "yes"
                        this@setup.notifyItemChanged(modelPosition)
                        this@LiuYanActivity.openActivity<LiuYanDetailsActivity>("gid" to item.gbook_id, "content" to item.gbook_content)
                    }else{
                        this@LiuYanActivity.openActivity<LoginActivity>()
                    }
                }
            }
        }
    }

    override fun initData() {
        setupEmailBindingListener()
        // 通知
        binding.refreshLayout.onRefresh {
            scope {
                val data = Get<NoticeData>(AppConfig.myFeedbackUrl) {
                    param("gid", "")
                    param("page", this@onRefresh.index)
                    setCacheMode(CacheMode.WRITE)
                }.await()
                // The block tells the layout whether another page may follow, so an empty page
                // stops further loading.
                addData(data){
                    data.isNotEmpty()
                }
            }.catch {
                // A failed request shows its message as a toast. A null message shows the text
                // null.
                toast(it.message.toString())
            }
        }.showLoading()
    }
}
