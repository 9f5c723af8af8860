/*
 * A named ArrayList type for DmColorItem entries. Each override only calls the ArrayList version,
 * so behavior is unchanged.
 */
package com.video.cotton.bean

class DmColors : ArrayList<DmColorItem>() {
    override val size: Int
        get() = super.size

    /**
     * Matching uses data-class equality on dm_color alone, so the select state is ignored.
     */
    override fun contains(element: DmColorItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: DmColorItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: DmColorItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: DmColorItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): DmColorItem {
        return super.removeAt(index)
    }
}
