/*
 * Compose cell that draws one emoji centred in a fixed 32 dp square, tinted only when selected,
 * and reports taps through onClick.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** One pickable emoji of the tag editor's grid; the selected one sits on a tinted square. */
@Composable
fun EmojiCell(text: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier?) {
    // A null modifier falls back to the empty Modifier. Unselected cells get a transparent
    // background, so every cell keeps the same 32 dp footprint and 8 dp rounded shape.
    Box(
        modifier = (modifier ?: Modifier)
            .size(32.dp)
            .background(
                if (selected) MaterialTheme.colorScheme.primaryContainer else Color.Transparent,
                RoundedCornerShape(8.dp)
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(text)
    }
}
