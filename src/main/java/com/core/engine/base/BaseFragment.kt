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
import java.lang.ref.SoftReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

abstract class BaseFragment<BD : ViewDataBinding>(@LayoutRes private val layoutId: Int = 0) : Fragment(), CoroutineScope {

    lateinit var binding: BD
    private lateinit var job: Job
    private var activityRef: SoftReference<Activity>? = null

    /**
     * Reads job, which is assigned only in onCreateView, so launching in this scope before the
     * view is created throws.
     */
    override val coroutineContext: CoroutineContext get() = job + Dispatchers.Main

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // A SupervisorJob keeps one failed child coroutine from cancelling its siblings; a new job
        // replaces the old one, which is cancelled, each time the view is created.
        if (::job.isInitialized) job.cancel()
        job = SupervisorJob()
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView and initData run only while the fragment is attached to its activity.
        if (isAdded) {
            initView()
            initData()
        }
    }

    protected abstract fun initView()

    protected open fun initData() {}

    /** Activity'yi SoftReference üzerinden güvenli biçimde al */
    fun getActivityRef(): SoftReference<Activity> {
        if (activityRef == null) {
            // requireActivity throws when the fragment is not attached; the first activity found
            // stays cached.
            activityRef = SoftReference(requireActivity())
        }
        return activityRef!!
    }

    override fun onDestroy() {
        // Memory leak’e sebep olacak referansları temizle
        activityRef?.clear()
        activityRef = null
        // Cancels every coroutine launched in this scope.
        if (::job.isInitialized) job.cancel()
        super.onDestroy()
    }
}
