/*
 * A has-more predicate that always answers false, so paging stops.
 */
package com.video.cotton.fragment

import com.drake.brv.BindingAdapter

val DetailsFragmentSetDetailsFilterLambda = { it: BindingAdapter ->
    false
}
