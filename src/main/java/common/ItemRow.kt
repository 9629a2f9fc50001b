/*
 * Compose row showing one call's label and its relative time, clickable across the full width. The
 * label is CallRow's display name, falling back to the call's raw number.
 */
package common

import android.text.format.DateUtils
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.calls.CallRow
import theme.NeoColors

/** One row of the home tab's recent unsaved card: the name (else the number) and when the call was; a tap runs [onClick]. */
@Composable
fun ItemRow(row: CallRow, onClick: () -> Unit) {
    val call = row.call
    // clickable comes before padding, so the 4 dp vertical padding is inside the tap area.
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 4.dp)) {
        Text(
            row.displayName ?: call.rawNumber,
            color = NeoColors.textPrimary,
            style = MaterialTheme.typography.bodyLarge,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        val millis = call.date.toEpochMilliseconds()
        // The call time in epoch ms is compared with the current clock at minute resolution, so a
        // call 90 seconds ago reads as one minute ago.
        Text(
            DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString(),
            color = NeoColors.textSecondary,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
