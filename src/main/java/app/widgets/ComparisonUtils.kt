package app.widgets

import android.text.format.DateUtils
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.CallMade
import androidx.compose.material.icons.automirrored.filled.CallMissed
import androidx.compose.material.icons.automirrored.filled.CallReceived
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import app.calllog.CallFilterType
import app.calls.CallRow
import theme.NeoColors

/** Call-list widgets under the name the decompiled callers use (`ComparisonUtils.CallRowItem`). */
object ComparisonUtils {
    /**
     * Compiled form of [CallRowItem] (`CallRowItem(row, onClick, onLongClick, onBookmark, modifier,
     * selected, composer, changed, default)`), callable from Java and decompiled Kotlin.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun CallRowItem(
        row: CallRow,
        onClick: Function0<*>,
        onLongClick: Function0<*>,
        onBookmark: Function0<*>,
        modifier: Modifier?,
        selected: Boolean,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        composer.render {
            CallRowItem(
                row,
                onClick as () -> Unit,
                onLongClick as () -> Unit,
                onBookmark as () -> Unit,
                modifier ?: Modifier,
                selected,
            )
        }
    }
}

/**
 * One call row (CallRowItem): type icon, name or number, time, duration, SIM, tags, the unsaved
 * mark and the bookmark star; tap, long press (selection) and star each have their callback.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CallRowItem(
    row: CallRow,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onBookmark: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
) {
    val call = row.call
    ListItem(
        modifier = modifier.fillMaxWidth().combinedClickable(onClick = onClick, onLongClick = onLongClick),
        colors = if (selected) {
            ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.secondaryContainer)
        } else {
            ListItemDefaults.colors()
        },
        leadingContent = { Icon(typeIcon(call.type), contentDescription = call.type.name, tint = typeColor(call.type)) },
        headlineContent = {
            Text(row.displayName ?: call.rawNumber, maxLines = 1, overflow = TextOverflow.Ellipsis)
        },
        supportingContent = {
            Column {
                Text(subtitle(row), maxLines = 1, overflow = TextOverflow.Ellipsis)
                if (row.tags.isNotEmpty()) {
                    val tagText = row.tags.joinToString("  ") { (it.emoji?.let { e -> "$e " } ?: "") + it.name } +
                        if (row.tagOverflowCount > 0) "  +${row.tagOverflowCount}" else ""
                    Text(tagText, style = MaterialTheme.typography.labelSmall, color = NeoColors.chipText, maxLines = 1)
                }
                if (row.isUnsaved) {
                    Text("Unsaved", style = MaterialTheme.typography.labelSmall, color = NeoColors.warning)
                }
            }
        },
        trailingContent = {
            IconButton(onClick = onBookmark) {
                Icon(
                    if (call.isBookmarked) Icons.Filled.Star else Icons.Filled.StarBorder,
                    contentDescription = if (call.isBookmarked) "Remove bookmark" else "Bookmark",
                    tint = if (call.isBookmarked) NeoColors.bookmarkOn else NeoColors.bookmarkOff,
                )
            }
        },
    )
}

private fun typeIcon(type: CallFilterType): ImageVector = when (type) {
    CallFilterType.INCOMING -> Icons.AutoMirrored.Filled.CallReceived
    CallFilterType.OUTGOING -> Icons.AutoMirrored.Filled.CallMade
    CallFilterType.MISSED, CallFilterType.REJECTED, CallFilterType.BLOCKED -> Icons.AutoMirrored.Filled.CallMissed
    else -> Icons.Filled.Call
}

private fun typeColor(type: CallFilterType) = when (type) {
    CallFilterType.INCOMING -> NeoColors.incoming
    CallFilterType.OUTGOING -> NeoColors.outgoing
    CallFilterType.MISSED, CallFilterType.REJECTED, CallFilterType.BLOCKED -> NeoColors.missed
    else -> NeoColors.neutral
}

private fun subtitle(row: CallRow): String {
    val call = row.call
    val whenText = DateUtils.getRelativeTimeSpanString(
        call.date.toEpochMilliseconds(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS,
    )
    val parts = mutableListOf<String>()
    if (row.displayName != null) parts += call.rawNumber
    parts += whenText.toString()
    if (call.durationSec > 0) parts += DateUtils.formatElapsedTime(call.durationSec.toLong())
    call.simSlot?.let { parts += "SIM $it" }
    return parts.joinToString(" · ")
}

/** Runs a composable from a caller's own composer (see GUIDE: `render { }`). */
private fun Composer.render(content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}
