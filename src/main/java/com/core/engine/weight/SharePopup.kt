/*
 * Bottom sheet that offers four share targets for the text passed in. Each row hands that same
 * content, plus a fixed target key, to ShareHelper.dispatchShare. The close icon only dismisses
 * the sheet.
 */
package com.core.engine.weight

import android.content.Context
import com.core.engine.R
import com.core.engine.databinding.PopupShareBinding
import com.core.engine.model.ShareHelper
import com.core.engine.support.throttleClick
import com.lxj.xpopup.core.BottomPopupView

/**
 * @Description : 分享弹窗
 */
class SharePopup(context: Context, private val content: String) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_share
    }

    override fun onCreate() {
        super.onCreate()

        val binding = PopupShareBinding.bind(popupImplView)

        binding.ivClose.throttleClick {
            dismiss()
        }

        // The share rows do not call dismiss, so the sheet stays open after a share is dispatched.
        binding.llQq.throttleClick {
            ShareHelper.dispatchShare(content, "QQ")
        }

        binding.llQz.throttleClick {
            ShareHelper.dispatchShare(content, "QQ_ZONE")
        }

        binding.llWx.throttleClick {
            ShareHelper.dispatchShare(content, "WX")
        }

        binding.llCircle.throttleClick {
            ShareHelper.dispatchShare(content, "WX_CIRCLE")
        }
    }

}
