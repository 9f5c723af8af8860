/*
 * Lists saved search-rule records from ObjectBoxRepository in a three-column grid and reloads them
 * on each resume. Tapping a record outside edit mode looks up its rule by source name, shows a
 * bubble dialog that cannot be cancelled and asks the view model for chapters. The comicData
 * observer then closes the dialog and, when chapters exist, posts the result on LiveEventBus and
 * opens ComicReadActivity. The edit button toggles checkboxes, and the delete text removes the
 * checked records and refreshes the list.
 */
package com.video.cotton.ui.comic

import android.view.View
import com.core.engine.base.EngineActivity
import com.core.engine.support.activityViewModel
import com.core.engine.support.throttleClick
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.drake.net.utils.scope
import com.drake.serialize.intent.openActivity
import com.drake.tooltip.dialog.BubbleDialog
import com.drake.tooltip.toast
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.video.cotton.R
import com.video.cotton.bean.SearchRuleData
import com.video.cotton.databinding.ActivityNovelBinding
import com.video.cotton.model.ObjectBoxRepository
import com.video.cotton.ui.game.SearchRuleViewModel

class ComicRecordActivity : EngineActivity<ActivityNovelBinding>(R.layout.activity_novel) {

    /**
     * Created on first use; initData observes its comicData, which delivers the result of the
     * chapter request made in the click handler.
     */
    private val ruleViewModel: SearchRuleViewModel by lazy {
        activityViewModel(SearchRuleViewModel::class.java)
    }

    /**
     * One dialog instance is reused for every chapter request, so the isShowing check below blocks
     * a second request while one is pending.
     */
    private val bubbleDialog: BubbleDialog by lazy {
        BubbleDialog(appCompatActivity)
    }

    override fun initView() {
        setTitleBar(binding.titleBar)
        binding.titleBar.run {
            setTitle("")
            setLeftIcon(null)
            setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar?) {
                    finish()
                }
            })
        }
        binding.collectCount = 0
        binding.recyclerView.grid(3).divider {
            setDivider(10, true)
            orientation = DividerOrientation.VERTICAL
            includeVisible = true
        }.setup {
            addType<SearchRuleData>(R.layout.item_comic_record)
            onClick(R.id.ll_item) {
                val search = getModel<SearchRuleData>()
                // In edit mode a tap only flips the check state, and onChecked then copies it into
                // the model.
                if (toggleMode) {
                    setChecked(bindingAdapterPosition, !search.checked)
                } else {
                    // The rule is matched by the record's sourceName; when none is found, only a
                    // toast is shown and no request is made.
                    val rule = ObjectBoxRepository.findRuleByTitle(search.sourceName)
                    rule?.run {
                        if (!bubbleDialog.isShowing) {
                            bubbleDialog.apply {
                                setCancelable(false)
                                setCanceledOnTouchOutside(false)
                            }.show()
                            // Inside run, this is the found rule, passed with the tapped record.
                            ruleViewModel.getChapter(this, search)
                        }
                    } ?: toast("")
                }
            }
            // Stores the new state on the model so its binding redraws, then updates the checked
            // count shown by delCount.
            onChecked { position: Int, checked: Boolean, _: Boolean ->
                getModel<SearchRuleData>(position).run {
                    this.checked = checked
                    notifyChange()
                }
                binding.delCount = checkedCount
            }
            onToggle { pos: Int, edit: Boolean, isAdapter: Boolean ->
                getModel<SearchRuleData>(pos).run {
                    this.showCheck = edit
                    notifyChange()
                }
                // Only update the bar once, after the last item has been toggled
                if (isAdapter) {
                    binding.editText.text =
                        if (edit) resources.getString(R.string.cancel) else resources.getString(R.string.video_edit)
                    binding.delCountText.visibility = if (edit) View.VISIBLE else View.GONE
                    binding.delCount = checkedCount
                    // On leaving edit mode all checks are cleared, so the next edit session starts
                    // with nothing selected.
                    if (!toggleMode) {
                        checkedAll(false)
                    }
                }
            }
        }

        binding.delCountText.throttleClick {
            val adapter = binding.recyclerView.bindingAdapter
            if (adapter.checkedCount == 0) {
                toast("")
            } else {
                // Leave edit mode, then delete the checked records and reload the list
                val deleteList = adapter.getCheckedModels<SearchRuleData>()
                adapter.toggle()
                deleteList.forEach {
                    ObjectBoxRepository.removeSearchRule(it)
                }
                // Reruns the onRefresh block, which reloads from the repository and updates
                // collectCount.
                binding.refreshLayout.autoRefresh()
            }
        }
        binding.editText.throttleClick {
            // An empty list cannot enter edit mode.
            if (binding.recyclerView.bindingAdapter.modelCount == 0) {
                toast("")
            } else {
                binding.recyclerView.bindingAdapter.toggle()
            }
        }
    }

    override fun initData() {
        ruleViewModel.comicData.observe(appCompatActivity) {
            bubbleDialog.dismiss()
            // With no chapters the user stays on this screen and nothing is posted.
            if (it.chapters.isEmpty()) {
                toast("")
            } else {
                // The record travels to the reader through LiveEventBus rather than the intent, so
                // it is posted before the activity starts.
                LiveEventBus.get(SearchRuleData::class.java).post(it)
                openActivity<ComicReadActivity>()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.refreshLayout.apply {
            // Registered again on every resume; showLoading triggers it, and the false block
            // reports that no further page exists.
            onRefresh {
                scope {
                    val data = ObjectBoxRepository.listSearchRules()
                    binding.collectCount = data.size
                    addData(data) { false }
                }
            }
        }.showLoading()
    }
}
