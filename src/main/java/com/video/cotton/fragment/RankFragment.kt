/*
 * Shows a paged ranking list for one type, with native ad rows mixed in, and opens the player
 * screen when a row's item view is tapped. The refresh callback fetches a page and adds it to the
 * adapter set up below. Each row's typeItem chooses its layout, and ad rows load their AdManager
 * into a container when bound. A tap stops all playback, then starts PlayActivity with the row's
 * id and title.
 */
package com.video.cotton.fragment

import android.content.Intent
import com.core.engine.base.BaseFragment
import com.core.video.videoplayer.manager.VideoPlayerManager
import com.core.video.videoplayer.player.BaseVideoView
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.utils.scope
import com.drake.serialize.intent.bundle
import com.drake.serialize.intent.putExtras
import com.quaterex.AdManager
import com.quaterex.AsConfig
import com.video.cotton.R
import com.video.cotton.bean.RankContent
import com.video.cotton.databinding.FragmentRankBinding
import com.video.cotton.databinding.NovelAdItemBinding
import com.video.cotton.model.AppConfig
import com.video.cotton.ui.PlayActivity

class RankFragment : BaseFragment<FragmentRankBinding>(R.layout.fragment_rank) {
    /**
     * Read from the fragment's arguments and sent as the "type" parameter of every page request.
     */
    private val type: String by bundle("")

    override fun initView() {
        binding.refreshLayout.onRefresh {
            scope {
                val content = Get<RankContent>(AppConfig.rankingIndexUrl) {
                    param("type", type)
                    // index is the refresh layout's page counter, so each load asks for the page
                    // after the last one added.
                    param("page", index)
                }.await()
                // An empty page is treated as the end of the list, so no ad row is added to it.
                val hasMore = content.result.isNotEmpty()
                // An ad item is appended to every non-empty loaded page while native ads are on
                if (hasMore && AppConfig.nativeAd.isNotEmpty() && AsConfig.isAdEnabled()) content.result.add(RankContent.Result(1, ad = AdManager(getActivityRef())))
                // The lambda's result tells the refresh layout whether more pages can be loaded.
                addData(content.result) { hasMore }
            }
        }.showLoading()
        binding.recyclerView.linear().divider {
            orientation = DividerOrientation.GRID
            setDivider(10, true)
            includeVisible = true
        }.setup {
            // Rows with typeItem 0 use the ranking layout, and any other value, such as the 1
            // given to appended ad rows, uses the ad layout.
            addType<RankContent.Result> { if (typeItem == 0) R.layout.rank_item else R.layout.novel_ad_item }
            onBind {
                if (itemViewType == R.layout.novel_ad_item) {
                    val binding = getBinding<NovelAdItemBinding>()
                    val ad = getModel<RankContent.Result>().ad
                    if (ad != null) {
                        (ad as AdManager).loadNativeAd(AppConfig.nativeAd, binding.frContainer)
                    }
                }
            }
            R.id.item.onClick {
                val m = this@setup.getModel<RankContent.Result>(modelPosition)
                val params = arrayOf<Pair<String, Any?>>("videoId" to m.id, "title" to m.title)
                // Stop any running playback before opening the player screen
                val manager = VideoPlayerManager.getInstance()
                manager.pauseAll()
                manager.releaseAll()
                BaseVideoView.keepPlaying = false
                val context = this@RankFragment.context
                val intent = if (context != null) {
                    Intent(context, PlayActivity::class.java).apply {
                        if (params.isNotEmpty()) putExtras(*params)
                    }
                } else {
                    // Without an attached context, an empty Intent is passed to startActivity.
                    Intent()
                }
                this@RankFragment.startActivity(intent)
            }
        }
    }
}
