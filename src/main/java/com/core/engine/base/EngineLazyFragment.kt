package com.core.engine.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.core.engine.R
import com.gyf.immersionbar.ImmersionBar
import java.lang.ref.SoftReference

/**
 * [EngineLazyFragment] adlı soyut sınıf, layout ve init metotları aracılığıyla
 * bir LazyFragment oluşturmak için temel sağlar.
 *
 * initView metodu override edilmeli, initData isteğe bağlı olarak override edilebilir.
 *
 * Lazy olduğu için initView ve initData ilk onResume çağrısında çalışır.
 */
abstract class EngineLazyFragment<B : ViewDataBinding>(
    @LayoutRes private val layoutId: Int = 0
) : Fragment(layoutId) {

    /** Lazy fragment layout binding sınıfı */
    lateinit var binding: B

    /** Güvenli Activity referansı */
    private var activityRef: SoftReference<Activity>? = null

    /**
     * Set to false after the first onResume and reset when onCreateView inflates a new binding, so
     * initView and initData run once per binding.
     */
    private var loadPending = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        loadPending = true
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // In ViewPager2 with FragmentStateAdapter, offscreen pages stop at STARTED, so this runs
        // only when the page first becomes current.
        if (loadPending) {
            initView()
            initData()
            loadPending = false
        }
    }

    /** [getActivityReference] under the name callers use. */
    val activityReference: SoftReference<Activity>
        @JvmName("activityReference") get() = getActivityReference()

    /**
     * Activity'ye güvenli referans döner.
     */
    fun getActivityReference(): SoftReference<Activity> {
        // requireActivity throws if the fragment is not attached; the first activity is then
        // cached until onDestroy.
        if (activityRef == null) {
            activityRef = SoftReference(requireActivity())
        }
        return activityRef!!
    }

    /**
     * Activity'ye güvenli referans döner.
     */
    fun getActivitySoftReference(): SoftReference<Activity> {
        // Shares activityRef with getActivityReference, so both return the same instance.
        if (activityRef == null) {
            activityRef = SoftReference(requireActivity())
        }
        return activityRef!!
    }

    /**
     * @param darkIcons Açık bir arka plan üzerinde koyu metin için true, koyu bir arka plan
     * üzerinde açık metin için false olmalıdır.
     */
    open fun setStatusBar(v: View, darkIcons: Boolean = true) =
        ImmersionBar.with(this, false)
            .statusBarView(v)
            .statusBarDarkFont(darkIcons)
            .navigationBarColor(R.color.white)
            .init()

    /**
     * Belirli bir View'i statusBar yüksekliğine göre TitleBar olarak ayarlar.
     * @param darkIcons Açık bir arka plan üzerinde koyu metin için true, koyu
     * bir arka plan üzerinde açık metin için false olmalıdır.
     */
    open fun setTitleBar(v: View, darkIcons: Boolean = true) =
        ImmersionBar.with(this, false)
            .titleBar(v)
            .statusBarDarkFont(darkIcons)
            .navigationBarColor(R.color.white)
            .init()

    /**
     * EngineLazyFragment içi View bağlantıları.
     */
    protected abstract fun initView()

    /**
     * EngineLazyFragment çağrıldığı an yapılacak işlemler.
     */
    protected open fun initData() {}

    override fun onDestroy() {
        // Dropping the reference lets a later call after reattachment cache the current activity.
        activityRef?.clear()
        activityRef = null
        super.onDestroy()
    }
}
