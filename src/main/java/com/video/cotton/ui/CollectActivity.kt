/*
 * Lists the collected videos from ObjectBoxRepository in a single page and lets them be deleted in
 * an editing mode driven by BRV's toggle. The title bar, the item taps and the bottom bar all go
 * through the RecyclerView's bindingAdapter. toggle switches the mode, and onToggle updates the
 * bar and the title once per switch. onChecked keeps each model's checked flag and the selected
 * count in step. Every resume shows loading, which runs onRefresh again and reloads the list from
 * storage.
 */
package com.video.cotton.ui

import android.view.View
import com.core.engine.base.EngineActivity
import com.core.engine.support.throttleClick
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.utils.scope
import com.drake.serialize.intent.openActivity
import com.drake.tooltip.toast
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.video.cotton.R
import com.video.cotton.bean.DBCollectData
import com.video.cotton.databinding.ActivityCollectBinding
import com.video.cotton.model.ObjectBoxRepository

/**
 * The collected videos (ObjectBox): a tap opens the video, the title bar's right action switches
 * to editing, where the checked ones are deleted.
 */
class CollectActivity : EngineActivity<ActivityCollectBinding>(R.layout.activity_collect) {

    override fun initView() {
        setTitleBar(binding.titleBar)
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                val adapter = binding.recyclerView.bindingAdapter
                // Back leaves editing first, and closes the screen only when editing is off.
                if (adapter.toggleMode) adapter.toggle() else finish()
            }

            override fun onRightClick(titleBar: TitleBar?) {
                // An empty list never enters editing.
                if (binding.recyclerView.bindingAdapter.modelCount > 0) {
                    binding.recyclerView.bindingAdapter.toggle()
                }
            }
        })
        binding.setSelectedCount(0)
        binding.recyclerView.linear().divider {
            setColorRes(com.czwhhg.apv.R.color.color_EEE)
        }.setup {
            addType<DBCollectData>(R.layout.item_collect)
            onBind {
                itemView.setOnClickListener {
                    val model = getModel<DBCollectData>()
                    if (toggleMode) {
                        // setChecked fires onChecked, which writes the flag into the model and
                        // updates the count.
                        setChecked(modelPosition, !model.checked)
                    } else {
                        openActivity<PlayActivity>("videoId" to model.videoId, "title" to model.title)
                    }
                }
            }
            onChecked { position, checked, _ ->
                getModel<DBCollectData>(position).checked = checked
                binding.setSelectedCount(checkedCount)
            }
            onToggle { position, toggleMode, end ->
                getModel<DBCollectData>(position).showCheck = toggleMode
                // onToggle runs once per item, and end marks the last call, so the bar and the
                // title change once per switch.
                if (end) {
                    binding.bottomBar.visibility = if (toggleMode) View.VISIBLE else View.GONE
                    binding.titleBar.setRightTitle(
                        if (toggleMode) resources.getString(R.string.cancel) else resources.getString(R.string.video_edit)
                    )
                    // Leaving editing clears every check, so the next edit starts with none
                    // selected.
                    if (!toggleMode) checkedAll(false)
                    binding.setSelectedCount(checkedCount)
                }
            }
        }
        binding.collectSelectText.throttleClick {
            val adapter = binding.recyclerView.bindingAdapter
            // Checks all unless all are already checked: with 3 of 5 checked all 5 become checked,
            // and with 5 of 5 they are all unchecked.
            adapter.checkedAll(adapter.checkedCount < adapter.modelCount)
        }
        binding.deleteText.throttleClick {
            val adapter = binding.recyclerView.bindingAdapter
            if (adapter.checkedCount == 0) {
                toast("")
            } else {
                // Taken before toggle, because leaving editing clears the checks and
                // getCheckedModels would then return nothing.
                val deleteList = adapter.getCheckedModels<DBCollectData>()
                adapter.toggle()
                deleteList.forEach { ObjectBoxRepository.removeCollect(it) }
                // Reloads from ObjectBox so the removed items disappear.
                binding.refreshLayout.refresh()
            }
        }
    }

    override fun initData() {
        binding.refreshLayout.onRefresh {
            scope {
                addData(ObjectBoxRepository.listCollects(), hasMore = { false })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.refreshLayout.showLoading()
    }
}
