/*
 * One activity record: type, target id, duration and start time, defaulting to empty strings or
 * zero.
 */
package com.video.cotton.bean

data class PartDataItem(var activity_type: String="",var target_id: String="",var duration: Long=0L,var start_time: Long=0L)
