/*
 * Draws the daily volume and its moving average on one full-width Canvas, handing the drawing to
 * TrendChart along with theme colours.
 */
@file:JvmName("AppHelpers")
@file:JvmMultifileClass

package app.kotlin.builtins

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calllog.TrendPoint
import app.ui.compose2.TrendChart
import theme.NeoColors

/**
 * Daily call volume as a line chart ([days]) with the moving average dashed over it
 * ([movingAverage]); [height] in dp, 0 for the default 180 dp.
 */
@Composable
fun DailyVolumeChart(days: List<TrendPoint>, movingAverage: List<TrendPoint>, modifier: Modifier?, height: Float) {
    // A positive height is used as dp and anything else falls back to the default; for example, 0
    // gives 180 dp and 120 gives 120 dp.
    Canvas(
        modifier = (modifier ?: Modifier).fillMaxWidth().height(if (height > 0f) height.dp else 180.dp),
        onDraw = TrendChart(days, NeoColors.outline, NeoColors.accent, movingAverage, NeoColors.warning, NeoColors.textSecondary),
    )
}
