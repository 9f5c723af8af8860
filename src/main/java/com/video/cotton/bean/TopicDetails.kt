/*
 * Holds a topic's detail entries in a mutable list, empty by default.
 */
package com.video.cotton.bean

data class TopicDetails (
    val topic_details: MutableList<TopicDetail> = mutableListOf()
)
