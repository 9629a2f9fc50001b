/*
 * Renders one export option row: a caller-tinted icon, a 16dp gap, then the title in the primary
 * text color with bodyLarge type, all vertically centered inside 16dp padding. The icon has no
 * content description, so the title text is the only part of the row that accessibility services
 * read.
 */
package app.export

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import theme.NeoColors as ColorPalette

@Composable
private fun ExportRowContent(icon: ImageVector, tint: Color, title: String) {
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            tint = tint,
        )
        Spacer(Modifier.width(16.dp))
        Text(
            text = title,
            color = ColorPalette.textPrimary,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
