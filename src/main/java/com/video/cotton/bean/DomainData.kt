/*
 * Domain data payload; every field is nullable, so callers must handle absent lists.
 */
package com.video.cotton.bean

import java.util.ArrayList

data class DomainData(
    val domain_up_ver: Int? = 0,
    val api: ArrayList<String>? = null,
    val dmk: ArrayList<String>? = null,
    val activities: ArrayList<String>? = null
)
