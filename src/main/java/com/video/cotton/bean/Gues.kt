/*
 * Holds an id, pic and title, all empty strings unless given.
 */
package com.video.cotton.bean

data class Gues(val id: String = "", val pic: String = "", val title: String = "")
