/*
 * Gives the same fixed item type for any data and position.
 */
package com.video.cotton.ui

class SearchActivityVideoItemType2(private val itemType: Int) : Function2<Any, Int, Int> {
  override fun invoke(data: Any, pos: Int): Int = itemType
}
