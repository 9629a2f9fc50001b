/*
 * Draws one tag row as a clickable content area that takes the remaining width, followed by icon
 * buttons. The content comes from ScreenItemContent built with kind 3, the resolved colour and the
 * tag row, and is invoked at once as a function.
 */
package app.ui.inquiries

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.outlined.Palette
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.tags.TagRow
import app.ui.ScreenItemContent
import theme.NeoColors

/**
 * One tag of the tag list: colour dot, emoji, name and usage (tap edits the name), with colour
 * and delete buttons; system tags can't be deleted.
 */
@Composable
fun TagRowUi(tag: TagRow, onEditName: () -> Unit, onEditColor: () -> Unit, onDelete: () -> Unit) {
    // colorHex goes through Android's colour parser; any value the parser rejects makes
    // runCatching fall back to the theme accent colour.
    val color = runCatching { Color(android.graphics.Color.parseColor(tag.tag.colorHex)) }.getOrDefault(NeoColors.accent)
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) lets the buttons keep their own size while this area fills the rest, so only
        // a tap here edits the name.
        Row(Modifier.weight(1f).clickable(onClick = onEditName)) { ScreenItemContent(3, color, tag)() }
        IconButton(onClick = onEditColor) { Icon(Icons.Outlined.Palette, contentDescription = "Colour") }
        // Only non-system tags get a delete button, so a system tag offers no way to reach
        // onDelete from this row.
        if (!tag.tag.isSystem) {
            IconButton(onClick = onDelete) { Icon(Icons.Filled.Delete, contentDescription = "Delete", tint = NeoColors.danger) }
        }
    }
}
