/*
 * Plots a series of values as a line chart on a Compose DrawScope, with a faint baseline, an
 * optional dashed second series and up to three x-axis labels. Both series and the labels place
 * points through chartPointOffset with the same xStep, chartHeight and maxValue, so the lines and
 * labels share one scale. The dashed series is drawn only when its length equals the main series'.
 * Labels go through the platform canvas with an android Paint, while the lines use Compose
 * drawing.
 */
package app.ui.compose2

import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import app.calllog.TrendPoint
import app.kotlin.builtins.chartPointOffset

class TrendChart(
    private val points: List<TrendPoint>,
    private val gridColor: Color,
    private val lineColor: Color,
    private val dashedPoints: List<TrendPoint>,
    private val dashedColor: Color,
    private val labelColor: Color,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // maxOf below throws on an empty list, so nothing is drawn without points.
        if (!points.isNotEmpty()) {
            return
        }
        // The scale handed to chartPointOffset is never below 1.0; a series peaking at 0.4 is
        // passed as 1.0.
        val maxValue = points.maxOf { point -> point.value }.coerceAtLeast(1.0).toFloat()
        val padding = 8f
        val topPadding = 12f
        val bottomPadding = 28f
        // Horizontal padding applies to both sides: a width of 316 leaves chartWidth 300.
        val chartWidth = drawScope.size.width - padding * 2f
        val chartHeight = drawScope.size.height - topPadding - bottomPadding
        // Gap between neighbouring points: 4 points over 300 gives 100. A single point gets 0
        // rather than a division by zero.
        val xStep = if (points.size > 1) chartWidth / (points.size - 1).toFloat() else 0.0f
        // Baseline under the plot area
        drawScope.drawLine(
            color = gridColor.copy(alpha = 0.4f),
            start = Offset(padding, topPadding + chartHeight),
            end = Offset(padding + chartWidth, topPadding + chartHeight),
            strokeWidth = 1f,
        )
        val path = Path()
        points.forEachIndexed { index, point ->
            val pointOffset: Offset = chartPointOffset(xStep, chartHeight, maxValue, index, point.value)
            // The first point starts the path and each later one extends it.
            if (index == 0) {
                path.moveTo(pointOffset.x, pointOffset.y)
            } else {
                path.lineTo(pointOffset.x, pointOffset.y)
            }
        }
        drawScope.drawPath(path, lineColor, style = Stroke(width = 4f))
        // When the lengths differ, including an empty dashedPoints, no dashed line is drawn; an
        // equal length lets each index reuse the main series' x position.
        if (dashedPoints.size == points.size) {
            val dashedPath = Path()
            dashedPoints.forEachIndexed { index, point ->
                val chartPointOffset2: Offset = chartPointOffset(xStep, chartHeight, maxValue, index, point.value)
                if (index == 0) {
                    dashedPath.moveTo(chartPointOffset2.x, chartPointOffset2.y)
                } else {
                    dashedPath.lineTo(chartPointOffset2.x, chartPointOffset2.y)
                }
            }
            // The dash pattern is 8px drawn, then 8px skipped, starting at phase 0.
            val dashed = PathEffect.dashPathEffect(floatArrayOf(8f, 8f), 0.0f)
            drawScope.drawPath(
                dashedPath,
                dashedColor,
                style = Stroke(width = 3f, pathEffect = dashed),
            )
        }
        // First, middle and last point get an x-axis label
        val labels = listOf(0, points.size / 2, points.size - 1).distinct().filter { index ->
            index in points.indices
        }
        drawScope.drawContext.canvas.nativeCanvas.apply {
            val element: Paint = Paint().apply {
                // Paint needs integer ARGB, so each 0..1 channel is scaled to 0..255.
                color = android.graphics.Color.argb(
                    (labelColor.alpha * 255).toInt(),
                    (labelColor.red * 255).toInt(),
                    (labelColor.green * 255).toInt(),
                    (labelColor.blue * 255).toInt(),
                )
                textSize = 26f
                isAntiAlias = true
            }
            // The index list collapses on short series: 1 point gives [0], 2 give [0, 1], and 5
            // give [0, 2, 4].
            labels.forEach { index: Int ->
                val chartPointOffset3: Offset =
                    chartPointOffset(xStep, chartHeight, maxValue, index, points[index].value)
                val label = points[index].label
                // The label is centred on its point's x, then clamped so it never starts left of 0
                // or runs past the right edge; the baseline sits 4px above the bottom.
                this.drawText(
                    label,
                    (chartPointOffset3.x - element.measureText(label) / 2f).coerceIn(
                        0.0f,
                        drawScope.size.width - element.measureText(label)
                    ),
                    drawScope.size.height - 4f,
                    element
                )
            }
        }
    }
}
