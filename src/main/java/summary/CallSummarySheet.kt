/*
 * Shows a call's summary text under an "AI summary" heading in a modal bottom sheet. Swiping it
 * away or tapping outside calls onDismiss.
 */
package summary

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The call detail's AI summary sheet: the [summary] text; [onDismiss] closes it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CallSummarySheet(summary: String, onDismiss: () -> Unit) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        // Side padding of 24dp and bottom padding of 32dp keep the text off the sheet's edges.
        // There is no top padding, so the heading starts right below the sheet's own top area.
        Column(Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp, bottom = 32.dp)) {
            Text("AI summary", style = MaterialTheme.typography.titleLarge)
            Spacer(Modifier.height(12.dp))
            // The summary is shown as given, so an empty string leaves only the heading.
            Text(summary, style = MaterialTheme.typography.bodyLarge)
        }
    }
}
