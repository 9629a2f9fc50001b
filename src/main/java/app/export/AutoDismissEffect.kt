package app.export

import androidx.compose.runtime.State
import app.export.ExportResult as ExportStatus
import kotlinx.coroutines.delay

private class AutoDismissEffect(
    private val state: State<ExportStatus?>,
    private val onDismiss: () -> Unit,
) {
    /**
     * Errors and empty states are never auto-dismissed; the state is checked once, before the
     * delay.
     */
    suspend fun run() {
        // Keep a successful result visible for three seconds before dismissing.
        if (state.value is ExportSuccess) {
            delay(3000L)
            onDismiss()
        }
    }
}
