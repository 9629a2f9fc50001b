/*
 * Base for drawable content whose draw passes alpha and color-filter changes to the subclass hooks
 * only when they differ from the cached values. It also records the scope's layout direction and
 * shrinks the canvas to the requested size. It then calls onDraw and undoes the inset afterwards.
 */
package j0

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.graphics.Paint

abstract class Painter {
    var a_3: Paint? = null
    var colorFilter: ColorFilter? = null
    var alpha: Float = 1.0f
    var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    abstract val intrinsicSize: Size

    abstract fun a(alpha: Float)

    abstract fun applyColorFilter(df: ColorFilter?)

    abstract fun onDraw(drawScope: DrawScope)

    /**
     * The right and bottom insets shrink the drawing area to size, anchored top-left. For example,
     * a 100x80 canvas and a 60x50 size give insets of 40 and 30.
     */
    fun draw(drawScope: DrawScope, size: Size, alpha: Float, df: ColorFilter?) {
        if (this.alpha != alpha) {
            a(alpha)
            this.alpha = alpha
        }

        if (colorFilter != df) {
            applyColorFilter(df)
            colorFilter = df
        }

        val drawScopeLayoutDirection = drawScope.layoutDirection
        if (layoutDirection != drawScopeLayoutDirection) {
            layoutDirection = drawScopeLayoutDirection
        }

        val canvasWidth = drawScope.drawContext.size.width

        val translateX = canvasWidth - size.width
        val translateY = drawScope.drawContext.size.height - size.height
        drawScope.drawContext.transform.inset(0.0f, 0.0f, translateX, translateY)

        try {
            // Drawing is skipped when alpha is zero or below, or when size has no area. The
            // finally block still removes the inset on that path and when onDraw throws.
            if (alpha > 0.0f && size.width > 0.0f && size.height > 0.0f) {
                onDraw(drawScope)
            }
        } finally {
            // Restore the canvas to its original state.
            drawScope.drawContext.transform.inset(-0.0f, -0.0f, -translateX, -translateY)
        }
    }
}
