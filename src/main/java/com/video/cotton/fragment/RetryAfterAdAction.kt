/*
 * Zero-argument callback that loads a reward video with argument 2 and the index given at
 * construction.
 */
package com.video.cotton.fragment

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private class RetryAfterAdAction(private val fragment:DetailsFragment,private val index:Int) : Lambda<kotlin.Unit>(0),Function0<kotlin.Unit>{
    override fun invoke() {
        fragment.loadRewardVideo(2,index)
    }

}
