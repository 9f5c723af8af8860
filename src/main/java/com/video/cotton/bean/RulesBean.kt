/*
 * Carries a Long version with DBRule entries, defaulting to 0 and empty.
 */
package com.video.cotton.bean

import java.util.ArrayList

data class RulesBean(
    val version: Long = 0L,
    val rules: List<DBRule> = ArrayList()
)
