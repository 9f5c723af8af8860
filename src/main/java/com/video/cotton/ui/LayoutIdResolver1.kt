/*
 * Returns the constructor's layout id for every item, ignoring both arguments.
 */
package com.video.cotton.ui

class LayoutIdResolver1(private val layoutId: Int) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int {
        return layoutId
    }
}
