/*
 * Text span that applies a size and a shader to the paint each time the text is drawn. The shader
 * comes from a derived state, so it is recomputed only when the states it reads change.
 */
package app.ui.style

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import common.IndexedLambda
import geometry.PackedSize
import graphics.BrushSpec
import spans.ShaderHelper

class BrushShaderSpan(
    val brush: BrushSpec,
    val size: Float
) : CharacterStyle(), UpdateAppearance {

    val colorState: MutableState<PackedSize> =
        mutableStateOf(PackedSize(9205357640488583168L))

    // Reactive shader state
    val shaderState: State<Any?> = derivedStateOf(IndexedLambda(this, 17))

    override fun updateDrawState(paint: TextPaint) {
        ShaderHelper.applySize(paint, size)

        val composeShader = shaderState.value
        // A null value clears any shader on the paint.
        paint.shader = composeShader as Shader?
    }
}
