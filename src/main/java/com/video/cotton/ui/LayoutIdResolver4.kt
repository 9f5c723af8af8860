/*
 * Returns one fixed layout id regardless of which item or position asks.
 */
package com.video.cotton.ui

class LayoutIdResolver4(private val layoutId: Int) : (Any, Int) -> Int {

    override fun invoke(p1: Any, p2: Int): Int {
        return layoutId
    }
}
