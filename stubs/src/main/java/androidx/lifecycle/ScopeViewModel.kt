// Stand-in for drake Net (not served here): ViewModel scopes, in androidx.lifecycle as Net puts them so that
// the scope is closed (cancelled) when the ViewModel is cleared.
package androidx.lifecycle

import com.drake.net.scope.AndroidScope
import com.drake.net.scope.NetCoroutineScope
import java.io.Closeable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

private fun ViewModel.closeWithViewModel(scope: AndroidScope) {
    setTagIfAbsent(scope.toString(), Closeable { scope.cancel() })
}

fun ViewModel.scopeLife(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): AndroidScope {
    val scope = AndroidScope(dispatcher = dispatcher)
    closeWithViewModel(scope)
    return scope.launch(block)
}

fun ViewModel.scopeNetLife(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): NetCoroutineScope {
    val scope = NetCoroutineScope(dispatcher = dispatcher)
    closeWithViewModel(scope)
    return scope.launch(block)
}
