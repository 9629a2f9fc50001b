/*
 * Offers four fixed snooze lengths as buttons. Tapping one passes its minutes to onPick, and
 * Cancel or a dismiss request calls onDismiss. The dialog has no confirm button and does not close
 * itself after a pick.
 */
package widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** Snooze choices for a follow-up; [onPick] gets the delay in minutes. */
@Composable
fun SnoozeDialog(onDismiss: () -> Unit, onPick: (Int) -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Snooze follow-up") },
        text = {
            Column {
                // The values are minutes. "Tomorrow" is 1440, which is 24 × 60, so it means 24
                // hours from now, not a set time on the next day.
                listOf(15 to "15 minutes", 60 to "1 hour", 180 to "3 hours", 1440 to "Tomorrow").forEach { (minutes, label) ->
                    TextButton(onClick = { onPick(minutes) }) { Text(label) }
                }
            }
        },
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
    )
}
