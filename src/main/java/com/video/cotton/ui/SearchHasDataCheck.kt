/*
 * Reports whether more pages may exist. It returns true whenever the loaded page held at least one
 * item, and it ignores the adapter.
 */
package com.video.cotton.ui

import com.drake.brv.BindingAdapter
import com.video.cotton.bean.SearchContentData

class SearchHasDataCheck(private val items: List<SearchContentData.SearchContentDataItem>) :
  Function1<BindingAdapter, Boolean> {
  override fun invoke(adapter: BindingAdapter): Boolean = items.isNotEmpty()
}
