/*
 * Pages the drama SDK's watch history into the list, twenty at a time, and reloads it each time
 * the screen resumes. The refresh handler turns each DJXDrama into a DBCollectData row for the
 * shared item_collect layout. It also records each drama's episode in episodes, which a row's tap
 * reads to start ShortPlayActivity at that episode. SDK errors show as a toast and put the list
 * into its error state.
 */
package com.video.cotton.ui.shortv

import android.content.Intent
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.core.engine.base.EngineActivity
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.utils.scope
import com.drake.serialize.intent.putExtras
import com.drake.tooltip.toast
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.video.cotton.R
import com.video.cotton.bean.DBCollectData
import com.video.cotton.databinding.ActivityRecordBinding
import com.video.cotton.databinding.ItemCollectBinding

/**
 * The short dramas watched (the drama SDK's history); a tap plays the drama on from its episode.
 */
class ShortRecordActivity : EngineActivity<ActivityRecordBinding>(R.layout.activity_record) {

    /** Episode reached per drama id, as the history reports it. */
    private val episodes = HashMap<Long, Int>()

    override fun initView() {
        setTitleBar(binding.titleBar)
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }
        })
        binding.recordRecycler.linear().divider {
            setColorRes(com.czwhhg.apv.R.color.color_EEE)
        }.setup {
            addType<DBCollectData>(R.layout.item_collect)
            onBind {
                // The collect layout's action text is hidden because rows in this list have no
                // action.
                getBinding<ItemCollectBinding>().actionText.visibility = android.view.View.GONE
                itemView.setOnClickListener {
                    val item = getModel<DBCollectData>()
                    val intent = Intent(this@ShortRecordActivity, ShortPlayActivity::class.java)
                    // A drama with no entry in episodes starts at index 0.
                    intent.putExtras("id" to item.id, "index" to (episodes[item.id] ?: 0))
                    startActivity(intent)
                }
            }
        }
    }

    override fun initData() {
        binding.recordRefresh.onRefresh {
            scope {
                // index is the refresh layout's page counter, and 20 is the page size that hasMore
                // compares against.
                DJXSdk.service().getDramaHistory(index, 20, object : IDJXService.IDJXCallback {
                    override fun onSuccess(data: Any?, others: DJXOthers?) {
                        @Suppress("UNCHECKED_CAST")
                        val dramas = data as List<DJXDrama>? ?: emptyList()
                        // The callback's this is the SDK callback, so the refresh layout has to be
                        // named with this@onRefresh.
                        this@onRefresh.addData(dramas.map { dj ->
                            episodes[dj.id] = dj.index
                            DBCollectData().apply {
                                id = dj.id
                                title = dj.title
                                pic = dj.coverImage
                                blurb = dj.desc
                            }
                        }, hasMore = { dramas.size >= 20 })
                    }

                    override fun onError(error: DJXError) {
                        toast(error.msg)
                        // showError switches the layout to its error state after the toast.
                        this@onRefresh.showError()
                    }
                })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // showLoading runs the onRefresh handler, which reloads the history from the first page
        // after returning from playback.
        binding.recordRefresh.showLoading()
    }
}
