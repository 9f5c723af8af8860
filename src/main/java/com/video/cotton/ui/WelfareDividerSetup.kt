/*
 * Applies a divider of size 10, with the flag set to true, to the given DefaultDecoration.
 */
package com.video.cotton.ui

import com.drake.brv.DefaultDecoration

internal object WelfareDividerSetup : (DefaultDecoration) -> Unit {
    override fun invoke(divider: DefaultDecoration) {
        divider.setDivider(10, true)
    }
}
