/*
 * A Comment list whose size override just returns the ArrayList size.
 */
package com.video.cotton.bean

class CommentList : ArrayList<Comment>() {
    override val size: Int
        get() = super.size
}
