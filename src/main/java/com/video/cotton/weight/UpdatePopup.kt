/*
 * Shows an update dialog that either installs an already downloaded package or downloads one and
 * then installs it. onCreate fills the layout from updateData, points updateBean at the mirror URL
 * and sets the button label from AppInstaller's check. Later taps branch on that label. downApp
 * needs the binding that onCreate stores at its end.
 */
package com.video.cotton.weight

import android.content.Context
import android.graphics.Color
import com.core.engine.bean.UpdateBean
import com.core.engine.model.AppInstaller
import com.core.engine.support.throttleClick
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.drake.spannable.addSpan
import com.drake.spannable.span.ColorSpan
import com.lxj.xpopup.core.CenterPopupView
import com.lanrorex.novel.utils.DensityUtils
import com.video.cotton.R
import com.video.cotton.bean.UpdateData
import com.video.cotton.databinding.PopupUpdateBinding
import java.io.File

class UpdatePopup(
    context: Context, private val updateData: UpdateData
) : CenterPopupView(context) {


    private val updateBean by lazy {
        UpdateBean()
    }
    private var binding: PopupUpdateBinding? = null
    private var currentUrl: String = ""
    override fun onCreate() {
        super.onCreate()
        val bind = PopupUpdateBinding.bind(popupImplView).apply {
            this.updateData = this@UpdatePopup.updateData
        }
        // updateBean must carry the version and URL before the isInstalled check below, which
        // receives only this bean.
        updateBean.version = updateData.version_name
        updateBean.updateUrl = updateData.lanzou_dow_url
        bind.contentView.text = (updateData.content + "\n如果下载失败请点击[")
            .addSpan(" ${updateData.other_url} ", ColorSpan(Color.parseColor("#00BE03")))
            .addSpan("]下载")
        // If the package is already present and the bean is not a web-only update, the dialog
        // opens with a full bar and skips the download.
        if (AppInstaller.isInstalled(updateBean) && !updateBean.isWeb) {
            bind.progressBar.progress = 100
            bind.tvUpdate.text = "安装"
        } else {
            bind.tvUpdate.text = "立即升级"
        }
        bind.tvUpdate.throttleClick {
            // The branch depends on the label's exact text, so labels set elsewhere must match to
            // reach install.
            if (bind.tvUpdate.text == "安装") {
                AppInstaller.install(context, updateBean)
            } else {
                // Alternate between the mirror link and the direct link on each retry
                currentUrl =
                    if (currentUrl != updateData.lanzou_dow_url) updateData.lanzou_dow_url else updateData.dow_url
                // downApp takes its save folder and name from updateBean, so the bean has to hold
                // the URL that is about to be fetched.
                updateBean.updateUrl = currentUrl
                downApp(currentUrl)
            }
        }
        bind.ivClose.throttleClick {
            dismiss()
        }
        binding = bind
    }

    private fun downApp(url: String) {
            // Until onCreate has stored the binding, a call here does nothing.
            val safeBinding = binding ?: return
            // The button stays disabled while a download runs, so taps cannot start a second
            // request.
            safeBinding.tvUpdate.isEnabled = false
        safeBinding.tvUpdate.text = resources.getString(R.string.update_down)

            scopeNetLife {
                val file = Get<File>(url) {
                    setDownloadDir(AppInstaller.hostOf(updateBean))
                    setDownloadFileName(AppInstaller.pathOf(updateBean))
                    addDownloadListener(object : com.drake.net.interfaces.ProgressListener() {
                        override fun onProgress(p: com.drake.net.component.Progress) {
                            safeBinding.progressBar.progress = p.progress()
                        }
                    })
                }.await()
                AppInstaller.install(context, file)
                safeBinding.tvUpdate.isEnabled = true
                safeBinding.tvUpdate.text =
                    this@UpdatePopup.resources.getString(R.string.update_install)
            }.catch {
                safeBinding.tvUpdate.text =
                    this@UpdatePopup.resources.getString(R.string.update_retry)
                safeBinding.tvUpdate.isEnabled = true
            }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_update
    }

    override fun getMaxHeight(): Int {
        // Limits the dialog to 80% of the screen height.
        return (DensityUtils.getScreenHeight(context) * 0.8).toInt()
    }
}
