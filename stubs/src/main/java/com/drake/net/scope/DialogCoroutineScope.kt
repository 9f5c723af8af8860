// Stand-in for drake Net (not served here): a request scope that shows a dialog while it runs; cancelling
// the dialog (back, a touch outside) cancels the scope, and the scope's end dismisses the dialog.
package com.drake.net.scope

import android.app.Dialog
import android.app.ProgressDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class DialogCoroutineScope(
    val activity: FragmentActivity,
    var dialog: Dialog? = null,
    val cancelable: Boolean = true,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : NetCoroutineScope(activity, Lifecycle.Event.ON_DESTROY, dispatcher) {

    override fun launch(block: suspend CoroutineScope.() -> Unit): DialogCoroutineScope {
        activity.runOnUiThread {
            @Suppress("DEPRECATION")
            val shown = dialog ?: ProgressDialog(activity)
            dialog = shown
            shown.setCancelable(cancelable)
            shown.setOnCancelListener { cancel() }
            if (!activity.isFinishing) shown.show()
        }
        super.launch(block)
        return this
    }

    override fun finally(e: Throwable?) {
        super.finally(e)
        dialog?.let { if (it.isShowing) it.dismiss() }
    }
}
