// Stand-in for drake Net (not served here): synchronous request builders (`Net.get(url) { }.execute<T>()`)
// and cancelling the calls of a group.
package com.drake.net

import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.tag.NetTag

object Net {

    @JvmStatic
    @JvmOverloads
    fun get(path: String, tag: Any? = null, block: (UrlRequest.() -> Unit)? = null): UrlRequest =
        UrlRequest().apply {
            setPath(path)
            method = Method.GET
            tag(tag)
            block?.invoke(this)
        }


    /** Cancels every call in flight whose group is [group]; true when one was found. */
    @JvmStatic
    fun cancelGroup(group: Any?): Boolean {
        if (group == null) return false
        var found = false
        val iterator = NetConfig.runningCalls.iterator()
        while (iterator.hasNext()) {
            val call = iterator.next().get()
            if (call == null) {
                iterator.remove(); continue
            }
            if (call.request().tag(NetTag.RequestGroup::class.java)?.value == group) {
                call.cancel()
                iterator.remove()
                found = true
            }
        }
        return found
    }
}
