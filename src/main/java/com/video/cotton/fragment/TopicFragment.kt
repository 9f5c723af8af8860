/*
 * Shows a paged list of topics and opens a details screen for the one tapped. The recycler renders
 * Topic rows, and a tap builds an intent that carries the tapped topic. The refresh layout fetches
 * pages from the topic index URL, five items per request, and appends each page to the list.
 * showLoading is called after the onRefresh callback is registered and starts the first load.
 */
package com.video.cotton.fragment

import android.content.Intent
import com.core.engine.base.EngineLazyFragment
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.utils.scopeLife
import com.drake.serialize.intent.putExtras
import com.video.cotton.R
import com.video.cotton.bean.Topic
import com.video.cotton.bean.TopicBean
import com.video.cotton.databinding.FragmentTopicBinding
import com.video.cotton.model.AppConfig
import com.video.cotton.ui.TopicDetailsActivity

class TopicFragment : EngineLazyFragment<FragmentTopicBinding>(R.layout.fragment_topic) {

    override fun initView() {
        setTitleBar(binding.rankBar)
        binding.apply {

            recyclerTopic.linear().setup {
                addType<Topic>(R.layout.topic_item)
                onClick(R.id.topic_item) {
                    val topic: Topic = getModel()
                    // The topic travels under the key "topic", so the receiving screen must read
                    // it with that same key.
                    val params = arrayOf<Pair<String, Any?>>("topic" to topic)
                    val context = this@TopicFragment.context
                    // The context is null when the fragment is not attached, and then a bare
                    // Intent with no target is built.
                    val intent = if (context != null) {
                        Intent(context, TopicDetailsActivity::class.java).apply {
                            if (params.isNotEmpty()) putExtras(*params)
                        }
                    } else {
                        Intent()
                    }
                    this@TopicFragment.startActivity(intent)
                }
            }

            refreshTopic.onRefresh {
                // scopeLife ties the request to the fragment's lifecycle, so the request is
                // cancelled when that lifecycle ends.
                scopeLife {
                    val url = AppConfig.getTopicIndexUrl()
                    val bean = Get<TopicBean>(url) {
                        // index is supplied by the refresh layout and names the page being
                        // requested.
                        param("page", index)
                        param("size", 5)
                    }.await()
                    // More pages are expected while the last one was not empty
                    addData(bean.topics) {
                        bean.topics.isNotEmpty()
                    }
                }
            }.showLoading()
        }
    }
}
