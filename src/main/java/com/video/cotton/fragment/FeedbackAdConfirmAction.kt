/*
 * Zero-argument callback that asks the owning DetailsFragment to load a reward video with argument
 * 1.
 */
package com.video.cotton.fragment

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private class FeedbackAdConfirmAction(private val fragment: DetailsFragment) : Lambda<kotlin.Unit>(0),Function0<kotlin.Unit>{
    override fun invoke() {
        fragment.loadRewardVideo(1)
    }

}
