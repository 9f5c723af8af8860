/*
 * Embeds a drama feed widget from DJXSdk and connects three header icons to the search, record and
 * collect screens. initView builds the widget only after a successful SDK start, but it wires the
 * icons in every case. loadDrawWidget builds a detail config and passes it into the draw params,
 * then places the widget's fragment into fr_v_content. The lifecycle overrides forward resume,
 * pause, hidden and visibility-hint changes to that fragment, and they do nothing while drawWidget
 * is null.
 */
package com.video.cotton.fragment

import android.content.Intent
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams
import com.core.engine.base.EngineLazyFragment
import com.core.engine.support.throttleClick
import com.drake.serialize.intent.putExtras
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener
import com.quaterex.DramaUnlockListener
import com.video.cotton.R
import com.video.cotton.databinding.FragmentShortBinding
import com.video.cotton.model.AppConfig
import com.video.cotton.ui.shortv.ShortCollectActivity
import com.video.cotton.ui.shortv.ShortRecordActivity
import com.video.cotton.ui.shortv.ShortSearchActivity

class ShortVideoFragment : EngineLazyFragment<FragmentShortBinding>(R.layout.fragment_short) {

  private var drawWidget: IDJXWidget? = null

  override fun initView() {
    if (DJXSdk.isStartSuccess()) {
      loadDrawWidget()
    }
    // The three click handlers below are identical apart from the activity they open.
    binding.ivSearch.throttleClick {
      val fragment = this@ShortVideoFragment
      val params = arrayOf<Pair<String, Any?>>()
      val context = fragment.context
      val intent = if (context != null) {
        Intent(context, ShortSearchActivity::class.java).also {
          if (params.isNotEmpty()) {
            it.putExtras(*params)
          }
        }
      } else {
        Intent()
      }
      fragment.startActivity(intent)
    }
    binding.ivHistory.throttleClick {
      val fragment = this@ShortVideoFragment
      val params = arrayOf<Pair<String, Any?>>()
      val context = fragment.context
      val intent = if (context != null) {
        Intent(context, ShortRecordActivity::class.java).also {
          if (params.isNotEmpty()) {
            it.putExtras(*params)
          }
        }
      } else {
        Intent()
      }
      fragment.startActivity(intent)
    }
    binding.ivCollect.throttleClick {
      val fragment = this@ShortVideoFragment
      val params = arrayOf<Pair<String, Any?>>()
      val context = fragment.context
      val intent = if (context != null) {
        Intent(context, ShortCollectActivity::class.java).also {
          if (params.isNotEmpty()) {
            it.putExtras(*params)
          }
        }
      } else {
        Intent()
      }
      fragment.startActivity(intent)
    }
  }

  private fun loadDrawWidget() {
    // This is built first because the draw params take it through detailConfig().
    // AppConfig.djMianFei2 is passed both here and to dramaFree.
    val detailConfig =
      DJXDramaDetailConfig.obtain(
        DJXDramaUnlockAdMode.MODE_COMMON,
        AppConfig.djMianFei2,
        DramaUnlockListener(AppConfig.djJieSuo2, null)
      )
    val factory = DJXSdk.factory()
    val drawParams = DJXWidgetDrawParams.obtain()
      .adOffset(0)
      .hideClose(true, null)
      .drawContentType(1)
      .drawChannelType(2)
      .dramaFree(AppConfig.djMianFei2)
      .listener(object : IDJXDrawListener() {})
      .adListener(object : IDJXAdListener() {})
      .detailConfig(detailConfig)
    drawWidget = factory.createDraw(drawParams)
    // Unlike ShortFragment, this does not copy userVisibleHint before attaching, so the embedded
    // fragment gets a hint only on the next setUserVisibleHint call.
    drawWidget?.run {
      if (isAdded) {
        childFragmentManager.beginTransaction().replace(
          R.id.fr_v_content,
          this.fragment
        ).commitNowAllowingStateLoss()
      }
    }
  }

  override fun onResume() {
    super.onResume()
    drawWidget?.fragment?.onResume()
    // Runs after the widget's fragment has been resumed.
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
