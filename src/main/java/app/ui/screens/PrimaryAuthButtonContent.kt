/*
 * Draws a button's content as a centered row with the label text. When hasLeadingIcon is true, a
 * small progress spinner and an 8dp gap come before the label.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun PrimaryAuthButtonContent(hasLeadingIcon: Boolean, label: String) {
    // The positional arguments are modifier, horizontal arrangement and vertical alignment, so the
    // content sits centered both ways.
    Row(
        Modifier,
        Arrangement.Center,
        Alignment.CenterVertically
    ) {
        if (hasLeadingIcon) {
            // The arguments are size, color and a 2dp stroke width; onPrimary draws the spinner in
            // the theme's color for content on primary.
            CircularProgressIndicator(
                Modifier.size(16.dp),
                MaterialTheme.colorScheme.onPrimary,
                2.dp
            )
            Spacer(Modifier.width(8.dp))
        }
        Text(label)
    }
}
