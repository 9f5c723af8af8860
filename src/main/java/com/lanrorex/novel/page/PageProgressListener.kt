package com.lanrorex.novel.page

/**
 * Receives progress as a Float and reports whether its work is finished.
 */
interface PageProgressListener {

    fun isFinished(): Boolean

    fun setProgress(progress: Float)
}
