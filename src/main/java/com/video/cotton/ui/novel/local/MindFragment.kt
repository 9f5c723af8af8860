/*
 * Lists the text files that the shared LocalViewModel finds, and lets the user toggle which of
 * them are selected. initData asks the view model for the list. The scanLocalBean observer then
 * replaces the adapter models with each list it receives.
 */
package com.video.cotton.ui.novel.local

import com.core.engine.base.EngineLazyFragment
import com.core.engine.support.requireActivityViewModel
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.video.cotton.R
import com.video.cotton.bean.novel.FileTxtBean
import com.video.cotton.databinding.FragmentMindBinding

class MindFragment : EngineLazyFragment<FragmentMindBinding>(R.layout.fragment_mind) {


    /**
     * Taken from the hosting activity, so SystemFragment works on the same instance and state.
     */
    private val viewModel by lazy { requireActivityViewModel(LocalViewModel::class.java) }

    override fun initView() {
        binding.recyclerView.linear().setup {
            addType<FileTxtBean>(R.layout.file_txt_item)
            onClick(R.id.item) {
                val item = getModel<FileTxtBean>()
                // Taps on local items do nothing; other items send the opposite of their current
                // check to the view model.
                if (!item.isLocal) {
                    viewModel.setSelCount(modelPosition, !item.fileCheck)
                }
            }
        }

        viewModel.scanLocalBean.observe(viewLifecycleOwner) {
            binding.recyclerView.bindingAdapter.models = it.list
        }
    }

    override fun initData() {
        viewModel.getTextList()
    }
}
