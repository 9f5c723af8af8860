/*
 * A centered exit confirmation popup that either quits the app through ActivityStack.exitApp or
 * dismisses itself. It also loads a native ad into its root layout. The host activity is held in a
 * SoftReference, taken on the first onCreate and passed to AdManager.
 */
package com.video.cotton.weight

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.core.engine.base.ActivityStack
import com.core.engine.support.throttleClick
import com.quaterex.AdManager
import com.lxj.xpopup.core.CenterPopupView
import com.video.cotton.R
import com.video.cotton.databinding.PopupExitBinding
import com.video.cotton.model.AppConfig
import java.lang.ref.SoftReference

class ExitPopup(context: Context) : CenterPopupView(context) {
    private var activityRef: SoftReference<Activity>? = null

    private var adHelper: AdManager? = null
    private var binding: PopupExitBinding? = null

    override fun onCreate() {
        super.onCreate()
        // The reference is set only once, so a later onCreate keeps the first activity that was
        // captured.
        if (activityRef == null) {
            activityRef = SoftReference(activity)
        }
        binding = PopupExitBinding.bind(popupImplView)
        binding?.apply {
            setTitle(context.resources.getString(R.string.app_name))
            tvExitTitle.throttleClick {
                ActivityStack.exitApp(activity)
            }
            tvCancel.throttleClick {
                dismiss()
            }
            // The ad is attached only after binding, and the root view of the binding is used as
            // its container.
            attachAd(root)
        }
    }

    private fun attachAd(frameLayout: FrameLayout) {
        // A new AdManager is created on each call whenever the reference exists, replacing any
        // earlier one.
        if (activityRef != null) {
            adHelper = AdManager(activityRef!!)
        }
        adHelper?.loadNativeAd(AppConfig.nativeAd,frameLayout)
    }


    override fun getImplLayoutId(): Int {
        return R.layout.popup_exit
    }
}
