/*
 * Opens PlayActivity for a tapped search result and passes the item's id and title as extras.
 * Before that it pauses and releases every player VideoPlayerManager holds, and it clears
 * BaseVideoView.keepPlaying.
 */
package com.video.cotton.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.core.video.videoplayer.manager.VideoPlayerManager
import com.core.video.videoplayer.player.BaseVideoView
import com.drake.brv.BindingAdapter
import com.drake.serialize.intent.newTask
import com.drake.serialize.intent.putExtras
import com.video.cotton.bean.SearchContentData

class SearchActivityVideoClick(private val activity: SearchActivity) :
  Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
  override fun invoke(holder: BindingAdapter.BindingViewHolder, pos: Int) {
    val item = holder.getModel<SearchContentData.SearchContentDataItem>()
    val context: Context = activity
    // The pairs are typed Any?, so a null id or title is put as an extra without a check.
    val params = arrayOf<Pair<String, Any?>>("videoId" to item.id, "title" to item.title)
    val manager = VideoPlayerManager.getInstance()
    // Pausing and then releasing stops current playback before the play screen opens.
    manager.pauseAll()
    manager.releaseAll()
    BaseVideoView.keepPlaying = false
    val intent = Intent(context, PlayActivity::class.java)
    // params always holds two pairs here, so this branch always runs.
    if (params.isNotEmpty()) {
      intent.putExtras(*params)
    }
    // A non-activity context needs the new-task flag to start an activity
    if (context !is Activity) {
      intent.newTask()
    }
    context.startActivity(intent)
  }
}
