/*
 * Draws the quick-export sheet's pieces: ExportOption rows for choosing a format, and
 * ExportStatus, which switches on the current ExportResult to show progress, the success card or
 * the error. The success card's Open and Share callbacks receive the result. openExportedFile and
 * shareExportedFile act only when that result is an ExportSuccess, and hand its uri to
 * UriLauncher. Clearing the status is left to the caller through onReset, which ExportStatus calls
 * after the success timeout or from Dismiss.
 */
package app.export

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.ui.compose.ComposeLambda
import kotlinx.coroutines.delay
import theme.NeoColors

/** One format row of the quick-export sheet: [icon] in [tint] and [label]; tapping runs [onClick]. */
@Composable
fun ExportOption(icon: ImageVector, tint: Color, label: String, enabled: Boolean, onClick: () -> Unit) {
    // A disabled option stays visible at half opacity, and clickable(enabled = false) drops taps,
    // so onClick never runs while enabled is false.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(if (enabled) 1f else 0.5f)
            .clickable(enabled = enabled, onClick = onClick),
    ) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null, tint = tint)
            Spacer(Modifier.width(16.dp))
            Text(label, color = NeoColors.textPrimary, style = MaterialTheme.typography.bodyLarge)
        }
    }
}

/**
 * The quick-export status area: a spinner while [result] is running, the saved file with Open and
 * Share (dismissed after 3 s) on success, the reason and a Dismiss button on error.
 */
@Composable
fun ExportStatus(
    result: ExportResult,
    onOpen: (ExportResult) -> Unit,
    onShare: (ExportResult) -> Unit,
    onReset: () -> Unit,
) {
    when (result) {
        is ExportRunning -> Row(
            modifier = Modifier.padding(16.dp).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CircularProgressIndicator(modifier = Modifier.size(36.dp))
            Spacer(Modifier.width(12.dp))
            Text("Exporting…", color = NeoColors.accent)
        }

        is ExportSuccess -> {
            // The effect is keyed on result, so each new success restarts the 3000 ms timer. If
            // the status leaves composition first, the effect is cancelled and onReset is not
            // called.
            LaunchedEffect(result) {
                delay(3000L)
                onReset()
            }
            Card(modifier = Modifier.fillMaxWidth()) {
                // The card's content is whatever ComposeLambda returns for this result and the two
                // callbacks, invoked at once.
                ComposeLambda(result, onOpen, onShare, 8)()
            }
        }

        is ExportError -> Column(modifier = Modifier.padding(16.dp)) {
            // Unlike success, an error has no timer, so it stays until Dismiss calls onReset.
            Text("Couldn't export. ${result.reason}", color = NeoColors.danger)
            TextButton(onClick = onReset) { Text("Dismiss") }
        }

        else -> Unit
    }
}

/** Opens a successful export's file in a viewer app (chooser). */
fun openExportedFile(context: Context, result: ExportResult) {
    // Any other result is ignored; the two functions differ only in the second argument to
    // UriLauncher.
    if (result is ExportSuccess) UriLauncher(context, 0)(result.uri)
}

/** Shares a successful export's file (ACTION_SEND with EXTRA_STREAM, chooser). */
fun shareExportedFile(context: Context, result: ExportResult) {
    if (result is ExportSuccess) UriLauncher(context, 1)(result.uri)
}
