package xiaote.TanChuang.web

import android.app.Activity
import android.app.AlertDialog
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * A notice dialog whose text is published at a URL: show() fetches the text off the main thread
 * and shows it only when the request succeeds with content and the activity is still alive.
 */
object MxDialog {
    private val client by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()
    }

    @JvmStatic
    fun show(activity: Activity, url: String) {
        thread(name = "MxDialog") {
            val text = try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (response.isSuccessful) response.body?.string().orEmpty().trim() else ""
                }
            } catch (e: Exception) {
                ""
            }
            if (text.isEmpty()) return@thread
            activity.runOnUiThread {
                if (activity.isFinishing || activity.isDestroyed) return@runOnUiThread
                AlertDialog.Builder(activity)
                    .setMessage(text)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        }
    }
}
