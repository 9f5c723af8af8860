/*
 * Lists the user's favorited short dramas from the DJX SDK and opens the player for a tapped
 * entry. When the refresh layout refreshes, getFavorList is called and each returned drama is
 * converted into a DBCollectData row. Tapping a row looks that drama up again by id through
 * fetchDrama and starts ShortPlayActivity with its id and episode index.
 */
package com.video.cotton.ui.shortv

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.core.engine.base.EngineActivity
import com.czwhhg.apv.R as ApvR
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.utils.scope
import com.drake.serialize.intent.newTask
import com.drake.serialize.intent.putExtras
import com.hjq.bar.TitleBar
import com.hjq.bar.OnTitleBarListener
import com.video.cotton.R
import com.video.cotton.bean.DBCollectData
import com.video.cotton.databinding.ActivityCollectBinding
import com.video.cotton.databinding.ItemCollectBinding

/**
 * 短剧收藏列表页。
 */
class ShortCollectActivity : EngineActivity<ActivityCollectBinding>(R.layout.activity_collect) {

    override fun initView() {
        setTitleBar(binding.titleBar)
        // The right title-bar action is hidden, so the left click, which finishes the activity, is
        // the only handler needed.
        binding.titleBar.rightView.visibility = View.GONE
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })

        binding.recyclerView.linear().divider {
            setColorRes(ApvR.color.color_EEE)
        }.setup {
            addType<DBCollectData>(R.layout.item_collect)
            onBind {
                // The action text is hidden on every bind, so no row shows it.
                getBinding<ItemCollectBinding>().actionText.visibility = View.GONE
            }

            onClick(R.id.ll_item) {
                val item = getModel<DBCollectData>()
                // A stored row holds only title, id, pic and blurb, not an episode index, so the
                // full drama is requested by id before the player can be opened.
                fetchDrama(item.id) { dj ->
                    // Opens the player with the drama id and episode index as extras
                    val context: Context = this@ShortCollectActivity
                    val pairs = arrayOf<Pair<String, Any>>(
                        "id" to dj.id,
                        "index" to dj.index
                    )
                    val intent = Intent(context, ShortPlayActivity::class.java)
                    if (pairs.isNotEmpty()) {
                        intent.putExtras(*pairs)
                    }
                    if (context !is Activity) {
                        intent.newTask()
                    }
                    context.startActivity(intent)
                }
            }
        }
    }

    override fun initData() {
        binding.refreshLayout.onRefresh {
            scope {
                // The whole favorites result arrives in one callback and is appended as a single
                // page.
                DJXSdk.service().getFavorList(0, 0, object : IDJXService.IDJXCallback {
                    override fun onSuccess(data: Any?, others: DJXOthers?) {
                        @Suppress("UNCHECKED_CAST")
                        val list = convertDramas(data as List<DJXDrama>?, others)
                        // The trailing lambda returns false, which tells the page there are no
                        // further pages, so no load-more is attempted.
                        this@onRefresh.addData(list) { false }
                    }

                    override fun onError(error: DJXError) {
                        // Errors only show a toast; the list is left unchanged.
                        com.drake.tooltip.toast("", null)
                    }

                    // A null list yields an empty result, and others is ignored; each drama maps
                    // to one row.
                    private fun convertDramas(
                        dramas: List<DJXDrama>?,
                        others: DJXOthers?
                    ): List<DBCollectData> {
                        val result = mutableListOf<DBCollectData>()
                        dramas?.forEach { dj ->
                            result.add(DBCollectData().apply {
                                title = dj.title
                                id = dj.id
                                pic = dj.coverImage
                                blurb = dj.desc
                            })
                        }
                        return result
                    }
                })
            }
        }
    }

    /**
     * onResult runs only on success with at least one drama; on error a toast is shown and
     * onResult is never called.
     */
    private fun fetchDrama(id: Long, onResult: (DJXDrama) -> Unit) {
        DJXSdk.service().requestDrama(listOf(id), object : IDJXService.IDJXCallback {
            override fun onSuccess(data: Any?, others: DJXOthers?) {
                @Suppress("UNCHECKED_CAST")
                dispatchFirstDrama(data as List<DJXDrama>?, others)
            }

            override fun onError(error: DJXError) {
                com.drake.tooltip.toast("", null)
            }

            private fun dispatchFirstDrama(dramas: List<DJXDrama>?, others: DJXOthers?) {
                // A null or empty list ends here silently; only the first drama is passed on.
                dramas?.firstOrNull()?.let(onResult)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not once, so the loading state is shown again each time the
        // user returns, for example from ShortPlayActivity.
        binding.refreshLayout.showLoading()
    }
}
