/*
 * Draws one onboarding feature row: a 28 dp tinted icon, a 16 dp gap, and then the title above the
 * description in the app's primary and secondary text colours.
 */
package app.onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import theme.NeoColors

/** One feature of the onboarding features page: a tinted icon, its title and a line about it. */
@Composable
fun FeatureRowContent(icon: ImageVector, tint: Color, title: String, description: String) {
    // The icon is centred vertically against the two-line text column, so it stays level with the
    // middle of the text when the description wraps.
    Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // contentDescription is null, so accessibility services skip the icon and read only the
        // title and description.
        Icon(icon, contentDescription = null, tint = tint, modifier = Modifier.size(28.dp))
        Spacer(Modifier.width(16.dp))
        Column {
            Text(title, color = NeoColors.textPrimary, style = MaterialTheme.typography.titleSmall)
            Text(description, color = NeoColors.textSecondary, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
