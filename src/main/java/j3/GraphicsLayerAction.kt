/*
 * Sets a graphics layer's alpha and shifts it down by fraction times 80 pixels, so 0.5 gives 40.
 */
package j3

import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerAction(
    val alpha: Float,
    val fraction: Float
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.alpha = alpha
        val translationYAmount = fraction * 80f
        graphicsLayer.translationY = translationYAmount
    }
}
