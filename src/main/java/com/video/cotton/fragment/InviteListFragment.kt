/*
 * Shows a paged list of invite entries for one layer: initView registers the item layout, and
 * initData installs a refresh handler that fetches each page of the layer and appends it to the
 * list.
 */
package com.video.cotton.fragment

import com.core.engine.base.EngineLazyFragment
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.utils.scope
import com.drake.serialize.intent.bundle
import com.video.cotton.R
import com.video.cotton.bean.InviteData
import com.video.cotton.databinding.FragmentInviteListBinding
import com.video.cotton.model.AppConfig
import com.video.cotton.model.FallbackJsonConverter

class InviteListFragment : EngineLazyFragment<FragmentInviteListBinding>(R.layout.fragment_invite_list) {

    /** Invite layer read from the fragment arguments, 1 when absent */
    private val layer: Int by bundle(1)

    override fun initView() {
        binding.recyclerView.linear().setup {
            addType<InviteData.InviteItem>(R.layout.invite_item)
        }
    }

    override fun initData() {
        loadInviteList()
    }

    private fun loadInviteList() {
        // The handler runs for both a refresh and each load-more, with index holding the page
        // being requested.
        binding.refreshLayout.onRefresh {
            scope {
                val data = Get<InviteData>(AppConfig.recommendTeamUrl) {
                    param("layer", layer)
                    converter = FallbackJsonConverter()
                    param("page", index)
                }.await()
                addData(data.list) {
                    // More pages are offered while page_count exceeds index; for example,
                    // page_count 3 with index 2 allows another load, and index 3 stops it.
                    data.page_count > index
                }
            }
        }.showLoading()
    }
}
