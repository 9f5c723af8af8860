/*
 * Invoked with comment text, it appends one comment, stamped with the current local time, to the
 * player list's adapter, so the comment shows without a reload.
 */
package com.video.cotton.fragment

import com.drake.brv.utils.bindingAdapter
import com.video.cotton.bean.Comment
import com.video.cotton.databinding.FragmentDetailsBinding

import java.text.SimpleDateFormat
import java.util.Locale

internal class DetailsFragmentInitViewComment(
    private val binding: FragmentDetailsBinding,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

        val time = sdf.format(System.currentTimeMillis())
        val comments = mutableListOf<Comment>()
        comments.add(Comment(content = p1, createtime = time))
        // addModels appends after the existing rows rather than replacing them.
        binding.playerRecycler.bindingAdapter.addModels(comments)
    }
}
