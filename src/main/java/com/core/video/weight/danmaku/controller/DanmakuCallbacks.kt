package com.core.video.weight.danmaku.controller

import com.core.video.weight.danmaku.model.BaseDanmaku
import com.core.video.weight.danmaku.model.DanmakuFrame

object DanmakuCallbacks {
    /**
     * What DanmakuView reports, on the main thread.
     */
    interface DanmakuCallbackListener {
        /** The items are loaded and the view can be started. */
        fun onPrepared()

        /** One frame was computed. */
        fun onFrameUpdated(danmakuFrame: DanmakuFrame?)

        /** An item came on screen. */
        fun onDanmakuShown(baseDanmaku: BaseDanmaku?)

        /** The last item has left the screen. */
        fun onDrawingFinished()
    }
}
