/*
 * Wraps the list of topics, empty when none is supplied.
 */
package com.video.cotton.bean

data class TopicBean (val topics: List<Topic> =listOf())
