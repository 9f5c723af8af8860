package com.lanrorex.novel.utils

import android.view.View

/** Sets [block] as the view's click listener. */
fun View.setOnClick(block: (View) -> Unit) {
    setOnClickListener { block(it) }
}

/** Sets [action] as the click listener, ignoring clicks that come within [interval] ms of the last one taken. */
fun View.clickNoRepeat(interval: Long = 500, action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClick >= interval) {
            lastClick = now
            action(it)
        }
    }
}
