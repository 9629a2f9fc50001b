/*
 * Draws a day-by-hour heat map on a Compose DrawScope: a grid of 7 rows by 24 columns whose cells
 * are tinted between two colours by count. Row labels run down the left and hour marks along the
 * bottom. The instance is itself the draw function, so it can be passed wherever a (DrawScope) ->
 * Unit is expected.
 */
package app.ui.compose2

import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.nativeCanvas
import app.calllog.HeatCell

class HeatmapChart(
    private val cells: List<HeatCell>,
    private val rowLabels: List<String>,
    private val labelColor: Color,
    private val lowColor: Color,
    private val highColor: Color,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // Returning here matters because maxOf below throws on an empty list.
        if (!cells.isNotEmpty()) {
            return
        }
        // Keeps the divisor at least 1, so when every count is 0 all cells get lowColor instead of
        // dividing by zero.
        val maxValue = cells.maxOf { cell -> cell.count }.coerceAtLeast(1)
        val leftPadding = 56f
        val bottomPadding = 24f
        val chartWidth = drawScope.size.width - leftPadding
        val chartHeight = drawScope.size.height - bottomPadding
        // 24 hour columns share the width left after the label gutter; a width of 536 gives
        // chartWidth 480 and cellWidth 20.
        val cellWidth = chartWidth / 24f
        val cellHeight = chartHeight / 7f
        drawScope.drawContext.canvas.nativeCanvas.apply {
            val element: Paint = Paint().apply {
                // The platform Paint needs integer ARGB, so each 0..1 float channel is scaled to
                // 0..255.
                color = android.graphics.Color.argb(
                    (labelColor.alpha * 255).toInt(),
                    (labelColor.red * 255).toInt(),
                    (labelColor.green * 255).toInt(),
                    (labelColor.blue * 255).toInt(),
                )
                textSize = 22f
                isAntiAlias = true
            }
            // The text baseline sits 65% of the way down each row.
            rowLabels.forEachIndexed { index, label ->
                this.drawText(
                    label,
                    4f,
                    index * cellHeight + cellHeight * 0.65f,
                    element
                )
            }
            // Each label starts at the left edge of its hour's column; with cellWidth 20, hour 12
            // starts at x = 296.
            listOf(0, 6, 12, 18).forEach { hour ->
                this.drawText(
                    hour.toString(),
                    leftPadding + hour * cellWidth,
                    drawScope.size.height - 4f,
                    element
                )
            }
        }
        // Cell colour scales with its count relative to the busiest cell
        cells.forEach { cell ->
            val fraction = cell.count.toFloat() / maxValue.toFloat()
            // A 1px inset on every side leaves a 2px gap between neighbours; a count of 5 against
            // a maximum of 10 gives fraction 0.5, the midpoint between the two colours.
            drawScope.drawRect(
                color = lerp(lowColor, highColor, fraction),
                topLeft = Offset(
                    leftPadding + cell.hour * cellWidth + 1f,
                    cell.day * cellHeight + 1f,
                ),
                size = Size(cellWidth - 2f, cellHeight - 2f),
            )
        }
    }
}
