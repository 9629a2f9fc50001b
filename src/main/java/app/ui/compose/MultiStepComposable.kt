package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import theme.NeoColors as ColorPalette
import theme.NeoColors as ThemeColors

/**
 * NeoChip, NeoIconButton — shared lambda class (NeoStatefulLambda).
 * Kind=0: NeoChip label text, other kinds: NeoIconButton icon.
 * Labels: kind 0 color = if selected ThemeColors.chipTextSelected else ThemeColors.chipText;
 *         other kinds tint = if selected ColorPalette.iconActive else ColorPalette.muted.
 * Value is a String (Kind 0) or a Painter (other kinds).
 */
class NeoStatefulLambda(val kind: Int, val selected: Boolean, val value: Any) {
    /**
     * Selection only changes colors, never layout. The chip pads 14.dp by 8.dp and the icon pads
     * 12.dp on all sides.
     */
    @Composable
    operator fun invoke() {
        // The type of value must match kind. Kind 0 needs a String and every other kind needs a
        // Painter.
        when (kind) {
            0 -> Row(
                horizontalArrangement = Arrangement.Center,
                modifier = Modifier.padding(14.dp, 8.dp)
            ) {
                // The cast throws ClassCastException if kind 0 is built with a non-String value.
                Text(
                    text = value as String,
                    color = if (selected) ThemeColors.chipTextSelected else ThemeColors.chipText,
                    style = MaterialTheme.typography.labelMedium
                )
            }
            else -> Box(
                modifier = Modifier.padding(12.dp),
                contentAlignment = Alignment.Center
            ) {
                // The cast throws ClassCastException when value is not a Painter. The content
                // description is the same fixed string for every icon, whatever the Painter.
                Icon(
                    value as Painter,
                    "WhatsApp",
                    tint = if (selected) ColorPalette.iconActive else ColorPalette.muted
                )
            }
        }
    }
}
