/*
 * Maps every model and position to the single layout id given at construction.
 */
package com.video.cotton.ui

class LayoutIdResolver2(private val layoutId: Int) : (Any, Int) -> Int {

    override fun invoke(p1: Any, p2: Int): Int {
        return layoutId
    }
}
