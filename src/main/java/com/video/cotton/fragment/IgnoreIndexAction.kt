/*
 * Shared, stateless callback that takes an Int and does nothing, for callers that require a
 * callback.
 */
package com.video.cotton.fragment

import kotlin.jvm.internal.Lambda

internal object IgnoreIndexAction : Lambda<kotlin.Unit>(1),Function1<Int,kotlin.Unit>{
    override fun invoke(p1: Int) {
    }

}
