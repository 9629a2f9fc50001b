/*
 * Draws a proportional stacked bar. BreakdownBar checks the total first. It then lays out one
 * weighted box per positive count, always in the order incoming, outgoing, missed, inside a row
 * clipped to rounded corners.
 */
package charts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.NeoColors

/** Charts of the weekly digest. */
object ActionRowRenderer {

    /**
     * One horizontal bar split into incoming, outgoing and missed parts, each as wide as its share
     * of the three counts; nothing is drawn when all three are 0.
     */
    @Composable
    fun BreakdownBar(incoming: Int, outgoing: Int, missed: Int) {
        // This also covers negative totals. A single negative count among positive ones still
        // reaches Part, which draws nothing for it.
        if (incoming + outgoing + missed <= 0) return
        Row(
            modifier = Modifier.fillMaxWidth().height(8.dp).clip(RoundedCornerShape(4.dp)),
        ) {
            Part(incoming, NeoColors.incoming)
            Part(outgoing, NeoColors.outgoing)
            Part(missed, NeoColors.missed)
        }
    }

    @Composable
    private fun androidx.compose.foundation.layout.RowScope.Part(count: Int, color: Color) {
        // Zero and negative counts are skipped because a weight must be positive; weight throws
        // otherwise.
        if (count > 0) {
            // The weight equals the count, so widths are proportional. Example: counts of 3, 1 and
            // 0 give 75% incoming, 25% outgoing and no missed part.
            Box(Modifier.weight(count.toFloat()).fillMaxHeight().background(color))
        }
    }
}
