/*
 * Placement step for a three-slot bar: a start item at the left edge, an end item at the right
 * edge, and a center item positioned by the given horizontal and vertical arrangements. It is used
 * as a placement lambda and invoked with a PlacementScope. It only computes offsets from
 * placeables measured beforehand, constraints.maxWidth, and containerWidth, which serves as the
 * vertical extent for centering.
 */
package app.db.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

class ThreeItemPlacement(
    private val startPlaceable: Placeable,
    private val containerWidth: Int,
    private val centerPlaceable: Placeable,
    private val horizontalAlignment: Arrangement.Horizontal,
    private val constraints: Constraints,
    private val endPlaceable: Placeable,
    private val density: Density,
    private val verticalAlignment: Arrangement.Vertical,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // The start item sits at x 0, centered vertically within containerWidth.
            startPlaceable.placeRelative(0, (containerWidth - startPlaceable.height) / 2)
            // Arrangement.End puts the center item flush against the end item. Any arrangement
            // other than End or Center uses TitleInset in pixels, raised to at least the start
            // item's width.
            val startOffset = when (horizontalAlignment) {
                Arrangement.End -> constraints.maxWidth - centerPlaceable.width - endPlaceable.width
                Arrangement.Center -> {
                    // Keep the centered item clear of the start and end items.
                    val centered = (constraints.maxWidth - centerPlaceable.width) / 2
                    when {
                        // This evaluates to startPlaceable.width: with maxWidth 300, center 100
                        // and start 120, centered is 100, so the item moves right to 120.
                        centered < startPlaceable.width -> centered + startPlaceable.width - centered
                        // If the item would overrun the end item, it shifts left so it ends
                        // exactly at maxWidth minus the end item's width.
                        centered + centerPlaceable.width > constraints.maxWidth - endPlaceable.width ->
                            centered + (constraints.maxWidth - endPlaceable.width - (centered + centerPlaceable.width))
                        else -> centered
                    }
                }
                else -> with(density) { TitleInset.roundToPx() }.coerceAtLeast(startPlaceable.width)
            }
            val topOffset = when (verticalAlignment) {
                Arrangement.Center -> (containerWidth - centerPlaceable.height) / 2
                Arrangement.Bottom -> containerWidth - centerPlaceable.height
                else -> 0
            }
            centerPlaceable.placeRelative(startOffset, topOffset)
            // The end item is flush right and vertically centered within containerWidth.
            endPlaceable.placeRelative(constraints.maxWidth - endPlaceable.width, (containerWidth - endPlaceable.height) / 2)
        }
    }
}
