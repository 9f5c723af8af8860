/*
 * Two-argument callback that ignores both inputs and always returns the type fixed at
 * construction.
 */
package com.video.cotton.fragment

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ResolveTypeAction(private val type:Int) : Lambda<Int>(2),Function2<Any,Int,Int>{
    override fun invoke(p1: Any, p2: Int): Int {
        return type
    }

}
