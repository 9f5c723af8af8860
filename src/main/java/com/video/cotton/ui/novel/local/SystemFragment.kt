/*
 * Browses external storage one directory at a time. Before it enters a directory, it pushes the
 * current list, title path and scroll offset onto a ChapterStack, and going back pops that entry.
 * Tapping a directory loads its entries through getFileList, and tapping a file that is not local
 * toggles its selection. The sysLocalBean observer shows each new list and scrolls it by the
 * pending offset. The up button and localBack both call restoreState.
 */
package com.video.cotton.ui.novel.local

import android.os.Environment
import com.core.engine.base.EngineLazyFragment
import com.core.engine.support.requireActivityViewModel
import com.core.engine.support.throttleClick
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.video.cotton.R
import com.video.cotton.bean.novel.FileTxtBean
import com.video.cotton.databinding.FragmentSystemBinding
import com.video.cotton.model.novel.ChapterStack
import java.io.File

class SystemFragment : EngineLazyFragment<FragmentSystemBinding>(R.layout.fragment_system) {

    private val viewModel by lazy { requireActivityViewModel(LocalViewModel::class.java) }

    /**
     * Starting directory, and the path restoreState checks to turn sysSelectMode off.
     */
    private var rootDir = Environment.getExternalStorageDirectory()

    private val fileStack by lazy {
        ChapterStack()
    }
    private var fileList: List<FileTxtBean> = arrayListOf()
    /**
     * Pixel offset applied when the next list arrives: zero after going down a level, the saved
     * value after going back.
     */
    private var scrollOffset = 0
    override fun initView() {
        binding.title = rootDir.toString()
        binding.sysRecycler.linear().setup {
            addType<FileTxtBean>(R.layout.file_txt_item)
            onClick(R.id.item) {
                val item = getModel<FileTxtBean>()
                item.mFile?.let {
                    if (it.isDirectory) {
                        val bean = ChapterStack.ChapterGroup()
                        bean.list = fileList // 存储当前目录下的列表
                        bean.name = binding.title // 存储当前目录
                        bean.count =
                            binding.sysRecycler.computeVerticalScrollOffset() //  上一次的偏移状态

                        scrollOffset = 0 // 进入下级目录滚动位置为0，默认为顶部

                        //记录上一次列表信息
                        fileStack.push(bean)
                        // Stays true inside any subdirectory; only restoreState sets it false,
                        // when the popped path equals rootDir.
                        viewModel.sysSelectMode = true
                        binding.title = it.absolutePath
                        viewModel.getFileList(it)
                    } else {
                        // The displayed list is passed along with the position so the view model
                        // toggles the entry the user tapped.
                        val currentList = fileList
                        if (!item.isLocal) {
                            viewModel.setSysSelCount(
                                currentList, modelPosition,
                                !item.fileCheck
                            )
                        } else {
                            item.mFile
                        }
                    }
                }
            }
        }

        viewModel.sysLocalBean.observe(viewLifecycleOwner) {
            fileList = it.list
            binding.sysRecycler.bindingAdapter.models = fileList
            // scrollBy is relative, so returning to a level saved at 300 moves the list down 300
            // pixels.
            binding.sysRecycler.scrollBy(0, scrollOffset)
        }
        viewModel.localBack.observe(viewLifecycleOwner) {
            restoreState()
        }
        binding.upSys.throttleClick {
            restoreState()
        }
    }

    private fun restoreState() {
        val information = fileStack.pop()
        // If pop yields null, the title, offset and list stay as they are.
        if (information != null) {
            val name = information.name
            binding.title = name
            //恢复上次保存的滚动状态
            scrollOffset = information.count
            // Restores from a copy of the saved list instead of rereading the directory from disk.
            viewModel.sysReset(information.list?.toMutableList())
            name?.apply {
                viewModel.currentFile = File(this)
                viewModel.sysSelectMode = this != rootDir.absolutePath
            }
        }
    }


    override fun initData() {
        viewModel.getFileList(rootDir)
    }
}
