/*
 * Renders one home metric as a card holding a horizontally centred column: emoji, bold value in
 * the given colour, then a small secondary-colour label. The caller sets the card's size and
 * placement through modifier, while the inner padding is fixed at 8dp.
 */
package app.ui.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.NeoTextColors

/** One tile of the home "Today" card: [emoji], the [value] in [color], and its [label]. */
@Composable
fun MetricTile(emoji: String, value: Int, label: String, color: Color, modifier: Modifier) {
    Card(modifier = modifier) {
        Column(modifier = Modifier.padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(emoji, style = MaterialTheme.typography.titleMedium)
            // The Int is shown through string templating, so 1234 prints as "1234" with no
            // grouping separators.
            Text("$value", color = color, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
            Text(label, color = NeoTextColors.secondary, style = MaterialTheme.typography.labelSmall)
        }
    }
}
