/*
 * Click handler for the header's collect toggle. It flips the selected state of ivBack, then calls
 * refreshModel on the fragment when ivBack becomes selected, or resetModel when it is cleared.
 */
package com.video.cotton.fragment

import android.view.View
import com.drake.brv.BindingAdapter
import com.video.cotton.databinding.DetailsHeaderBinding
import kotlin.jvm.internal.Lambda

internal class CollectClick(private val fragment: DetailsFragment) : Lambda<kotlin.Unit>(2),Function2<BindingAdapter.BindingViewHolder,Int,kotlin.Unit>{
    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
        // Reuse the cached binding, or bind the item view once and cache it
        val headerBinding = if (p1.viewBinding == null) {
            val created = DetailsHeaderBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, p1.itemView) as DetailsHeaderBinding
            p1.viewBinding = created
            created
        } else {
            p1.viewBinding as DetailsHeaderBinding
        }
        // The flip happens before the branch, so the branch reads the new state, not the old one.
        headerBinding.ivBack.isSelected = !headerBinding.ivBack.isSelected
        if (headerBinding.ivBack.isSelected) {
            fragment.refreshModel()
        }else{
            fragment.resetModel()
        }

    }

}
