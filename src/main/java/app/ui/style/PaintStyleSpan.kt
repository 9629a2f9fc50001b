/*
 * Maps a Compose DrawStyle onto an Android TextPaint when the text is drawn. Fill switches the
 * paint to filling; a Stroke switches it to stroking and copies width, miter, join, cap and path
 * effect.
 */
package app.ui.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.Fill

class PaintStyleSpan(
    val style: DrawStyle
) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(paint: TextPaint?) {
        if (paint == null) return

        // A DrawStyle that is neither Fill nor a Stroke leaves the paint unchanged.
        when (style) {
            Fill -> paint.style = Paint.Style.FILL

            is Stroke -> {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = style.width
                paint.strokeMiter = style.miter

                val d = style.join
                // Join values other than the three known ones fall back to MITER; the cap mapping
                // below falls back to BUTT the same way.
                paint.strokeJoin = when {
                    d == StrokeJoin.Miter -> Paint.Join.MITER
                    d == StrokeJoin.Round -> Paint.Join.ROUND
                    d == StrokeJoin.Bevel -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }

                val c = style.cap
                paint.strokeCap = when {
                    c == StrokeCap.Butt -> Paint.Cap.BUTT
                    c == StrokeCap.Round -> Paint.Cap.ROUND
                    c == StrokeCap.Square -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }

                // A Stroke without a path effect sets null, clearing any effect left on the paint.
                paint.pathEffect = style.pathEffect?.asAndroidPathEffect()
            }
        }
    }
}
