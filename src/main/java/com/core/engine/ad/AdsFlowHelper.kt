package com.core.engine.ad

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.core.engine.html.HtmlRenderer

/**
 * The self-run ad flow: its content is HTML, shown in [textView] by [HtmlRenderer].
 */
object AdsFlowHelper {
    @JvmStatic
    fun showAdsFlow(activity: FragmentActivity, content: String?, textView: TextView) =
        HtmlRenderer.renderHtml(activity, content, textView)
}
