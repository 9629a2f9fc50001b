/*
 * Draws a lead score as an 8 dp circle coloured by band, optionally followed by the number in
 * small secondary text.
 */
@file:JvmName("AppHelpers")
@file:JvmMultifileClass

package app.kotlin.builtins

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.NeoColors

/** A lead score as a coloured dot (high, medium, low band) and, with [showValue], its value. */
@Composable
fun ScoreBadge(
    score: Int,
    modifier: Modifier = Modifier,
    showValue: Boolean = true,
) {
    // Out-of-range scores are clamped first, so 150 shows as 100 and -5 shows as 0.
    val clamped = score.coerceIn(0, 100)
    // The bands are 67–100 high, 34–66 medium and 0–33 low.
    val color = if (clamped >= 67) {
        NeoColors.ScoreHigh
    } else if (clamped >= 34) {
        NeoColors.ScoreMedium
    } else {
        NeoColors.ScoreLow
    }
    // The dot and the label are centred vertically against each other.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(8.dp).background(color, CircleShape))
        // With showValue false, only the dot is drawn and the 4 dp gap is left out too.
        if (showValue) {
            Spacer(Modifier.width(4.dp))
            // The clamped value is printed, so the number always matches the band of the dot; for
            // example, a score of 150 reads 100.
            Text(
                clamped.toString(),
                color = NeoColors.TextSecondary,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

