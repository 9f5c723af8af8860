/*
 * Binds Banner items to a carousel with two item kinds, picked from each item's type. Type 1 shows
 * the title and an image loaded with Glide. Any other type shows the title and loads a native ad
 * into a FrameLayout through AdManager. Both holders inflate the same banner_home layout, so it
 * must contain iv_banner, tv_title and fr_container.
 */
package com.video.cotton.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quaterex.AdManager
import com.video.cotton.R
import com.video.cotton.bean.Banner
import com.video.cotton.model.AppConfig
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class HomeBannerAdapter(val activity: FragmentActivity, list: MutableList<Banner>) :
    BannerAdapter<Banner, RecyclerView.ViewHolder>(list) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than 1, including 0 or negative values, gets the ad holder.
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

    override fun onBindView(holder: RecyclerView.ViewHolder?, data: Banner?, position: Int, size: Int) {
        // A null holder matches no case and falls to else, where the nullable cast gives null and
        // nothing is bound.
        when (holder?.itemViewType) {
            1 -> {
                val imageHolder = holder as ImageHolder?
                imageHolder?.let {
                    // With null data the recycled view keeps whatever title and image it showed
                    // before.
                    data?.let {
                        imageHolder.tvTitle.text = data.title
                        Glide.with(activity).load(data.picUrl).into(imageHolder.ivBanner)
                    }
                }
            }
            else -> {
                val tip = holder as AdHolder?
                tip?.let {
                    data?.let {
                        tip.tvTitle.text = data.title
                        // The ad object is only used when present, and it must be an AdManager or
                        // the cast throws. The unit id comes from AppConfig.nativeAd.
                        data.ad?.let { ad ->
                            (ad as AdManager).loadNativeAd(AppConfig.nativeAd, tip.frContainer)
                        }
                    }
                }
            }
        }
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * findViewById with !! throws at holder creation if the layout lacks the view.
         */
        val ivBanner: AppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.iv_banner)!!
        val tvTitle: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.tv_title)!!
    }

    class AdHolder(view: View) : RecyclerView.ViewHolder(view) {
        val frContainer: FrameLayout = itemView.findViewById<FrameLayout>(R.id.fr_container)!!
        val tvTitle: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.tv_title)!!
    }

    override fun getItemViewType(position: Int): Int {
        // The type is looked up through getRealData, so it follows the item's own type field,
        // which must match what onCreateHolder expects.
        return getRealData(position).type
    }

}
