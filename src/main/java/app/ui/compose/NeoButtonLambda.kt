/*
 * Draws a button's inner content as a centered row, padded 24dp horizontally and 14dp vertically:
 * an optional icon, an 8dp gap, then the label. All four values are read-only properties fixed at
 * construction.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.NeoColors as ColorPalette

/**
 * NeoButton — inline Row content with optional Icon + Text.
 * Capture: icon, contentColor, label, enabled.
 */
class NeoButtonLambda(
    val icon: ImageVector?,
    val contentColor: Color,
    val label: String,
    val enabled: Boolean
) {
    /**
     * Must be called from within a composition.
     */
    @Composable
    operator fun invoke() {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(24.dp, 14.dp)
        ) {
            // With a null icon neither the icon nor the spacer is emitted, so the label sits
            // centered alone with no leading gap.
            if (icon != null) {
                // The tint is contentColor whether or not enabled; only the label switches to
                // muted. A null content description leaves the icon without an accessibility
                // label.
                Icon(icon, null, tint = contentColor)
                Spacer(Modifier.width(8.dp))
            }
            // Label uses the content color when enabled, the muted color otherwise.
            Text(
                label,
                color = if (enabled) contentColor else ColorPalette.muted,
                style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Medium)
            )
        }
    }
}
