/*
 * Announces a finished export in a snackbar with an Open action. If the user taps it, a chooser
 * opens to view the saved file. The result is then cleared from the view model whether or not the
 * action was taken, so each result is announced once.
 */
package app.export

import android.content.Context
import android.content.Intent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update

internal suspend fun openResultEffect(
    snackbarHostState: SnackbarHostState,
    context: Context,
    viewModel: ExportViewModel,
    uiState: State<ExportUiState>
) {
    val pendingResult = (uiState.value.result) ?: return
    val actionResult = snackbarHostState.showSnackbar(
        "Saved " + pendingResult.name,
        "Open"
    )
    if (actionResult == SnackbarResult.ActionPerformed) {
        try {
            val intent = Intent("android.intent.action.VIEW").apply {
                // The variable named mimeType holds the result's uri, which becomes the intent's
                // data.
                val mimeType = pendingResult.uri
                setDataAndType(
                    mimeType,
                    mimeTypeOf(
                        ExportFormat.entries.first {
                            it.mimeType == (pendingResult.mime)
                        }
                    )
                )
                addFlags(1)
            }
            val chooserIntent = Intent.createChooser(intent, "Open with")
            context.startActivity(chooserIntent)
        } catch (_: Throwable) {
        }
    }
    viewModel.uiState.update { it.copy(result = null) }
}
