/*
 * Plays a sniffed stream in a video view that picks its player engine for each stream and either
 * plays the URL at once or routes it through a local proxy first. startPlay always begins with
 * release, which tears down both the base player and the shared ProxyManager, so a new start never
 * carries over an old proxy. On the proxy path, the URL arrives later through a callback, and the
 * proxy's progress feeds both the controller's progress display and the buffered maximum.
 */
package com.core.video.videoplayer.player

import android.content.Context
import android.util.AttributeSet
import com.core.video.ali.PlayerFactory
import com.core.video.bean.SniffBean
import com.core.video.cache.ProxyManager
import com.core.video.exo.ExoPlayerFactory
import com.core.video.videocontroller.StandardVideoController

class VideoView : BaseVideoView<BaseMediaPlayer>  {

    /**
     * When true, each start is followed by a pause 500 ms later, so the stream loads but stays
     * paused.
     */
    var pause = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun startPlay(
        sniff: SniffBean,
        duration: Long,
        danmuOffset: Int,
        fast: Boolean,
        onURLFoundCallback: ((String) -> Unit)?
    ) {
        release()
        setPlayerFactory(
            if (sniff.type == "exo") {
                ExoPlayerFactory.create()
            } else {
                PlayerFactory.create()
            }
        )

        if (fast) {
            onURLFoundCallback?.invoke(sniff.url)
            setUrl(sniff.url, sniff.header)
            start()
            // Pause shortly after starting when playback should stay paused
            if (pause) {
                postDelayed({ pause() }, 500)
            }
        } else {
            setDuration(duration)
            // Playback starts once the proxy hands over the URL to play
            ProxyManager.startProxy(
                sniff,
                danmuOffset,
                proxyCallback = { url ->
                    onURLFoundCallback?.invoke(url)
                    setUrl(url, sniff.header)
                    start()
                    if (pause) {
                        postDelayed({ pause() }, 500)
                    }
                },
                percentCallback = { progress ->
                    (videoController as StandardVideoController?)?.setVodProgress(progress)
                }
            )
        }
    }

    override fun getBufferedMax(): Int {
        // Reports the larger of the player's own buffer and the proxy's progress; for example,
        // player 30 and proxy 55 give 55.
        return super.getBufferedMax().coerceAtLeast(ProxyManager.progress)
    }

    override fun seekTo(time: Long) {
        super.seekTo(time)
        (videoController as StandardVideoController?)?.setDmSeek(time)
    }

    override fun release() {
        super.release()
        ProxyManager.release()
    }
}
