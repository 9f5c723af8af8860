/*
 * Zero-argument callback that scrolls the fragment's series list to the model's current series
 * index. It does nothing when binding2 or its recycler is null.
 */
package com.video.cotton.fragment

import com.video.cotton.ui.DetailsViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private class ScrollSeriesAction(private val fragment: DetailsFragment, private val model: DetailsViewModel) : Lambda<kotlin.Unit>(0),Function0<kotlin.Unit>{
    override fun invoke() {
        fragment.binding2?.recyclerSeries?.scrollToPosition(model.videoData.seriesIndex)
    }

}
