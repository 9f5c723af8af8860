// Stand-in for drake Net (not served here): the values a request carries in its OkHttp tags
// (group, converter, cache settings, download settings).
package com.drake.net.tag

import com.drake.net.interfaces.ProgressListener
import java.io.File
import java.util.concurrent.ConcurrentLinkedQueue

sealed class NetTag {
    class RequestGroup(val value: Any?) : NetTag()
    class CacheKey(val value: String) : NetTag()
    class DownloadFileDir(val value: File) : NetTag()
    class DownloadFileName(val value: String) : NetTag()
    class DownloadListeners : NetTag() {
        val listeners = ConcurrentLinkedQueue<ProgressListener>()
    }
}
