/*
 * Shows the devices from ClingManager's dmrDevices as a flexbox grid in a bottom popup, and closes
 * the popup when a row is tapped, first reporting that device through a callback. onCreate fills
 * the rows from loadDmrDevices. setDeviceList and onShow change the rows only after onCreate has
 * bound the view. onShow reassigns the same models so that each row's selection mark is computed
 * again.
 */
package com.core.video.weight

import android.content.Context
import com.core.engine.support.throttleClick
import com.core.video.R
import com.core.video.databinding.ItemCastBinding
import com.core.video.databinding.PopupCastBinding
import com.core.video.upnp.entity.ClingDevice
import com.core.video.upnp.entity.ClingDeviceList
import com.core.video.upnp.service.HttpServerService
import com.core.video.upnp.service.manager.ClingManager
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

class CastPopup(context: Context) : BottomPopupView(context) {
  /**
   * No method in this class assigns this, so the click handler checks isInitialized first; without
   * it, a tap only dismisses the popup.
   */
  private lateinit var onDeviceSelected: (device: ClingDevice) -> Unit
  private val deviceList = mutableListOf<ClingDevice>()
  private var binding: PopupCastBinding? = null

  override fun getImplLayoutId(): Int {
    return R.layout.popup_cast
  }

  override fun onCreate() {
    super.onCreate()
    binding = PopupCastBinding.bind(popupImplView).apply {
      recyclerCast.layoutManager = FlexboxLayoutManager(context)
      recyclerCast.divider {
        setDivider(10, true)
        orientation = DividerOrientation.GRID
        includeVisible = true
      }.setup {
        addType<ClingDevice>(R.layout.item_cast)
        onBind {
          val mBinding: ItemCastBinding = getBinding()
          val device: ClingDevice = getModel<ClingDevice>()
          // A row is marked selected when its friendlyName equals that of
          // HttpServerService.device; when that device is null, no row is selected.
          mBinding.nameView.isSelected = HttpServerService.device?.let {
            device.device.details.friendlyName == it.device.details.friendlyName
          } ?: false
        }
        R.id.tv_key.onClick {
          val device = this@setup.getModel<ClingDevice>(modelPosition)
          // onDeviceSelected is only invoked once it has been assigned.
          if (this@CastPopup::onDeviceSelected.isInitialized) this@CastPopup.onDeviceSelected(device)
          this@CastPopup.dismiss()
        }
      }.models = loadDmrDevices()

      // 关闭
      ivClose.throttleClick {
        dismiss()
      }
    }
  }

  override fun getMaxHeight(): Int {
    // Caps the popup at 70% of the app height; an app height of 2000 px gives a cap of 1400.
    return (XPopupUtils.getAppHeight(context) * 0.7).toInt()
  }

  override fun onShow() {
    super.onShow()
    // 重新赋值数据以刷新列表
    binding?.let {
      it.recyclerCast.models = it.recyclerCast.models
    }
  }

  private fun loadDmrDevices(): List<ClingDevice> {
    val dlist = mutableListOf<ClingDevice>()
    // A null collection gives an empty list and leaves ClingDeviceList unchanged.
    val list: Collection<ClingDevice>? = ClingManager.getInstance().dmrDevices
    list?.let {
      ClingDeviceList.getInstance().clingDeviceList = list
      dlist.addAll(list)
    }

    return dlist;
  }

  fun setDeviceList(list: List<ClingDevice>) {
    deviceList.clear()
    deviceList.addAll(list)
    // Before onCreate, binding is null, so only deviceList is updated and no rows change.
    binding?.let {
      it.recyclerCast.models = deviceList
    }
  }
}
