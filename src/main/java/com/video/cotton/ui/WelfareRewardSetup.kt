/*
 * Registers R.layout.item_welfare as the item layout for WelfareData.Advertisement.Reward models
 * in the given BindingAdapter.
 */
package com.video.cotton.ui

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.video.cotton.R
import com.video.cotton.bean.WelfareData
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

internal object WelfareRewardSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        // Interface types go into interfacePool and other classes into typePool. The reflection
        // check picks the pool, and in both cases each Reward model maps to item_welfare.
        if (Modifier.isInterface(WelfareData.Advertisement.Reward::class.java.modifiers)) {
            setup.interfacePool.put(
                typeOf<WelfareData.Advertisement.Reward>(),
                {
                    R.layout.item_welfare
                })
        } else {
            setup.typePool.put(
                typeOf<WelfareData.Advertisement.Reward>(),
                {
                    R.layout.item_welfare
                })
        }
    }
}
