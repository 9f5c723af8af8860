/*
 * Embeds a feed widget from DPSdk in this lazily initialised fragment, but only when the SDK
 * reports a successful start. initView creates the widget and places its fragment into
 * fr_v_content through the child fragment manager. Resume, pause, hidden and visibility-hint
 * changes are then passed on to that embedded fragment. When no widget was created, every
 * forwarding call is skipped through safe calls.
 */
package com.video.cotton.fragment

import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPWidget
import com.core.engine.base.EngineLazyFragment
import com.video.cotton.R
import com.video.cotton.databinding.FragmentShortBinding

class ShortFragment : EngineLazyFragment<FragmentShortBinding>(R.layout.fragment_short) {

  /**
   * Stays null when the SDK had not started at initView time, and nothing here creates it later.
   */
  private var drawWidget: IDPWidget? = null

  override fun initView() {
    if (DPSdk.isStartSuccess()) {
      loadDrawWidget()
    }
  }

  private fun loadDrawWidget() {
    val drawParams = DPWidgetDrawParams.obtain()
        .adOffset(0)
        .drawContentType(1)
        .hideClose(true, null)
    drawWidget = DPSdk.factory().createDraw(drawParams)
    // Copies the host's current hint, because setUserVisibleHint may have run before the widget
    // existed.
    drawWidget?.fragment?.userVisibleHint = userVisibleHint
    drawWidget?.run {
      // childFragmentManager throws while the fragment is detached, so the swap happens only when
      // it is added.
      if (isAdded) {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.replace(com.video.cotton.R.id.fr_v_content, fragment)
        // Commits synchronously, so the embedded fragment is already attached when onResume later
        // forwards to it, and it does not throw after state was saved.
        fragmentTransaction.commitNowAllowingStateLoss()
      }
    }
  }

  override fun onResume() {
    super.onResume()
    drawWidget?.fragment?.onResume()
    setStatusBar(binding.stateView, false)
  }

  override fun onPause() {
    super.onPause()
    drawWidget?.fragment?.onPause()
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    drawWidget?.fragment?.onHiddenChanged(hidden)
  }

  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    drawWidget?.fragment?.userVisibleHint = isVisibleToUser
  }
}
