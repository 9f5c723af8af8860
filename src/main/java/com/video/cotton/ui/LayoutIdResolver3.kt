/*
 * Ignores the model and position and always returns the stored layout id.
 */
package com.video.cotton.ui

class LayoutIdResolver3(private val layoutId: Int) : (Any, Int) -> Int {

    override fun invoke(p1: Any, p2: Int): Int {
        return layoutId
    }
}
