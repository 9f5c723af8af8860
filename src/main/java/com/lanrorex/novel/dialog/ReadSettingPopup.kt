/*
 * A bottom popup for the reader's settings: brightness, font size, page-turn mode and color theme.
 * onCreate builds the color presets, copies the saved values from the ReadSettingManager singleton
 * into fields, fills the views through refreshViews, and only then attaches listeners through
 * bindListeners. Theme, font and page-mode changes go to the PageListener, and the chosen colors
 * go to colorCallback. Brightness changes go to BrightnessUtils and are saved on the settings
 * manager. The color fields and colorIndex are shared by the grid click handler and applyColors,
 * so the handler updates them before it repaints.
 */
package com.lanrorex.novel.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.core.engine.support.AndroidUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lanrorex.novel.R
import com.lanrorex.novel.bean.ReadColorBean
import com.lanrorex.novel.databinding.ItemReadBgBinding
import com.lanrorex.novel.databinding.PopupReadSettingBinding
import com.lanrorex.novel.manager.ReadSettingManager
import com.lanrorex.novel.page.PageListener
import com.lanrorex.novel.page.PageMode
import com.lanrorex.novel.page.PageStyle
import com.lanrorex.novel.utils.BrightnessUtils
import com.lanrorex.novel.utils.DensityUtils
import com.lanrorex.novel.utils.ScreenUtils
import com.lanrorex.novel.utils.ViewColorUtils

/**
 * Lint is silenced because numbers are put into text views through string templates such as
 * "$fontSize".
 */
@SuppressLint("SetTextI18n")
class ReadSettingPopup(
    context: Context,
    private val readListener: PageListener?,
    private val colorCallback: (Int, Int, Int) -> Unit,
    private val dismissCallback: (Boolean) -> Unit
) : BottomPopupView(context) {

    /**
     * Null until onCreate binds the inflated layout; each use goes through binding?.let or ?., so
     * calls made earlier do nothing.
     */
    private var binding: PopupReadSettingBinding? = null

    /**
     * The color fields below read this during construction, so the instance is fetched as soon as
     * the popup is built.
     */
    private val settingManager by lazy { ReadSettingManager.getInstance() }

    /**
     * The default size in pixels, converted from 19sp; it is the reset target and the base of the
     * upper limit, which is this value plus 20.
     */
    private val defaultFontSize = ScreenUtils.sp2px(19)

    /**
     * Filled in onCreate in a fixed order; a preset's position is treated as a PageStyle ordinal
     * by the grid and by colorIndex.
     */
    private val colorList = mutableListOf<ReadColorBean>()

    /**
     * These start from the saved style and are replaced when a grid cell is tapped; applyColors
     * reads them.
     */
    private var bgColor = settingManager.pageStyle.bgColor
    private var menuBgColor = settingManager.pageStyle.menuBgColor
    private var menuFontColor = settingManager.pageStyle.menuFontColor
    private var selFontColor = settingManager.pageStyle.selFontColor
    private var iconColor = settingManager.pageStyle.iconColor

    private var brightnessAuto = false //是否自动调节亮度
    private var brightness = 0
    private var fontSize = 0
    /**
     * Selects the colorList entry used to tint the check box and radio buttons; it starts at the
     * saved style's ordinal.
     */
    private var colorIndex = settingManager.pageStyle.ordinal
    private var fontDefaultEnabled = false
    /**
     * Both lateinit values are assigned in onCreate before refreshViews, which reads them; reading
     * them earlier would throw.
     */
    private lateinit var pageMode: PageMode
    private lateinit var pageStyle: PageStyle
    /**
     * Position of the grid cell drawn with a border; it is set only through setPageStyleChecked.
     */
    private var pageStyleIndex = 0

    override fun getImplLayoutId(): Int {
        return R.layout.popup_read_setting
    }

    override fun onCreate() {
        super.onCreate()
        // Must come first, since every later step reaches the views through binding.
        binding = PopupReadSettingBinding.bind(popupImplView)
        // Six presets of background, menu font and selection color, resolved from resources to
        // color ints; the list order fixes each preset's grid position.
        colorList.add(
            ReadColorBean(
                resolveColor(R.color.read_bg_1),
                resolveColor(R.color.read_menu_font_1),
                resolveColor(R.color.read_sel_font_1)
            )
        )
        colorList.add(
            ReadColorBean(
                resolveColor(R.color.read_bg_2),
                resolveColor(R.color.read_menu_font_2),
                resolveColor(R.color.read_sel_font_2)
            )
        )
        colorList.add(
            ReadColorBean(
                resolveColor(R.color.read_bg_3),
                resolveColor(R.color.read_menu_font_3),
                resolveColor(R.color.read_sel_font_3)
            )
        )
        colorList.add(
            ReadColorBean(
                resolveColor(R.color.read_bg_4),
                resolveColor(R.color.read_menu_font_4),
                resolveColor(R.color.read_sel_font_4)
            )
        )
        colorList.add(
            ReadColorBean(
                resolveColor(R.color.read_bg_5),
                resolveColor(R.color.read_menu_font_5),
                resolveColor(R.color.read_sel_font_5)
            )
        )
        colorList.add(
            ReadColorBean(
                resolveColor(R.color.read_bg_night),
                resolveColor(R.color.read_menu_font_night),
                resolveColor(R.color.read_sel_font_night)
            )
        )
        settingManager.let { manager ->
            brightnessAuto = manager.brightnessAuto
            brightness = manager.brightness
            fontSize = manager.fontSize
            fontDefaultEnabled = manager.fontDefaultEnabled
            pageMode = manager.pageMode
            pageStyle = manager.pageStyle
        }
        // Views are filled before bindListeners runs, so setting isChecked on the check box and
        // radio buttons here fires no brightness or page-mode callbacks.
        refreshViews()
        // 设置点击监听
        bindListeners()
    }

    /**
     * bindSettings and the grid run first, then applyColors tints everything with the current
     * colors.
     */
    private fun refreshViews() {
        bindSettings()
        setupColorAdapter()
        applyColors()
    }

    private fun bindSettings() {
        binding?.let { mBinding ->
            mBinding.mSbBrightness.progress = brightness
            mBinding.mTvFont.text = "$fontSize"
            mBinding.mCbBrightnessAuto.isChecked = brightnessAuto
            mBinding.mTvFontDefault.isEnabled = fontDefaultEnabled
            //翻页效果
            when (pageMode) {
                PageMode.COVER ->
                    mBinding.mRbCover.isChecked = true

                PageMode.SIMULATION ->
                    mBinding.mRbSimulation.isChecked = true

                PageMode.SLIDE ->
                    mBinding.mRbSlide.isChecked = true

                PageMode.NONE ->
                    mBinding.mRbNone.isChecked = true

                PageMode.SCROLL ->
                    mBinding.mRbScroll.isChecked = true

                else -> {}
            }
        }
    }

    private fun setupColorAdapter() {
        binding?.let {
            // Five columns, so the six presets show as one row of five and a second row of one.
            it.mRvBg.grid(5).setup {
                addType<ReadColorBean>(R.layout.item_read_bg)
                onBind {
                    val data = getModel<ReadColorBean>()
                    val mBinding = getBinding<ItemReadBgBinding>()
                    mBinding.readBgView.apply {
                        setCircleBackgroundColor(data.bgColor)
                        setBorderColor(data.selColor)
                        // The selected cell gets a 2dp border and every other cell gets 0. For
                        // example, with pageStyleIndex 2 only the third cell is outlined.
                        val radius =
                            if (pageStyleIndex == modelPosition)
                                DensityUtils.dp2px(
                                    context,
                                    2.0f
                                ).toInt()
                            else 0
                        setBorderWidth(radius)
                    }
                }
                onClick(R.id.read_bg_view) {
                    // The cell position is used directly as a PageStyle ordinal, so tapping the
                    // third cell picks values()[2].
                    val style = PageStyle.values()[modelPosition]
                    bgColor = style.bgColor
                    menuBgColor = style.menuBgColor
                    menuFontColor = style.menuFontColor
                    selFontColor = style.selFontColor
                    iconColor = style.iconColor
                    // The fields are updated first, so that applyColors and later re-tints use the
                    // new preset. Then the listener gets the style, the grid redraws its border,
                    // and the page refreshes.
                    colorIndex = modelPosition
                    pageStyle = style
                    applyColors()
                    readListener?.setPageStyle(style)
                    setPageStyleChecked(style)
                    readListener?.refreshPage(false)
                }
            }
            // Also performs the grid's first assignment of models, so the cells appear only after
            // this call.
            setPageStyleChecked(pageStyle)
        }
    }

    private fun setPageStyleChecked(pageStyle: PageStyle) {
        pageStyleIndex = pageStyle.ordinal
        // Reassigning the same list re-renders every cell, which moves the border; pageStyleIndex
        // must be set before this line.
        binding?.mRvBg?.bindingAdapter?.models = colorList
    }

    private fun applyColors() {
        // The host receives the background, menu background and menu font values.
        colorCallback(bgColor, menuBgColor, menuFontColor)
        binding?.let { mBinding ->
            ViewColorUtils.setBackgroundColorRes(mBinding.root, menuBgColor)
            ViewColorUtils.setTextColorRes(mBinding.mTvFont, menuFontColor)
            ViewColorUtils.setTextColorRes(mBinding.mTvFont, menuFontColor)
            ViewColorUtils.setColorStateColors(mBinding.mTvFontDefault, selFontColor, menuFontColor)
            ViewColorUtils.setTextColorRes(mBinding.fontStyle, selFontColor) //字体
            ViewColorUtils.setTextColorRes(mBinding.readPage, selFontColor) //翻页样式
            ViewColorUtils.setTextColorRes(mBinding.readTheme, selFontColor) //主题
            ViewColorUtils.setImageColorStateColors(mBinding.mTvFontMinus, menuFontColor, iconColor)// 字体大小减
            ViewColorUtils.setImageColorStateColors(mBinding.mTvFontPlus, menuFontColor, iconColor) // 字体大小加
            // The color field is resolved to a color int here because setColorFilter takes a
            // color, not a resource id.
            mBinding.mIvBrightnessMinus.setColorFilter(resolveColor(menuFontColor)) // 亮度减
            mBinding.mIvBrightnessPlus.setColorFilter(resolveColor(menuFontColor)) // 亮度加
            // If colorIndex falls outside colorList, indexing throws and the exception is ignored,
            // so the later buttons keep their previous tint.
            try {
                ViewColorUtils.setCompoundColors(
                    mBinding.mCbBrightnessAuto,
                    colorList[colorIndex].selColor,
                    colorList[colorIndex].menuFontColor
                )
                ViewColorUtils.setCompoundColors(
                    mBinding.mRbCover,
                    colorList[colorIndex].selColor,
                    colorList[colorIndex].menuFontColor
                )
                ViewColorUtils.setCompoundColors(
                    mBinding.mRbNone,
                    colorList[colorIndex].selColor,
                    colorList[colorIndex].menuFontColor
                )
                ViewColorUtils.setCompoundColors(
                    mBinding.mRbScroll,
                    colorList[colorIndex].selColor,
                    colorList[colorIndex].menuFontColor
                )
                ViewColorUtils.setCompoundColors(
                    mBinding.mRbSimulation,
                    colorList[colorIndex].selColor,
                    colorList[colorIndex].menuFontColor
                )
                ViewColorUtils.setCompoundColors(
                    mBinding.mRbSlide,
                    colorList[colorIndex].selColor,
                    colorList[colorIndex].menuFontColor
                )
            } catch (e: Exception) {
                AndroidUtils.ignore(e)
            }
        }
    }

    private fun bindListeners() {
        binding?.let { mBinding ->
            mBinding.mIvBrightnessMinus.setOnClickListener {
                // Unchecking fires the check box listener, which first applies the seek bar's
                // current progress. The step below then overrides it.
                if (mBinding.mCbBrightnessAuto.isChecked) {
                    mBinding.mCbBrightnessAuto.isChecked = false
                }
                // One step per tap; at progress 0 the result is -1, so the tap is ignored.
                val progress = mBinding.mSbBrightness.progress - 1
                if (progress < 0) return@setOnClickListener
                mBinding.mSbBrightness.progress = progress
                BrightnessUtils.setBrightness(activity, progress)
                ReadSettingManager.getInstance().brightness = progress
            }
            mBinding.mIvBrightnessPlus.setOnClickListener {
                if (mBinding.mCbBrightnessAuto.isChecked) {
                    mBinding.mCbBrightnessAuto.isChecked = false
                }
                val progress = mBinding.mSbBrightness.progress + 1
                // Taps past the seek bar's max are ignored in the same way.
                if (progress > mBinding.mSbBrightness.max) return@setOnClickListener
                mBinding.mSbBrightness.progress = progress
                BrightnessUtils.setBrightness(activity, progress)
                ReadSettingManager.getInstance().brightness = progress
            }
            // Only onStopTrackingTouch acts, so a drag applies and saves brightness once, when the
            // finger lifts.
            mBinding.mSbBrightness.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean,
                ) {
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    val progress = seekBar.progress
                    if (mBinding.mCbBrightnessAuto.isChecked) {
                        mBinding.mCbBrightnessAuto.isChecked = false
                    }
                    BrightnessUtils.setBrightness(activity, progress)
                    ReadSettingManager.getInstance().brightness = progress
                }
            })
            // 设置是否自动亮度
            mBinding.mCbBrightnessAuto.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // When checked, applies the value that BrightnessUtils.getBrightness reports
                    // for the activity. When unchecked, it returns to the seek bar's value.
                    BrightnessUtils.setBrightness(
                        activity,
                        BrightnessUtils.getBrightness(activity)
                    )
                } else {
                    BrightnessUtils.setBrightness(activity, mBinding.mSbBrightness.progress)
                }
                // Only the flag is saved here; the numeric brightness is saved by the minus, plus
                // and seek bar handlers.
                ReadSettingManager.getInstance().brightnessAuto = isChecked
            }
            // 设置字号小
            mBinding.mTvFontMinus.setOnClickListener {
                // The displayed text is the current size, so it must stay a plain integer. For
                // example, at "24" the result is 23, which is below 24, so nothing changes.
                val size = mBinding.mTvFont.text.toString().toInt() - 1
                if (size < 24) return@setOnClickListener
                setFont(size)
            }
            // 设置字号大
            mBinding.mTvFontPlus.setOnClickListener {
                val size = mBinding.mTvFont.text.toString().toInt() + 1
                // For example, at default plus 20, one more tap is ignored.
                if (size > defaultFontSize + 20) return@setOnClickListener
                setFont(size)
            }
            // 恢复默认字号
            mBinding.mTvFontDefault.setOnClickListener {
                // Resets to the default, which also disables this button through setFont.
                setFont(defaultFontSize)
            }
            // 设置翻页模式
            mBinding.mRgPageMode.setOnCheckedChangeListener { _, checkedId ->
                ViewColorUtils.setCompoundColors(
                    mBinding.mRbCover,
                    colorList[colorIndex].selColor,
                    colorList[colorIndex].menuFontColor
                )
                ViewColorUtils.setCompoundColors(
                    mBinding.mRbNone,
                    colorList[colorIndex].selColor,
                    colorList[colorIndex].menuFontColor
                )
                ViewColorUtils.setCompoundColors(
                    mBinding.mRbScroll,
                    colorList[colorIndex].selColor,
                    colorList[colorIndex].menuFontColor
                )
                ViewColorUtils.setCompoundColors(
                    mBinding.mRbSimulation,
                    colorList[colorIndex].selColor,
                    colorList[colorIndex].menuFontColor
                )
                ViewColorUtils.setCompoundColors(
                    mBinding.mRbSlide,
                    colorList[colorIndex].selColor,
                    colorList[colorIndex].menuFontColor
                )
                // Any id not listed, including mRbSimulation, maps to SIMULATION.
                val pageMode = when (checkedId) {
                    R.id.mRbCover ->
                        PageMode.COVER

                    R.id.mRbSlide ->
                        PageMode.SLIDE

                    R.id.mRbScroll ->
                        PageMode.SCROLL

                    R.id.mRbNone ->
                        PageMode.NONE

                    else ->
                        PageMode.SIMULATION
                }
                // Only the listener is told; neither the pageMode field nor the settings manager
                // is updated here.
                readListener?.setPageMode(pageMode)
            }
        }
    }

    /**
     * Applies a size to the label and the reader, and sets the default button's enabled state.
     */
    private fun setFont(fontSize: Int) {
        binding?.let {
            if (it.mTvFontDefault.isEnabled) {
                it.mTvFontDefault.isEnabled = false
            }
            // The default button is usable only when the size differs from the default. At exactly
            // defaultFontSize, both the saved flag and the button become false.
            settingManager.fontDefaultEnabled = fontSize != defaultFontSize
            it.mTvFontDefault.isEnabled = fontSize != defaultFontSize
            it.mTvFont.text = "$fontSize"
            readListener?.setFontSize(fontSize)
            // Colors are re-applied after the enabled state changes, so the button shows the color
            // for its new state.
            ViewColorUtils.setColorStateColors(it.mTvFontDefault, selFontColor, menuFontColor)
        }
    }

    override fun onDismiss() {
        // Reports true to the host before the base class finishes dismissing.
        dismissCallback(true)
        super.onDismiss()
    }

    private fun resolveColor(i: Int): Int {
        return ContextCompat.getColor(context, i)
    }

    /**
     * The popup is capped at 40% of the app height; for example, 2000px gives 800px.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getAppHeight(context) * 0.4).toInt()
    }
}
