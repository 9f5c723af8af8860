/*
 * Mirrors web page loading progress onto the privacy screen's progress bar, updating and showing
 * it below 100 and hiding it at 100.
 */
package com.video.cotton.ui

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.video.cotton.databinding.ActivityPrivacyBinding

class ProgressChromeClient(private val binding: ActivityPrivacyBinding) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (newProgress >= 100) {
            binding.progressBar.visibility = View.GONE
        } else {
            binding.progressBar.visibility = View.VISIBLE
            binding.progressBar.progress =  newProgress
        }
    }
}
