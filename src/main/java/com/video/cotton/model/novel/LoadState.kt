/*
 * Enumerates the four states a loading process can report.
 */
package com.video.cotton.model.novel

//  加载状态
enum class LoadState {
    LOADING,
    ERROR,
    COMPLETE,
    FINISH
}
