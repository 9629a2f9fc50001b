/*
 * Draws one row of the tags manager from a TagRow: a colour dot, the label and the usage count.
 * The row click, merge and delete go back to the caller through three callbacks. System tags get a
 * badge and lose the delete button, while merge stays for every tag.
 */
package app.tags

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CallMerge
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.neo.NeoSurface
import com.callvault.app.R
import theme.NeoColors

/**
 * One tag of the tags manager: colour dot, emoji and name (tap edits), the usage count, and the
 * merge and delete buttons; system tags show their badge and can't be deleted.
 */
@Composable
fun TagListItem(row: TagRow, onEdit: () -> Unit, onMerge: () -> Unit, onDelete: () -> Unit) {
    val tag = row.tag
    // parseColor throws on a null or malformed value such as "#12". runCatching turns that into
    // the accent colour, so a bad stored colour still lets the row draw.
    val color = runCatching { Color(android.graphics.Color.parseColor(tag.colorHex)) }.getOrDefault(NeoColors.accent)
    NeoSurface(modifier = Modifier.fillMaxWidth()) {
        // The click comes before the padding, so the whole padded row takes the tap, not just its
        // content.
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onEdit).padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Box(Modifier.size(12.dp).background(color, CircleShape))
            Column(Modifier.weight(1f)) {
                // listOfNotNull drops a null emoji, so emoji null with name Lead gives "Lead".
                Text(listOfNotNull(tag.emoji, tag.name).joinToString(" "), style = MaterialTheme.typography.titleSmall)
                // Exactly 1 takes the singular string; 0 and every other count take the plural
                // one.
                val usage = if (row.usageCount == 1) R.string.tags_usage_count else R.string.tags_usage_count_plural
                Text(stringResource(usage, row.usageCount), color = NeoColors.textSecondary, style = MaterialTheme.typography.bodySmall)
            }
            if (tag.isSystem) {
                Text(stringResource(R.string.tags_system_badge), color = NeoColors.textMuted, style = MaterialTheme.typography.labelSmall)
            }
            IconButton(onClick = onMerge) { Icon(Icons.Filled.CallMerge, contentDescription = "Merge") }
            // The delete button is not drawn for system tags, so this row never calls onDelete for
            // them.
            if (!tag.isSystem) {
                IconButton(onClick = onDelete) { Icon(Icons.Filled.Delete, contentDescription = "Delete", tint = NeoColors.danger) }
            }
        }
    }
}
