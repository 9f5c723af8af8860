/*
 * Shows a bottom popup, 60% of the app height, with avatar image strings in a five-column grid
 * that are fetched over the network whenever the list refreshes. Tapping an avatar posts it as the
 * new head image, saves it into AppConfig.userinfo, passes it to the callback and closes the
 * popup. A bubble dialog that cannot be cancelled covers the request and is dismissed on both
 * success and failure.
 */
package com.video.cotton.weight

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.drake.tooltip.dialog.BubbleDialog
import com.drake.tooltip.toast
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.video.cotton.R
import com.video.cotton.bean.AvatarBean
import com.video.cotton.bean.Empty2Bean
import com.video.cotton.databinding.PopupAvatarBinding
import com.video.cotton.model.AppConfig
import com.video.cotton.model.LoggingJsonConverter

class AvatarPopup(context: Context, private val callback: (String) -> Unit) :
    BottomPopupView(context) {

    /**
     * Created on the first avatar tap and reused for later taps.
     */
    private val bubbleDialog by lazy {
        BubbleDialog(context, "更新中...")
    }

    override fun onCreate() {
        super.onCreate()
        val binding = PopupAvatarBinding.bind(popupImplView)
        binding.recyclerHeader.grid(5)
            .divider {
                orientation = DividerOrientation.GRID
                setDivider(10, true)
                includeVisible = true
            }
            .setup {
                addType<String>(R.layout.item_avatar)
                onClick(R.id.iv_header) {
                    updateAvatar(getModel<String>(), callback)
                }
            }

        // showLoading runs this refresh block for the first load; the trailing lambda returning
        // false tells the layout there are no further pages.
        binding.refreshLayout.onRefresh {
            (this@AvatarPopup as LifecycleOwner).scopeNetLife {
                addData(Get<AvatarBean>(AppConfig.getAvatarImgsUrl()).await()) { false }
            }
        }.showLoading()
    }

    private fun updateAvatar(i: String, it: (String) -> Unit) {
        // Back presses and outside taps are blocked, so only the success or catch branch closes
        // the dialog.
        bubbleDialog.setCancelable(false)
        bubbleDialog.setCanceledOnTouchOutside(false)
        bubbleDialog.show()
        (this as LifecycleOwner).scopeNetLife {
            Post<Empty2Bean>(AppConfig.getModifyHeadImgUrl()) {
                param("headimg", i)
                setConverter(LoggingJsonConverter())
            }.await()
            AppConfig.userinfo.let { u ->
                u.headimg = i
                // The changed object is assigned back so that AppConfig's userinfo setter runs
                // with the new headimg.
                AppConfig.userinfo = u
            }
            bubbleDialog.dismiss()
            toast("头像更新完成")
            // The callback runs only after a successful post; on failure the popup stays open.
            it(i)
            dismiss()
        }.catch {
            bubbleDialog.dismiss()
            toast("头像更新失败")
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_avatar
    }

    override fun getPopupHeight(): Int {
        // For example, an app height of 2000 px gives a popup height of 1200 px.
        return (XPopupUtils.getAppHeight(context) * .6).toInt()
    }
}
