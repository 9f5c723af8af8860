/*
 * Styles a list divider 10 thick, passing true as setDivider's second flag, in the color_EEE
 * colour.
 */
package com.video.cotton.ui

import com.czwhhg.apv.R
import com.drake.brv.DefaultDecoration

class SearchActivityDividerLarge : Function1<DefaultDecoration, Unit> {
  override fun invoke(divider: DefaultDecoration) {
    divider.setDivider(10, true)
    divider.setColorRes(R.color.color_EEE)
  }
}
