/*
 * Fills a body request by putting the captured text into gbook_content, alongside gbook_type.
 */
package com.video.cotton.fragment

import com.drake.net.request.BodyRequest

internal class DetailsFragmentPutCuiLambda(private val content: String) : (BodyRequest) -> Unit {
    override fun invoke(p1: BodyRequest) {
        p1.param("gbook_content", content)
        p1.param("gbook_type", "")
    }
}
