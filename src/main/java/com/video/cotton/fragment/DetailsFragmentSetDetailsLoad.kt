/*
 * Fetches video details for the first page only, then hands the adapter the details object
 * followed by a timestamped notice comment. Before that it copies title, picture and blurb into
 * the view model, sets episode download icons from stored download state, and attaches matching
 * parse entries to each player tab.
 */
package com.video.cotton.fragment

import com.drake.brv.PageRefreshLayout
import com.drake.logcat.LogCat
import com.drake.net.Get
import com.video.cotton.R
import com.video.cotton.bean.Comment
import com.video.cotton.bean.DetailsBean
import com.video.cotton.model.AppConfig
import com.video.cotton.model.ObjectBoxRepository

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadDetails(
    layout: PageRefreshLayout,
    code: String,
    fragment: DetailsFragment
) {
    val list: MutableList<Any> = arrayListOf()
    // Pages after the first get an empty list and no request, so only index 1 fetches.
    if (layout.index != 1) {
        layout.addData(list, hasMore = DetailsFragmentSetDetailsFilterLambda)
        return
    }
    val detail = Get<DetailsBean>(
        AppConfig.indexDetailUrl,
        null,
        DetailsFragmentSetDetailsAwaitLambda(code)
    ).await()

    detail.detail.type_id_1

    fragment.detailsViewModel.videoData.apply {
        videoId = fragment.videoId
        title = detail.detail.title
        pic = detail.detail.pic
    }
    fragment.detailsViewModel.collectData.apply {
        videoId = fragment.videoId
        title = detail.detail.title
        pic = detail.detail.pic
        blurb = detail.detail.blurb
    }

    detail.detail.players.forEach { tabs ->
        tabs.datas.forEachIndexed { index, d ->
            val downVideo = ObjectBoxRepository.findDownVideo(fragment.videoId, index)
            if (downVideo != null) {
                // State 6 gives -1, 7 the finished icon and any other state the plain download
                // icon; episodes with no stored record keep their current value.
                d.downImgId = when (downVideo.downState) {
                    6 -> -1
                    7 -> R.mipmap.down_finish
                    else -> R.mipmap.down
                }
            }
        }

        // A parse entry is added to every tab whose key its play_key contains, and it takes that
        // tab's cast-screen settings; because the same object is shared, the last matching tab's
        // settings win.
        AppConfig.parseList2.forEach {
            if (it.play_key.contains(tabs.key)) {
                LogCat.d("$it")
                it.cast_screen = tabs.cast_screen
                it.cast_screen_info = tabs.cast_screen_info
                tabs.parseList.add(it)
            }
        }
    }
    // The details come first and the notice comment second, so the adapter gets exactly two rows.
    list.add(detail)
    fragment.detailsViewModel.setDetail(detail.detail)
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    val time = sdf.format(System.currentTimeMillis())
    list.add(
        Comment(
            content = AppConfig.detailNotice2,
            createtime = time
        )
    )
    layout.addData(list, hasMore = DetailsFragmentSetDetailsFilterLambda)
}
