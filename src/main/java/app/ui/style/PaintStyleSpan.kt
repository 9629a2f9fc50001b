package app.ui.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import canvas.CallWriteCallable
import canvas.SetArchivedCallable
import canvas.SetBookmarkedCallable
import graphics.StatsDaoHolder

/**
 * Span that copies the fill or stroke settings of its style onto the text paint each time the text
 * is drawn.
 */
class PaintStyleSpan(
    val style: CallWriteCallable
) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(paint: TextPaint?) {
        if (paint == null) return

        // A style matching neither branch leaves the paint's style untouched.
        when (style) {
            SetBookmarkedCallable -> paint.style = Paint.Style.FILL

            is SetArchivedCallable -> {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = style.width
                paint.strokeMiter = style.miter

                val d = style.join
                // A join value matching none of the three checks falls back to MITER.
                paint.strokeJoin = when {
                    StatsDaoHolder.isJoin(d, 0) -> Paint.Join.MITER
                    StatsDaoHolder.isJoin(d, 1) -> Paint.Join.ROUND
                    StatsDaoHolder.isJoin(d, 2) -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }

                val c = style.cap
                // A cap value matching none of the three checks falls back to BUTT.
                paint.strokeCap = when {
                    StatsDaoHolder.isCap(c, 0) -> Paint.Cap.BUTT
                    StatsDaoHolder.isCap(c, 1) -> Paint.Cap.ROUND
                    StatsDaoHolder.isCap(c, 2) -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }

                // A null effect clears any path effect the paint already carried.
                paint.pathEffect = style.effect?.pathEffect
            }
        }
    }
}
