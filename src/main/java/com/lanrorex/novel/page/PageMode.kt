package com.lanrorex.novel.page

/**
 * How PageView turns a page: COVER, SIMULATION and SLIDE follow a horizontal swipe or a tap on the
 * left/right side, NONE turns at once, SCROLL follows a vertical swipe or a tap on the top/bottom.
 */
enum class PageMode {
    COVER, SIMULATION, SLIDE, NONE, SCROLL
}
