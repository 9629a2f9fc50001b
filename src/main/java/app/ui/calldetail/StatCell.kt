/*
 * Draws one stat as a centred column: the value in bold title style and the primary text colour,
 * with the smaller label in the secondary colour beneath it.
 */
package app.ui.calldetail

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import theme.NeoTextColors

/** One figure of the call detail stats card: the [value] over its [label]. */
@Composable
fun StatCell(label: String, value: String) {
    // Centring keeps the label under the value whatever their widths.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, color = NeoTextColors.primary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        Text(label, color = NeoTextColors.secondary, style = MaterialTheme.typography.labelSmall)
    }
}
