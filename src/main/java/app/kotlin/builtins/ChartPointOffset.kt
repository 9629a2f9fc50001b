@file:JvmName("AppHelpers")
@file:JvmMultifileClass

package app.kotlin.builtins

import androidx.compose.ui.geometry.Offset

/**
 * Where point [index] with [value] sits in the trend chart: [xStep] apart from the 8 px left
 * padding, and scaled against [maxValue] upwards from the bottom of the [chartHeight] plot area,
 * which starts 12 px from the top.
 */
fun chartPointOffset(xStep: Float, chartHeight: Float, maxValue: Float, index: Int, value: Double): Offset =
    Offset(8f + index * xStep, 12f + chartHeight - (value.toFloat() / maxValue) * chartHeight)
