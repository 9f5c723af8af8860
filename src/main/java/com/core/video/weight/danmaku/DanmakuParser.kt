/*
 * Turns loaded danmaku XML text into BaseDanmaku items. load only stores the text. parse walks it
 * with a pull parser, builds one item per d element through the context's factory and returns the
 * items sorted by time. DanmakuView.prepare is the caller that passes these items on for drawing.
 */
package com.core.video.weight.danmaku

import android.util.Xml
import com.core.video.weight.danmaku.model.BaseDanmaku
import com.core.video.weight.danmaku.model.android.DanmakuContext
import org.xmlpull.v1.XmlPullParser
import java.io.StringReader

/**
 * Parses Bilibili-style danmaku XML: `<i><d p="time,type,size,color,...">text</d></i>`, with the
 * time in seconds and the colour as a decimal RGB value.
 */
class DanmakuParser {
    private var dataSource: String? = null

    fun load(dataSource: String?) {
        this.dataSource = dataSource
    }

    /** The items in time order; entries that don't parse are skipped. */
    fun parse(context: DanmakuContext): List<BaseDanmaku> {
        // A null source, as DanmakuLoader leaves for a missing or unreadable file, gives an empty
        // list.
        val xml = dataSource ?: return emptyList()
        val items = ArrayList<BaseDanmaku>()
        try {
            val parser = Xml.newPullParser()
            parser.setInput(StringReader(xml))
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && parser.name == "d") {
                    val p = parser.getAttributeValue(null, "p")
                    // nextText reads the element's text and moves to its end tag, so the following
                    // next() carries on after this d.
                    val text = parser.nextText()
                    toDanmaku(context, p, text)?.let { items.add(it) }
                }
                event = parser.next()
            }
        } catch (e: Exception) {
            // A broken tail keeps what was read before it.
        }
        // sortBy is stable, so items with equal times keep their file order; DanmakuView's binary
        // searches need this order.
        items.sortBy { it.time }
        return items
    }

    private fun toDanmaku(context: DanmakuContext, p: String?, text: String?): BaseDanmaku? {
        if (p == null || text.isNullOrEmpty()) return null
        val fields = p.split(",")
        // For example, p="12.5,1,25,..." gives time 12500 ms, type 1 and size 25.
        if (fields.size < 4) return null
        val seconds = fields[0].trim().toDoubleOrNull() ?: return null
        val type = fields[1].trim().toIntOrNull() ?: return null
        val danmaku = context.factory.createDanmaku(type)
        danmaku.time = (seconds * 1000).toLong()
        danmaku.textSize = fields[2].trim().toFloatOrNull() ?: 25f
        // OR-ing sets the top alpha byte, so the decimal RGB from the file draws opaque. An
        // unparseable colour takes the fallback value.
        danmaku.textColor = (fields[3].trim().toLongOrNull() ?: 0xFFFFFFL).toInt() or -0x1000000
        danmaku.text = text
        return danmaku
    }
}
