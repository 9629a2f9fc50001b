/*
 * Builds two blocks of the call detail screen. One is a header whose title and avatar letter come
 * from the name or the number; the other is a card listing call statistics as label/value rows.
 * formatSeconds turns the second counts into short h/m/s text for the card.
 */
package app.ui.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions.DetailStats
import java.text.DateFormat
import java.util.Date

/** Call detail header: initial avatar, the contact's name (or the number) and the number. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ContactHeader(
    normalized: String,
    displayName: String?,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null, empty or blank name falls back to the number, so the header always has a title. For
    // example, a name of "  " shows the number.
    val title = displayName?.takeIf { it.isNotBlank() } ?: normalized
    Row(
        modifier.fillMaxWidth().combinedClickable(onClick = onClick, onLongClick = onLongClick).padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier.size(56.dp).background(MaterialTheme.colorScheme.primaryContainer, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // The avatar shows the first letter or digit of the title, uppercased. A title with
            // neither, such as "+-", gets "#".
            Text(
                title.firstOrNull { it.isLetterOrDigit() }?.uppercase() ?: "#",
                style = MaterialTheme.typography.titleLarge,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
            )
        }
        Column {
            Text(title, style = MaterialTheme.typography.titleLarge)
            // The number appears a second time only when the title is a name. When the title
            // already is the number, it is not repeated.
            if (title != normalized) {
                Text(normalized, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}

/** Call detail statistics card: totals, durations, missed share and first/last call dates. */
@Composable
fun StatsSection(stats: DetailStats, modifier: Modifier = Modifier) {
    // Dates use the default locale's medium date style.
    val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)
    // listOfNotNull drops the first-call and last-call rows when those dates are null, so a number
    // with no dated calls shows four rows. The missed share is truncated, not rounded: a ratio of
    // 0.337 shows 33%.
    val rows = listOfNotNull(
        "Total calls" to stats.totalCalls.toString(),
        "Total talk time" to formatSeconds(stats.totalDurationSec),
        "Average call" to formatSeconds(stats.avgDurationSec),
        "Missed" to "${(stats.missedRatio * 100).toInt()}%",
        stats.firstDate?.let { "First call" to dateFormat.format(Date(it.toEpochMilliseconds())) },
        stats.lastDate?.let { "Last call" to dateFormat.format(Date(it.toEpochMilliseconds())) },
    )
    Card(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            for ((label, value) in rows) {
                Row(Modifier.fillMaxWidth()) {
                    Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
                    Text(value, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
        }
    }
}

/** "1h 5m", "3m 20s" or "45s". */
private fun formatSeconds(seconds: Int): String {
    // Worked example: 3725 seconds gives h 1, m 2 and s 5, which prints "1h 2m", because seconds
    // are dropped once hours show. 125 seconds gives "2m 5s".
    val h = seconds / 3600
    val m = (seconds % 3600) / 60
    val s = seconds % 60
    return when {
        h > 0 -> "${h}h ${m}m"
        m > 0 -> "${m}m ${s}s"
        else -> "${s}s"
    }
}
