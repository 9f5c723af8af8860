/*
 * Gives subclasses a data-binding view. onCreateView inflates the layout given to the constructor
 * into binding, then onViewCreated runs initView and then initData, once for each view that is
 * created.
 */
package com.core.engine.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class EngineFragment<B : ViewDataBinding>(
    @LayoutRes private val layoutId: Int = 0
) : Fragment(layoutId) {

    /** Fragment layout binding sınıfı */
    lateinit var binding: B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit, so reading it before this line runs throws. A recreated view
        // replaces it with a new binding.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    /**
     * EngineFragment içi View bağlantıları.
     */
    protected abstract fun initView()

    /**
     * EngineFragment çağrıldığı an yapılacak işlemler.
     */
    protected open fun initData() {}
}
