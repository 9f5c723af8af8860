/*
 * Groups activity records under one event id, with an empty list by default rather than null.
 */
package com.video.cotton.bean

data class PartData(var event_id: String="",var list:List<PartDataItem> = ArrayList()) {

}
