/*
 * Turns a failed details refresh into user feedback. Each error's text is stored in the fragment's
 * seriesTitle, and only text containing the not-found phrase raises a confirm dialog. Both dialog
 * buttons finish the host activity, and the search button first opens SearchActivity with the
 * current title.
 */
package com.video.cotton.fragment

import android.content.Intent
import com.drake.net.scope.AndroidScope
import com.drake.serialize.intent.putExtras
import com.lxj.xpopup.XPopup
import com.video.cotton.ui.SearchActivity

/**
 * 文件作用：详情页刷新错误处理。
 * 主要逻辑：根据错误信息决定是否提示去搜索。
 */
internal class DetailsRefreshErrorHandler(
    private val fragment: DetailsFragment
) : (AndroidScope, Throwable) -> Unit {
    /**
     * 功能：执行该方法对应的业务逻辑。
     * 主要逻辑：转交 handleError 处理。
     */
    override fun invoke(first: AndroidScope, second: Throwable) = handleError(first, second)

    /**
     * 功能：处理错误并给出用户可见提示。
     * 主要逻辑：保存错误信息，视频不存在时弹窗询问去搜索或关闭页面。
     */
    fun handleError(scope: AndroidScope, error: Throwable) {
        // This runs for every error, so seriesTitle holds exception text even when no dialog
        // appears.
        fragment.seriesTitle = error.toString()
        if (fragment.seriesTitle.contains("视频不存在")) {
            XPopup.Builder(fragment.requireContext()).asConfirm("提示", "视频《" + fragment.title + "》已变更，是否去搜索", "否", "去搜索", {
                openSearch(fragment)
            }, {
                closeActivity(fragment)
            }, false).show()
        }
    }

    /**
     * 功能：打开搜索 Activity，带当前标题跳转。
     * 主要逻辑：构造 Intent 并启动页面，未附加到 Context 时使用空 Intent。
     */
    private fun openSearch(fragment: DetailsFragment) {
        fragment.startActivity(fragment.context?.let { context -> Intent(context, SearchActivity::class.java).also { intent -> intent.putExtras("title" to fragment.title) } } ?: Intent())
        // Finishing after starting the search keeps the details page out of the back stack.
        fragment.requireActivity().finish()
    }

    /**
     * 功能：关闭当前 Activity。
     * 主要逻辑：直接调用 finish 退出页面。
     */
    private fun closeActivity(fragment: DetailsFragment) {
        fragment.requireActivity().finish()
    }
}
