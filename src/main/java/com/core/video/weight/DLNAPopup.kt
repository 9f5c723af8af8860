/*
 * Shows a bottom sheet that lists DLNA renderers reported by DlnaManager and lets the user pick
 * one. A DeviceListener registered in onCreate keeps the private devices cache in step with
 * additions and removals and pushes that cache into the grid. onDestroy unregisters the listener.
 * A tap maps the tapped row back to a cached device by friendly name, stores it in device, runs
 * callback and closes the sheet, so callers read device from inside callback.
 */
package com.core.video.weight

import android.content.Context
import android.view.View
import com.core.engine.support.throttleClick
import com.core.video.R
import com.core.video.databinding.PopupCastBinding
import com.core.video.databinding.TpDeviceItemBinding
import com.core.video.dlna.dmc.DeviceListener
import com.core.video.dlna.dmc.DlnaManager
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import org.fourthline.cling.model.meta.Device
import org.fourthline.cling.model.meta.RemoteDevice

class DLNAPopup(context: Context, private val callback: () -> Unit) : BottomPopupView(context) {
    private var binding: PopupCastBinding? = null
    private val devices = mutableListOf<Device<*, *, *>>() //缓存的设备

    /**
     * Current selection, null until a row is tapped; rows are matched to it by friendly name, so
     * two devices sharing a name would both be drawn selected.
     */
    var device: Device<*, *, *>? = null

    override fun getImplLayoutId() = R.layout.popup_cast

    override fun onCreate() {
        super.onCreate()
        binding = PopupCastBinding.bind(popupImplView).apply {
            ivRefresh.visibility = View.VISIBLE
            recyclerCast.layoutManager = FlexboxLayoutManager(context)
            recyclerCast.divider {
                setDivider(10, true)
                orientation = DividerOrientation.GRID
                includeVisible = true
            }.setup {
                addType<RemoteDevice> { R.layout.tp_device_item }
                onBind {
                    val tpBinding = getBinding<TpDeviceItemBinding>()
                    val device = getModel<RemoteDevice>()
                    tpBinding.deviceText.text =
                        device.details.friendlyName
                    val selectedDevice = this@DLNAPopup.device
                    // With no selection, isSelected is not set here and keeps whatever the
                    // recycled view last had.
                    if (selectedDevice != null) {
                        tpBinding.deviceText.isSelected =
                            selectedDevice.details.friendlyName == device.details.friendlyName
                    }
                }
                onClick(R.id.tv_key) {
                    val model = getModel<RemoteDevice>(modelPosition)
                    // Looks the choice up in the cache by friendly name; if no cached device has
                    // that name, device becomes null before callback runs.
                    device = devices.find { it.details.friendlyName == model.details.friendlyName }
                    callback()
                    // Re-apply the current models so the selection state is redrawn
                    models = models
                    dismiss()
                }
            }
            ivClose.throttleClick {
                dismiss()
            }
            ivRefresh.throttleClick {
                // Only asks DlnaManager to search again; any found devices arrive through
                // deviceListener below.
                DlnaManager.refresh()
            }
            deviceListener = object : DeviceListener {
                override fun onDeviceAdded(device: Device<*, *, *>) {
                    super.onDeviceAdded(device)
                    // The contains check keeps a device reported twice from appearing twice in the
                    // grid.
                    if (!devices.contains(device)) devices.add(device)
                    // The shared cache list itself is handed to the adapter each time, so the grid
                    // redraws the whole current set.
                    recyclerCast.models = devices
                }

                override fun onDeviceRemoved(device: Device<*, *, *>) {
                    super.onDeviceRemoved(device)
                    if (devices.contains(device)) devices.remove(device)
                    recyclerCast.models = devices
                }
            }.also { DlnaManager.addDeviceListener(it) }
        }

    }

    /**
     * Kept so onDestroy can unregister the same instance that onCreate added.
     */
    private var deviceListener: DeviceListener? = null

    override fun onDestroy() {
        super.onDestroy()
        deviceListener?.let { DlnaManager.removeDeviceListener(it) }
    }

    override fun onShow() {
        super.onShow()
        // Reopening repaints from the cache, so devices found earlier show without a new search.
        if (devices.isNotEmpty()) {
            binding?.recyclerCast?.models = devices
        }
    }

    /**
     * Caps the sheet at 70% of the app height; for example, 2000 px gives 1400.
     */
    override fun getMaxHeight() = (XPopupUtils.getAppHeight(context) * .7).toInt()
}
