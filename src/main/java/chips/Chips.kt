/*
 * Draws the small labelled chips of a call row: one chip per tag, tinted from the tag's own colour
 * string, plus a count chip for tags left out of the row.
 */
package chips

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.calllog.Tag
import theme.NeoColors

/** Small tag chips of call rows. */
object TagChips {
    /** The tag's emoji and name on a tint of its colour. */
    @Composable
    fun tagChip(tag: Tag) {
        // parseColor throws on a colour string it cannot parse. runCatching turns that into the
        // accent colour, so a bad value still draws a chip.
        val color = runCatching { Color(android.graphics.Color.parseColor(tag.colorHex)) }.getOrDefault(NeoColors.accent)
        Text(
            listOfNotNull(tag.emoji, tag.name).joinToString(" "),
            modifier = Modifier.background(color.copy(alpha = 0.18f), RoundedCornerShape(8.dp)).padding(horizontal = 6.dp, vertical = 2.dp),
            color = NeoColors.textPrimary,
            style = MaterialTheme.typography.labelSmall,
            maxLines = 1,
        )
    }

    /** "+N" for the tags left out of the row. */
    @Composable
    fun overflowChip(count: Int) {
        // The count is printed as given; for example, 2 shows +2.
        Text(
            "+$count",
            modifier = Modifier.background(NeoColors.outline.copy(alpha = 0.3f), RoundedCornerShape(8.dp)).padding(horizontal = 6.dp, vertical = 2.dp),
            color = NeoColors.tagOverflowText,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
