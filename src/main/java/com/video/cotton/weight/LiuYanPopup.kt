/*
 * Shows a bottom popup where the user types a comment for the item identified by gid and sends it
 * with a throttled button. sendComment rejects blank input, shows a non-cancelable loading bubble,
 * posts gid and content to the feedback URL, and passes the content to callback only after the
 * request succeeds.
 */
package com.video.cotton.weight

import android.content.Context
import com.core.engine.support.throttleClick
import com.drake.logcat.LogCat
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.drake.tooltip.dialog.BubbleDialog
import com.drake.tooltip.toast
import com.lxj.xpopup.core.BottomPopupView
import com.video.cotton.R
import com.video.cotton.bean.EmptyBean
import com.video.cotton.databinding.PopupEditCommentBinding
import com.video.cotton.model.AppConfig

class LiuYanPopup(context: Context, private val gid: String, private val callback: (String) -> Unit) :
    BottomPopupView(context) {

    /**
     * Lazy, so the bubble is built on the first send and the same instance is shown again on later
     * sends.
     */
    private val bubbleDialog by lazy {
        BubbleDialog(context, "")
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_edit_comment
    }

    override fun onCreate() {
        super.onCreate()
        val binding = PopupEditCommentBinding.bind(popupImplView)
        binding.tvSend.throttleClick {
            val text = binding.editComment.text
            // A null editor text sends nothing; blank text is caught later in sendComment.
            if (text != null) {
                sendComment(text.toString())
            }
        }
    }

    // Posts the comment; the loading dialog and the popup close whether it succeeds or fails.
    private fun sendComment(content: String) {
        // For example "   " trims to empty, so no request is made, no loading bubble appears and
        // the popup stays open.
        if (content.trim().isEmpty()) {
            toast("")
            return
        }
        bubbleDialog.apply {
            // Blocks back-press and outside taps so the loading bubble stays up until finally
            // dismisses it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }.show()
        scopeNetLife {
            Post<EmptyBean>(AppConfig.getReFeedbackUrl()) {
                param("gbook_gid", gid)
                param("gbook_content", content)
            }.await()
            // Runs only when await returns without throwing, and receives the untrimmed content.
            callback(content)
            toast("")
        }.catch {
            LogCat.e(it.message.toString())
            toast("")
        }.finally {
            bubbleDialog.dismiss()
            dismiss()
        }
    }

}
