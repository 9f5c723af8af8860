// Stand-in for drake Tooltip's BubbleDialog (not served here): a small loading dialog (a spinner and a
// title under it).
package com.drake.tooltip.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

open class BubbleDialog @JvmOverloads constructor(
    context: Context,
    var title: String = ""
) : Dialog(context) {

    private val titleView = TextView(context)

    init {
        val density = context.resources.displayMetrics.density
        val padding = (20 * density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#CC000000"))
                cornerRadius = 8 * density
            }
        }
        root.addView(ProgressBar(context))
        titleView.setTextColor(Color.WHITE)
        titleView.gravity = Gravity.CENTER
        root.addView(titleView)
        setContentView(root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        updateTitle(title)
    }

    /** Changes the title (hidden when empty). */
    fun updateTitle(title: String) {
        this.title = title
        titleView.text = title
        titleView.visibility = if (title.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE
    }
}
