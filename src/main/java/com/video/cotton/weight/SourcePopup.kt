/*
 * Shows the detail's players in a bottom sheet three columns wide, each cell holding a horizontal
 * list of that player's parse entries. Tapping a player's source label or one of its parse entries
 * passes the pair of indices to detailsViewModel.playSeries and closes the sheet. The nested
 * list's adapter is built once per cell in onCreate, and onBind only refills its models and click
 * handler.
 */
package com.video.cotton.weight

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.video.cotton.R
import com.video.cotton.bean.Parse
import com.video.cotton.bean.Player
import com.video.cotton.databinding.ItemSourceBinding
import com.video.cotton.databinding.PopupSourceBinding
import com.video.cotton.ui.DetailsViewModel

class SourcePopup(context: Context, private val detailsViewModel: DetailsViewModel) : BottomPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        val binding = PopupSourceBinding.bind(popupImplView)
        binding.recyclerSource.grid(3).divider {
            orientation = DividerOrientation.GRID
            includeVisible = true
            setDivider(20, true)
        }.setup {
            addType<Player>(R.layout.item_source)
            // Runs once per created cell, so the nested layout manager, divider and adapter are
            // not rebuilt when a recycled cell is bound again.
            onCreate {
                getBinding<ItemSourceBinding>().lineList.linear(RecyclerView.HORIZONTAL).divider {
                    orientation = DividerOrientation.GRID
                    includeVisible = true
                    setDivider(10, true)
                }.setup {
                    addType<Parse>(R.layout.item_parse)
                }
            }

            onBind {
                val player = getModel<Player>()
                // Captured here because inside the nested click handler below, modelPosition
                // refers to the tapped parse entry, not to the player cell.
                val position = modelPosition
                val subBinding = getBinding<ItemSourceBinding>()
                subBinding.lineList.bindingAdapter.let {
                    // Re-registered on every bind so that the handler holds the position of the
                    // player now shown in this cell. For example, tapping the third parse of
                    // player 2 calls playSeries(2, 2).
                    it.onClick(R.id.tv_parse) {
                        detailsViewModel.playSeries(position, modelPosition)
                        dismiss()
                    }
                    it.models = player.parseList
                }
            }

            onClick(R.id.tv_source) {
                // A tap on the source label always starts with that player's first parse entry,
                // index 0.
                detailsViewModel.playSeries(modelPosition, 0)
                dismiss()
            }
        }
        binding.recyclerSource.models = detailsViewModel.detail.players
    }

    /**
     * Sets the sheet to 40% of the app height, so 2000 px gives 800 px.
     */
    override fun getPopupHeight(): Int = (XPopupUtils.getAppHeight(context) * .4).toInt()
    override fun getImplLayoutId(): Int = R.layout.popup_source
}
