/*
 * Styles a list divider 1 thick, passing true as setDivider's second flag, in color_EEE.
 */
package com.video.cotton.ui

import com.czwhhg.apv.R
import com.drake.brv.DefaultDecoration

class SearchActivityDividerSmall : Function1<DefaultDecoration, Unit> {
  override fun invoke(divider: DefaultDecoration) {
    divider.setDivider(1, true)
    divider.setColorRes(R.color.color_EEE)
  }
}
