package com.core.engine.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.core.engine.R
import com.gyf.immersionbar.ImmersionBar
import java.lang.ref.SoftReference

/**
 * [EngineActivity] adlı soyut sınıf, layout ve init metotları aracılığıyla
 * bir Activity oluşturmak için temel sağlar.
 *
 *
 * initView, initData vb. metodlar override edilebilir.
 *
 */
abstract class EngineActivity<B : ViewDataBinding>(
    @LayoutRes private val layoutId: Int = 0
) : AppCompatActivity(layoutId) {

    /** Layout binding sınıfı */
    lateinit var binding: B

    /** Güvenli Activity referansı */
    private var activityRef: SoftReference<Activity>? = null
    /** Güvenli AppCompatActivity referansı */
    private var appCompatActivityRef: SoftReference<AppCompatActivity>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The activity enters ActivityStack only after super.onCreate and stays there until
        // onDestroy removes it.
        super.onCreate(savedInstanceState)
        ActivityStack.add(this)
        // binding must be set before initView and initData, which may read it.
        binding = DataBindingUtil.setContentView(this, layoutId)
        initView()
        initData()
    }

    /**
     * AppCompatActivity'yi SoftReference üzerinden döner; referans boşsa kendisini döner.
     */
    fun getAppCompatActivity(): AppCompatActivity {
        // The reference is created once and reused on later calls.
        if (appCompatActivityRef == null) {
            appCompatActivityRef = SoftReference(this)
        }
        // Falls back to this activity when the soft reference has been cleared, so the result is
        // never null.
        return appCompatActivityRef?.get() ?: this
    }

    /** [getAppCompatActivity], [getActivityReference] and [binding] under the names callers use. */
    val appCompatActivity: AppCompatActivity
        @JvmName("appCompatActivity") get() = getAppCompatActivity()
    val activityReference: SoftReference<Activity>
        @JvmName("activityReference") get() = getActivityReference()
    protected val mContext: Context get() = this
    val activity: AppCompatActivity get() = getAppCompatActivity()
    @JvmName("bindingOf")
    fun getBinding(): B = binding

    /**
     * Activity'ye güvenli referans döner.
     */
    fun getActivityReference(): SoftReference<Activity> {
        // Shares activityRef with getActivitySoftReference, so both methods return the same
        // SoftReference instance.
        if (activityRef == null) {
            activityRef = SoftReference(this)
        }
        return activityRef!!
    }

    /**
     * Activity'ye güvenli referans döner.
     */
    fun getActivitySoftReference(): SoftReference<Activity> {
        // Same cached reference as getActivityReference.
        if (activityRef == null) {
            activityRef = SoftReference(this)
        }
        return activityRef!!
    }

    /**
     * @param darkIcons Açık bir arka plan üzerinde koyu metin için true, koyu bir arka plan üzerinde açık metin için false olmalıdır.
     */
    open fun initStatusBar(darkIcons: Boolean) =
        ImmersionBar.with(this, false)
            .statusBarDarkFont(darkIcons)
            .navigationBarColor(R.color.white)
            .init()


    /**
     * @param darkIcons Açık bir arka plan üzerinde koyu metin için true, koyu bir arka plan üzerinde açık metin için false olmalıdır.
     */
    open fun setStatusBar(v: View, darkIcons: Boolean = true) =
        ImmersionBar.with(this, false)
            .statusBarView(v)
            .statusBarDarkFont(darkIcons)
            .navigationBarColor(R.color.white)
            .init()

    /**
     * Belirli bir View'i statusBar yüksekliğine göre TitleBar olarak ayarlar.
     * @param darkIcons Açık bir arka plan üzerinde koyu metin için true, koyu bir arka plan üzerinde açık metin için false olmalıdır.
     */
    open fun setTitleBar(v: View, darkIcons: Boolean = true) =
        ImmersionBar.with(this, false)
            .titleBar(v)
            .statusBarDarkFont(darkIcons)
            .navigationBarColor(R.color.white)
            .init()

    /**
     * onCreate içinde binding ayarlandıktan sonra çağrılır.
     */
    protected abstract fun initView()

    /**
     * onCreate içinde initView'den sonra çağrılır.
     */
    protected open fun initData() {}

    /**
     * Clears only appCompatActivityRef before the parent teardown.
     */
    override fun onDestroy() {
        appCompatActivityRef?.clear()
        appCompatActivityRef = null
        super.onDestroy()
        // Removed after super.onDestroy, so ActivityStack still holds this activity while the
        // parent teardown runs.
        ActivityStack.remove(this)
    }
}
