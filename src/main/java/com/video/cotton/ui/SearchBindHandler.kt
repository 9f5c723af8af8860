/*
 * Binds the two row kinds of the search screen: a history row and a hot-search row, each holding a
 * nested list. On each bind it dispatches on itemViewType, fills the nested adapter's models, and
 * routes clicks back to SearchActivity through searchContent and clearHistory.
 * activity.historyCleared acts as the shared expand/collapse flag, so a re-bind keeps the state
 * the user last chose. The nested adapters must already be set up, as SearchCreateHandler does,
 * because bindingAdapter is read here.
 */
package com.video.cotton.ui

import android.view.View
import com.core.engine.support.throttleClick
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.lxj.xpopup.XPopup
import com.video.cotton.R
import com.video.cotton.bean.ConfigData
import com.video.cotton.bean.DBHistory
import com.video.cotton.bean.HistoryData
import com.video.cotton.bean.HotData
import com.video.cotton.databinding.ItemHistoryBinding
import com.video.cotton.databinding.ItemHotBinding

class SearchBindHandler(private val activity: SearchActivity) :
            (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(
        p1: BindingAdapter.BindingViewHolder
    ) {
        bindItem(
            p1
        )
    }

    private fun bindItem(
        holder: BindingAdapter.BindingViewHolder
    ) {
        if (holder.itemViewType == R.layout.item_history) {
            val data =  holder.getModel() as HistoryData
            // Reuses the binding cached on the holder if present; otherwise it calls the generated
            // static bind(View) by reflection and caches the result.
            val binding = (holder.viewBinding ?: ItemHistoryBinding::class.java
                .getMethod("bind", android.view.View::class.java)
                .invoke(null, holder.itemView)
                .let { it as ItemHistoryBinding }
                .also { holder.viewBinding = it }) as ItemHistoryBinding
            val recyclerHistory = binding.recyclerHistory
            val adapter = recyclerHistory.bindingAdapter
            // Collapsed state shows at most six entries
            val list = if (data.historyList.size > 6 && !activity.historyCleared) {
                binding.ivExpand.visibility = View.VISIBLE
                binding.ivExpand.setImageResource(R.mipmap.iv_expand)
                data.historyList.take(6)
            } else {
                // Six or fewer entries, or historyCleared true: the whole list is shown with the
                // retract icon.
                binding.ivExpand.setImageResource(R.mipmap.iv_retract)
                data.historyList
            }
            adapter.models = (
                list
            )
            // Each child model is a DBHistory, so tapping its key runs a new search for that key.
            adapter.onClick(R.id.tv_key) {
                val key = getModel<DBHistory>()
                activity.searchContent(key.key)
            }
            // Clearing needs a confirm dialog; clearHistory runs only from the confirm callback,
            // and cancel does nothing.
            binding.ivClear.throttleClick {
                XPopup.Builder(activity.appCompatActivity)
                    .asConfirm("是否清空搜索记录", "", {
                       activity.clearHistory()
                    }, null)
                    .show()
            }
            binding.ivExpand.throttleClick {
                // Flipping the flag toggles the view: with 9 entries, false shows the first 6 with
                // the expand icon, and true shows all 9 with the retract icon.
                activity.historyCleared = !(activity.historyCleared)
                val histories = if (activity.historyCleared) {
                    binding.ivExpand.setImageResource(R.mipmap.iv_retract)
                    data.historyList
                } else {
                    binding.ivExpand.setImageResource(R.mipmap.iv_expand)
                    data.historyList.take(6)
                }
                // Writes through recyclerHistory, the same nested list the adapter above belongs
                // to.
                recyclerHistory.models = histories
            }
        } else {
            // Any view type other than item_history is treated as a hot row, whose model must be
            // HotData.
            val data =  holder.getModel() as HotData
            val binding = (holder.viewBinding ?: ItemHotBinding::class.java
                .getMethod("bind", android.view.View::class.java)
                .invoke(null, holder.itemView)
                .let { it as ItemHotBinding }
                .also { holder.viewBinding = it }) as ItemHotBinding
            val recyclerSearchHot = binding.recyclerSearchHot
            val adapter = recyclerSearchHot.bindingAdapter
            adapter.models = (
                data.hotList
            )
            // Tapping a hot entry searches by its title.
            adapter.onClick(R.id.ll_hot) {
                val hot = getModel<ConfigData.SearchHot>()
                activity.searchContent(hot.title)
            }
        }
    }
}
