/*
 * Lays out one leaderboard line as a row of three texts: a rank badge, the contact's name or
 * number, and either total talk time or a call count. The middle text stretches to fill the spare
 * width, which pushes the figure to the right end.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calllog.LeaderboardEntry
import app.backup.BackupViewModel
import theme.NeoColors as ColorPalette
import theme.NeoColors as ThemeColors

@Composable
fun TopNumberRow(rank: Int, item: LeaderboardEntry, showDuration: Boolean) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // rank is zero-based, so 0 shows as "#1"; the fixed 28dp width keeps the names lined up
        // from row to row whatever the rank's digit count.
        Text(
            text = "#${rank + 1}",
            modifier = Modifier.width(28.dp),
            color = ColorPalette.rankColor,
            style = MaterialTheme.typography.labelMedium,
        )
        // Falls back to normalizedNumber when displayName is null; weight(1f) claims all the width
        // the other two texts leave.
        Text(
            text = item.displayName ?: item.normalizedNumber,
            modifier = Modifier.weight(1f),
            color = ColorPalette.nameColor,
            style = MaterialTheme.typography.bodyMedium
        )
        // totalDurationSec is narrowed to Int before formatting, so the duration branch hands
        // formatDuration whole seconds.
        Text(
            text = if (showDuration) BackupViewModel.formatDuration(item.totalDurationSec.toInt()) else "${item.callCount} calls",
            style = MaterialTheme.typography.labelLarge,
            color = ThemeColors.detailColor
        )
    }
}
