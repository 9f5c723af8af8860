/*
 * Shows a disclaimer text fetched from AppConfig.articleUrl. initView makes the title bar's left
 * button close the screen, then, in a network scope tied to this activity, sends a GET on an IO
 * thread and converts the body to a String. It then reads the "data" field from that JSON,
 * decrypts it with AppConfig.jKey2 and renders the result as HTML in disclaimerText.
 */
package com.video.cotton.ui

import android.text.Html
import com.core.engine.base.EngineActivity
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.drake.net.utils.scopeNetLife
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.video.cotton.App
import com.video.cotton.R
import com.video.cotton.databinding.ActivityDisclaimerBinding
import com.video.cotton.model.AppConfig
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import org.json.JSONObject

class DisclaimersActivity: EngineActivity<ActivityDisclaimerBinding>(R.layout.activity_disclaimer) {
    @OptIn(ExperimentalStdlibApi::class)
    override fun initView() {
        binding.let { binding ->
            setTitleBar(binding.titleBar)
            binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar) {
                    finish()
                }
            })
            // The work is bound to this activity's lifecycle, and the text view is set only after
            // await returns the converted body.
            scopeNetLife {
                val url = AppConfig.articleUrl
                // execute() blocks, so the request runs in its own async on Dispatchers.IO; its
                // parent is a fresh SupervisorJob rather than the scope's job, and any failure
                // reaches the caller through await.
                val string = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
                    // Stops before the request is built if the coroutine is already cancelled.
                    coroutineContext.ensureActive()
                    val get = UrlRequest().also {
                        it.setPath(url)
                        it.method = Method.GET
                        it.setGroup(coroutineContext[CoroutineExceptionHandler])
                        it.tag(null)
                        // DisclaimersConfigure runs last, after path, method, group and tag are
                        // set.
                        DisclaimersConfigure.invoke(it)
                    }
                    // If a global interceptor is configured, it can change the request before it
                    // is built.
                    NetConfig.requestInterceptor?.interceptor(get)
                    // Records String as the expected result type so the converter knows what to
                    // produce.
                    get.okHttpRequest.setKType(typeOf<String>())
                    val response = get.okHttpClient.newCall(get.buildRequest()).execute()
                    try {
                        // Cancellation and NetException pass through unchanged; any other
                        // converter error is wrapped in ConvertException carrying the response.
                        response.request.converter().onConvert<String>(typeOf<String>().javaType, response) as String
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: NetException) {
                        throw e
                    } catch (e: Throwable) {
                        throw ConvertException(response, "An unexpected error occurred in the converter", e)
                    }
                }).await()

                // optString gives an empty string instead of throwing when "data" is absent, but
                // JSONObject still throws if the body is not JSON.
                val data = JSONObject(string).optString("data")
                // The encrypted field is decrypted with the application context and
                // AppConfig.jKey2, and the result is used as HTML markup.
                val html = com.alley.openssl.util.CryptoUtil.decrypt(App.application, data, AppConfig.jKey2)
                binding.disclaimerText.text = Html.fromHtml(html)
            }
        }
    }
}
