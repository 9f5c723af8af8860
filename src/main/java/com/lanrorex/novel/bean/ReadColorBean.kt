/*
 * Groups three Int colors for a reading theme: background, menu font and selection.
 */
package com.lanrorex.novel.bean

data class ReadColorBean(var bgColor: Int, var menuFontColor: Int, var selColor: Int)
