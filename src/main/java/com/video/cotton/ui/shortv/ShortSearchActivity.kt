/*
 * Sends the typed keyword to the drama SDK's search and pages the results into the list through
 * the refresh layout. The search button stores the trimmed keyword and calls showLoading, which
 * runs the onRefresh handler. That handler, and every load-more page after it, reads keyword at
 * the time of the call. Each result becomes a DBCollectData row, and a tap starts
 * ShortPlayActivity at episode 0.
 */
package com.video.cotton.ui.shortv

import android.content.Intent
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.core.engine.base.EngineActivity
import com.core.engine.support.throttleClick
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.utils.scope
import com.drake.serialize.intent.putExtras
import com.drake.tooltip.toast
import com.video.cotton.R
import com.video.cotton.bean.DBCollectData
import com.video.cotton.databinding.ActivitySearchBinding
import com.video.cotton.databinding.ItemCollectBinding

/**
 * Searches the short dramas (the drama SDK's search) by the typed keyword; a tap plays the drama.
 */
class ShortSearchActivity : EngineActivity<ActivitySearchBinding>(R.layout.activity_search) {

    /**
     * Read by every page request and set only by the search button.
     */
    private var keyword = ""

    override fun initView() {
        setTitleBar(binding.searchBack)
        binding.ivBack.throttleClick { finish() }
        binding.ivClose.throttleClick { binding.editQuery.setText("") }
        binding.tvSearch.throttleClick {
            keyword = binding.editQuery.text.toString().trim()
            // A blank query starts no search and leaves the current results in place.
            if (keyword.isNotEmpty()) binding.refreshContent.showLoading()
        }
        binding.recyclerContent.linear().divider {
            setColorRes(com.czwhhg.apv.R.color.color_EEE)
        }.setup {
            addType<DBCollectData>(R.layout.item_collect)
            onBind {
                getBinding<ItemCollectBinding>().actionText.visibility = android.view.View.GONE
                itemView.setOnClickListener {
                    val item = getModel<DBCollectData>()
                    val intent = Intent(this@ShortSearchActivity, ShortPlayActivity::class.java)
                    // Search results carry no watch position, so playback starts at index 0.
                    intent.putExtras("id" to item.id, "index" to 0)
                    startActivity(intent)
                }
            }
        }
        binding.refreshContent.onRefresh {
            scope {
                // index is the refresh layout's page counter, and 20 is the page size that hasMore
                // compares against.
                DJXSdk.service().searchDrama(keyword, true, index, 20, object : IDJXService.IDJXCallback {
                    override fun onSuccess(data: Any?, others: DJXOthers?) {
                        @Suppress("UNCHECKED_CAST")
                        val dramas = data as List<DJXDrama>? ?: emptyList()
                        this@onRefresh.addData(dramas.map { dj ->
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
                        // After the toast, the refresh layout switches to its error state.
                        this@onRefresh.showError()
                    }
                })
            }
        }
    }
}
