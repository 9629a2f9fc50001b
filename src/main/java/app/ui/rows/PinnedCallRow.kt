/*
 * Draws one list row for a call: the display name when there is one, otherwise the number, with
 * separate call and message buttons and an optional divider below.
 */
package app.ui.rows

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Message
import androidx.compose.material.icons.filled.Call
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Row
import app.calls.CallRow

/**
 * One row of the pinned unsaved-numbers section: name (or number) and number, with call and
 * message buttons; tapping the row opens it.
 */
@Composable
fun PinnedCallRow(
    row: CallRow,
    onTap: () -> Unit,
    onCall: () -> Unit,
    onText: () -> Unit,
    modifier: Modifier = Modifier,
    showDivider: Boolean = false,
) {
    val number = row.call.normalizedNumber
    // When displayName is null, the number is the headline and supportingContent is null, so the
    // number never appears twice.
    ListItem(
        headlineContent = { Text(row.displayName ?: number) },
        supportingContent = if (row.displayName != null) ({ Text(number) }) else null,
        trailingContent = {
            Row {
                // The call and message clicks go to their own callbacks, separate from the row's
                // onTap.
                IconButton(onClick = onCall) { Icon(Icons.Filled.Call, contentDescription = "Call") }
                IconButton(onClick = onText) { Icon(Icons.AutoMirrored.Filled.Message, contentDescription = "Message") }
            }
        },
        modifier = modifier.clickable(onClick = onTap),
    )
    // The divider sits below the ListItem and is drawn only when the caller asks for it.
    if (showDivider) HorizontalDivider()
}
