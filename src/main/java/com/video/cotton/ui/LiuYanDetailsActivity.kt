/*
 * Shows one feedback message and its reply thread for the id passed in the launch bundle. initView
 * sets up the title bar, the two-layout list and the reply button. initData attaches a paged
 * loader that queries AppConfig.myFeedbackUrl by gid and page index, then starts the first load. A
 * reply sent through LiuYanPopup is appended to the list locally and does not trigger a reload.
 */
package com.video.cotton.ui

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.hjq.bar.OnTitleBarListener
import com.core.engine.base.EngineActivity
import com.core.engine.support.throttleClick
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.utils.scope
import com.drake.serialize.intent.bundle
import com.lxj.xpopup.XPopup
import com.video.cotton.R
import com.video.cotton.bean.NoticeData
import com.video.cotton.databinding.ActivityLiuyanBinding
import com.video.cotton.databinding.ItemMsgRightBinding
import com.video.cotton.model.AppConfig
import com.video.cotton.weight.LiuYanPopup

class LiuYanDetailsActivity : EngineActivity<ActivityLiuyanBinding>(R.layout.activity_liuyan) {

    /**
     * Defaults to 0 when the intent carries no value; it is sent as the query parameter and passed
     * to the popup as a string.
     */
    private val gid: Int by bundle(0)

    private val content: String by bundle("")

    override fun initView() {
        setTitleBar(binding.titleBar)
        binding.titleBar.setTitle("留言详情")

        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(p0: com.hjq.bar.TitleBar?) = finish()
        })

        binding.recyclerView.linear().setup {
            // Messages with msg_from == 1 use the left layout, all others the right one
            addType<NoticeData.NoticeDataItem> { if (msg_from == 1) R.layout.item_msg_left else R.layout.item_msg_right }
            onBind {
                when (itemViewType) {
                    // Only right-hand rows get extra binding: they show the current user's avatar,
                    // so they stand for the user's own messages.
                    R.layout.item_msg_right -> {
                        val item = getBinding<ItemMsgRightBinding>()
                        // Rounds the avatar corners with a 20-pixel radius.
                        val roundedCorners = RoundedCorners(20)
                        val options = RequestOptions.bitmapTransform(roundedCorners)

                        Glide.with(appCompatActivity).load(AppConfig.userinfo.headimg).apply(options)
                            .into(item.avatarView)
                    }
                }
            }
        }

        binding.contentText.visibility = View.VISIBLE
        binding.contentText.text = "留言内容：$content"

        binding.replyText.visibility = View.VISIBLE

        binding.replyText.throttleClick {
            XPopup.Builder(appCompatActivity).asCustom(
                LiuYanPopup(
                    appCompatActivity,
                    gid.toString()
                ) {
                    // The popup passes the reply text as it; msg_from 0 makes addType choose the
                    // right layout, and the time is in seconds, so 1700000000123 ms becomes
                    // 1700000000.
                    val list = arrayListOf<NoticeData.NoticeDataItem>()
                    list.add(
                        NoticeData.NoticeDataItem(
                            gbook_content = it,
                            gbook_time = (System.currentTimeMillis() / 1000).toInt(),
                            gbook_name = AppConfig.userinfo.nickname,
                            msg_from = 0
                        )
                    )

                    binding.recyclerView.bindingAdapter.addModels(list)
                }
            ).show()
        }
    }


    override fun initData() {
        binding.refreshLayout.onRefresh {
            scope {
                val url = AppConfig.myFeedbackUrl
                val load = Get<NoticeData>(url) {
                    param("gid", gid)
                    // The page layout's current index, which it advances as more pages load.
                    param("page", this@onRefresh.index)
                }.await()
                // An empty page means there is nothing more to load
                addData(load) { load.isNotEmpty() }
            }
        }.showLoading()
    }

    companion object
}
