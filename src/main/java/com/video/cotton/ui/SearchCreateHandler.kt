/*
 * Prepares the nested lists inside search rows once, when each view holder is created. History
 * rows get a flexbox layout and hot rows a two-column grid, each with a divider and a registered
 * child item type. SearchBindHandler later fills these adapters, so the setup here must run before
 * it.
 */
package com.video.cotton.ui

import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.video.cotton.R
import com.video.cotton.bean.ConfigData
import com.video.cotton.bean.DBHistory
import com.video.cotton.databinding.ItemHistoryBinding
import com.video.cotton.databinding.ItemHotBinding

class SearchCreateHandler(private val activity: SearchActivity) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    /**
     * Divider settings for the history list: setDivider(10, true), grid orientation, and
     * includeVisible set.
     */
    val historyListConfig: DefaultDecoration.() -> Unit = {
        setDivider(10, true)
        orientation = DividerOrientation.GRID
        includeVisible = true
    }

    override fun invoke(
        p1: BindingAdapter.BindingViewHolder,
        p2: Int,
    ) {
        setupCreatedItem(
            p1,
            p2
        )
    }

    private fun setupCreatedItem(
        holder: BindingAdapter.BindingViewHolder,
        viewType: Int
    ) {
        // The layout is chosen from holder.itemViewType; the viewType argument plays no part.
        if (holder.itemViewType == R.layout.item_history) {
            // Bind the item view once and cache the binding on the holder
            val binding = (holder.viewBinding ?: ItemHistoryBinding::class.java
                .getMethod("bind", android.view.View::class.java)
                .invoke(null, holder.itemView)
                .let { it as ItemHistoryBinding }
                .also { holder.viewBinding = it }) as ItemHistoryBinding
            binding.recyclerHistory.apply {
                // Flexbox wraps history entries of varying width into rows instead of a fixed
                // grid.
                layoutManager = FlexboxLayoutManager(activity.appCompatActivity)
                // Registers DBHistory with item_history_child; the bind handler's tv_key click
                // reads its models as DBHistory.
                divider(historyListConfig).setup {
                    addType<DBHistory>(R.layout.item_history_child)
                }
            }
        } else {
            // Every non-history holder is set up as a hot row.
            val binding = (holder.viewBinding ?: ItemHotBinding::class.java
                .getMethod("bind", android.view.View::class.java)
                .invoke(null, holder.itemView)
                .let { it as ItemHotBinding }
                .also { holder.viewBinding = it }) as ItemHotBinding
            // Two columns, with the same divider values as historyListConfig written inline;
            // children are ConfigData.SearchHot.
            binding.recyclerSearchHot.grid(2).divider {
                setDivider(10, true)
                orientation = DividerOrientation.GRID
                includeVisible = true
            }.setup {
                addType<ConfigData.SearchHot>(R.layout.item_hot_child)
            }
        }
    }
}
