/*
 * Lets one class serve as several zero-argument callbacks: the kind value picks the action run on
 * the stored receiver. View model kinds replace stateFlow with modified copies, and view kinds act
 * on the platform view.
 */
package app.ui.stats

import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.viewModelScope
import compat.ui.ContentCaptureSessionWrapper
import kotlinx.coroutines.launch
import android.view.View

internal class StatsFunctionRef(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : kotlin.jvm.internal.l(arity, flags, owner, receiver, name, signature), () -> Any? {
    /**
     * The receiver is cast to the type each kind expects, and a mismatch throws
     * ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> with(receiver as StatsViewModel) { viewModelScope.launch { WaitForSettingsCoroutine(this@with) }; Unit }
        // Inverts sortByDuration on a copy, so collectors of stateFlow see a new value.
        1 -> with(receiver as StatsViewModel) { stateFlow.value = stateFlow.value.copy(sortByDuration = !stateFlow.value.sortByDuration); Unit }
        2 -> with(receiver as StatsViewModel) {
            // ExportStatsCoroutine later shows this message and clears it.
            stateFlow.value = stateFlow.value.copy(exportToast = "Export available after Sprint 9.")
            Unit
        }
        3 -> with(receiver as View) {
        if (android.os.Build.VERSION.SDK_INT >= 30) compat.ui.ContentCaptureHelper30.setImportant(this, 1)
        // Gives a session wrapper on API 29 or newer, and null on older versions or when there is
        // no session.
        if (android.os.Build.VERSION.SDK_INT >= 29) compat.ui.ContentCaptureHelper29.getSession(this)?.let { ContentCaptureSessionWrapper(it, this) } else null
    }
        4 -> with(receiver as AndroidComposeView) {
        // Clears focus only if the view or a descendant holds it.
        if (isFocused || hasFocus()) clearFocus()
        Unit
    }
        else -> with(receiver as AndroidComposeView) { r() }
    }
}
