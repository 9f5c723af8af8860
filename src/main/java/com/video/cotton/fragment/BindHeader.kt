/*
 * Bind callback for the details list. It acts only on items with the details_header layout, gets a
 * DetailsHeaderBinding for the holder and fills it from the fragment's DetailsViewModel. The
 * selected state of ivBack shows whether the collect data has an id, and the series list is passed
 * to the inner recycler.
 */
package com.video.cotton.fragment

import android.view.View
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models
import com.video.cotton.R
import com.video.cotton.databinding.DetailsHeaderBinding
import kotlin.jvm.internal.Lambda

internal class BindHeader(private val fragment: DetailsFragment) : Lambda<kotlin.Unit>(1),Function1<BindingAdapter.BindingViewHolder,kotlin.Unit>{
    override fun invoke(p1: BindingAdapter.BindingViewHolder) {
        if (p1.itemViewType == R.layout.details_header) {
            // Reuse the cached binding, or bind the item view once and cache it
            val headerBinding = if (p1.viewBinding == null) {
                // Calls the generated static bind(View) by reflection; the result is cached on the
                // holder, so a holder runs this only once.
                val created = DetailsHeaderBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, p1.itemView) as DetailsHeaderBinding
                p1.viewBinding = created
                created
            } else {
                p1.viewBinding as DetailsHeaderBinding
            }
            val model = fragment.detailsViewModel
            // An id of 0 or below counts as not collected and leaves ivBack deselected.
            headerBinding.ivBack.isSelected = model.collectData.id>0

            headerBinding.recyclerSeries.models = (model.detail.seriesList)
        }
    }

}
