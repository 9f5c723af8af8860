/*
 * Starts a search for a tapped tip row, using that row's vod_name as the search text.
 */
package com.video.cotton.ui

import com.drake.brv.BindingAdapter
import com.video.cotton.bean.TipData

class SearchActivityTipClick(private val activity: SearchActivity) :
  Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
  override fun invoke(holder: BindingAdapter.BindingViewHolder, pos: Int) {
    // getModel casts the bound model, so the row must hold a TipDataItem.
    val item = holder.getModel<TipData.TipDataItem>()
    activity.searchContent(item.vod_name)
  }
}
