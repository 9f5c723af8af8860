/*
 * Binds NGBean.Banner items to a carousel with two item kinds, picked from each item's type. Type
 * 1 loads the item's pic into an image view with Glide. Any other type loads a native ad into a
 * FrameLayout through AdManager. Unlike HomeBannerAdapter, no title is shown. Both holders inflate
 * banner_home, which must contain iv_banner and fr_container.
 */
package com.video.cotton.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quaterex.AdManager
import com.video.cotton.R
import com.video.cotton.bean.NGBean
import com.video.cotton.model.AppConfig
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class NGBannerAdapter(val activity: FragmentActivity, list: MutableList<NGBean.Banner>) :
    BannerAdapter<NGBean.Banner, RecyclerView.ViewHolder>(list) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only type 1 gets the image holder; every other value gets the ad holder.
        return if (viewType == 1) {
            ImageHolder(
                BannerUtils.getView(parent, R.layout.banner_home)
            )
        } else {
            AdHolder(
                BannerUtils.getView(parent, R.layout.banner_home)
            )
        }
    }

    override fun onBindView(
        holder: RecyclerView.ViewHolder?,
        data: NGBean.Banner?,
        position: Int,
        size: Int
    ) {
        // A null holder falls to else, where the nullable cast yields null and binding is skipped.
        when (holder?.itemViewType) {
            1 -> {
                val imageHolder = holder as ImageHolder?
                imageHolder?.let {
                    data?.let {
                        // With null data nothing is loaded, so a recycled view keeps its previous
                        // image.
                        Glide.with(activity).load(data.pic).into(imageHolder.ivBanner)
                    }
                }
            }

            else -> {
                val tip = holder as AdHolder?
                tip?.let {
                    // Both null data and a null ad skip loading. A non-null ad must be an
                    // AdManager or the cast throws.
                    data?.ad?.let { ad ->
                        (ad as AdManager).loadNativeAd(AppConfig.nativeAd, tip.frContainer)
                    }
                }
            }
        }
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Uses !! so a layout without iv_banner fails when the holder is created.
         */
        val ivBanner: AppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.iv_banner)!!
    }

    class AdHolder(view: View) : RecyclerView.ViewHolder(view) {
        val frContainer: FrameLayout = itemView.findViewById<FrameLayout>(R.id.fr_container)!!
    }

    override fun getItemViewType(position: Int): Int {
        // The item's type field drives the holder choice in onCreateHolder and the branch in
        // onBindView.
        return getRealData(position).type
    }
}
