/*
 * Subclasses ArrayList of strings; its contains, indexOf, lastIndexOf and remove overrides just
 * return the inherited ArrayList results unchanged.
 */
package com.video.cotton.bean

class AvatarBean : ArrayList<String>() {
    override fun contains(string: String): Boolean {
        return  super.contains(string)
    }

    override fun indexOf(string: String): Int {
        return  super.indexOf(string)
    }

    override fun lastIndexOf(string: String): Int {
        return  super.lastIndexOf(string)
    }

    override fun remove(string: String): Boolean {
        return  super.remove(string)
    }
}
