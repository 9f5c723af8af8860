/*
 * Shows a bottom popup where the user types a comment and posts it, with the given comment id, to
 * the comment-publish URL. The send button passes the text to sendComment. That method rejects
 * blank input, shows a non-cancelable bubble dialog, then runs the POST in a lifecycle-bound
 * network scope. On success the callback receives the text, and either way both the bubble and the
 * popup are dismissed.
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

class EditCommentPopup(
    context: Context,
    private val commentId: String,
    private val callback: (String) -> Unit // 发送成功后回调评论内容
) : BottomPopupView(context) {

    /**
     * Built on first use, so it exists only once a non-blank send starts.
     */
    private val bubbleDialog: BubbleDialog by lazy { BubbleDialog(context, "") }

    override fun getImplLayoutId(): Int = R.layout.popup_edit_comment

    override fun onCreate() {
        super.onCreate()

        val binding = PopupEditCommentBinding.bind(popupImplView)

        // Handle send button click
        binding.tvSend.throttleClick {
            // A null Editable ends the handler without sending.
            val content = binding.editComment.text?.toString() ?: return@throttleClick
            sendComment(content)
        }
    }

    /**
     * Push comment to server
     */
    private fun sendComment(content: String) {
        // Whitespace-only input such as "  " stops here, before any dialog or request; accepted
        // content is sent untrimmed.
        if (content.trim().isEmpty()) {
            "".toast()
            return
        }

        // Show loading indicator
        bubbleDialog.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }.show()

        // The callback runs only after await returns without throwing.
        scopeNetLife {
            Post<EmptyBean>(AppConfig.getCommentPublishUrl()) {
                param("", commentId)
                param("pid", "")
                param("content", content)
            }.await()

            // on success
            callback(content)
            "".toast()
        }.apply {
            catch {
                // On failure the callback is skipped, yet finally still closes the popup.
                LogCat.d(it.message.toString())
                "".toast()
            }
        }.finally {
            // Hide loading bubble
            bubbleDialog.dismiss()
            // Close popup
            dismiss()
        }
    }
}
