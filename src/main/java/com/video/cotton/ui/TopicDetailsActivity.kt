/*
 * Shows the videos of one topic, passed in through the intent bundle, in a three-column grid that
 * loads page by page from the network with pull-to-refresh. initView binds the topic header and
 * sets a span lookup so ad rows fill all three columns. It registers two item layouts chosen by
 * TopicDetail.type and starts the first load with autoRefresh. When ads are configured and
 * enabled, an ad item is appended to each non-empty page. Tapping an item stops every player and
 * opens PlayActivity.
 */
package com.video.cotton.ui

import androidx.recyclerview.widget.GridLayoutManager
import com.core.engine.base.EngineActivity
import com.core.engine.support.throttleClick
import com.core.video.videoplayer.manager.VideoPlayerManager
import com.core.video.videoplayer.player.BaseVideoView
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.drake.serialize.intent.bundle
import com.drake.serialize.intent.openActivity
import com.quaterex.AdManager
import com.quaterex.AsConfig
import com.video.cotton.R
import com.video.cotton.bean.Topic
import com.video.cotton.bean.TopicDetail
import com.video.cotton.bean.TopicDetails
import com.video.cotton.databinding.ActivityTopicDetailsBinding
import com.video.cotton.databinding.NovelAdItemBinding
import com.video.cotton.model.AppConfig

class TopicDetailsActivity :
    EngineActivity<ActivityTopicDetailsBinding>(R.layout.activity_topic_details) {

    /**
     * Read from the intent extras and may be null; if so, the header is not bound and no refresh
     * listener is set, so the list stays empty.
     */
    private var topic by bundle<Topic>()

    override fun initView() {
        setTitleBar(binding.llDetails)

        topic?.apply {
            binding.setTopic(this)
        }

        binding.ivBack.throttleClick {
            finish()
        }

        val layoutManager = GridLayoutManager(getAppCompatActivity(), 3)
        // Ad items take the full row, regular items one column each
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Negative positions get span 0 without querying the adapter.
                if (position < 0) return 0
                // Span 3 equals the grid's span count, so an ad at position 6 takes a whole row by
                // itself.
                return if (binding.recyclerTopicDetails.bindingAdapter.getItemViewType(position) == R.layout.novel_ad_item) 3 else 1
            }
        }
        binding.recyclerTopicDetails.layoutManager = layoutManager

        binding.recyclerTopicDetails.divider {
            setDivider(4, true)
            orientation = DividerOrientation.GRID
            includeVisible = true
        }.setup {
            // Type 0 gets the grid cell; any other type, such as the 3 given to appended ads, gets
            // the ad layout.
            addType<TopicDetail> { if (type == 0) R.layout.topic_details_item else R.layout.novel_ad_item }

            onBind {
                if (itemViewType == R.layout.novel_ad_item)  {
                    val adContainer = getBinding<NovelAdItemBinding>().frContainer
                    // With no loader the ad container is bound but left empty.
                    val adLoader = getModel<TopicDetail>().ad
                    if (adLoader != null) {
                        (adLoader as AdManager).loadNativeAd(AppConfig.nativeAd, adContainer)
                    }
                }
            }

            onClick(R.id.item) {
                val topicDetail: TopicDetail = getModel()
                topicDetail.apply {
                    VideoPlayerManager.getInstance().run {
                        // All players are paused, released and kept from playing on before
                        // PlayActivity opens, so earlier playback does not continue.
                        pauseAll()
                        releaseAll()
                        BaseVideoView.keepPlaying = false
                    }
                    this@TopicDetailsActivity.openActivity<PlayActivity>(
                        "videoId" to vod_id.toString(),
                        "title" to vod_name,
                    )

                }
            }
        }

        topic?.apply {
            binding.refreshTopicDetails.onRefresh {
                scopeNetLife {
                    // index comes from the refresh layout's paging state, so each refresh or
                    // load-more requests the matching page.
                    val topic_details = Get<TopicDetails>(AppConfig.getTopicDetailUrl(topic_id, index)).await()

                    // Append an ad item after every non-empty page
                    if (topic_details.topic_details.isNotEmpty() && AppConfig.nativeAd.isNotEmpty() && AsConfig.isAdEnabled()) {
                        // Adding the ad to the page's own list puts it after that page's last
                        // video.
                        topic_details.topic_details.add(
                            TopicDetail(type = 3, ad = AdManager(getActivityReference()))
                        )
                    }
                    // An empty page ends paging through hasMore and gets no ad.
                    addData(
                        data = topic_details.topic_details,
                        hasMore = { topic_details.topic_details.isNotEmpty() },
                    )
                }.catch {
                    handleError(it)
                    // After the error is handled, this refresh or load-more is ended as failed.
                    this@onRefresh.finish(false)
                }
            }.autoRefresh()
        }


    }


}
