/*
 * Runs as a composable body that wraps the text field's inner content and passes it to the
 * decorator. When Compose reports nothing changed and may skip, the whole group is skipped.
 * Otherwise every stored constructor value is passed unchanged into L.z_2, and the result is
 * wrapped with rememberComposableLambda. Trace events bracket the work only while a trace is
 * active.
 */
package app.textfield

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

class CoreTextFieldContent(
    val decorator: (ComposableLambda, Composer, Int) -> Unit,
    val textState: L.i0_2,
    val textStyle: F0.K_2,
    val minLines: Int,
    val maxLines: Int,
    val offsetMapping: L.L0_2,
    val textFieldValue: L0.B_2,
    val textDelegate: L0.K_2,
    val textBrush: X.q_2,
    val selectionBrush: X.q_2,
    val cursorBrush: X.q_2,
    val highlightBrush: X.q_2,
    val scrollState: I.c_2,
    val keyboardActions: P.M_2,
    val readOnly: Boolean,
    val enabled: Boolean,
    val onValueChange: Function1<*, *>,
    val imeOptions: L0.t_2,
    val density: R0.b_2
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // A low-two-bits value of 2, together with a skipping composer, lets the group be skipped,
        // so the decorator is not called again.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -374338080, changed, -1,
                    "androidx.compose.foundation.text.CoreTextField.<anonymous> (CoreTextField.kt:695)"
                )
            }
            // rememberComposableLambda keeps one lambda instance per key across recompositions and
            // updates the body it runs.
            val content = rememberComposableLambda(
                2032502107, true, L.z_2(
                    textState,
                    textStyle,
                    minLines,
                    maxLines,
                    offsetMapping,
                    textFieldValue,
                    textDelegate,
                    textBrush,
                    selectionBrush,
                    cursorBrush,
                    highlightBrush,
                    scrollState,
                    keyboardActions,
                    readOnly,
                    enabled,
                    onValueChange,
                    imeOptions,
                    density
                ), composer, 54
            )
            // The decorator receives the content and decides where to place it, so the decorator
            // must invoke content for the field to appear.
            decorator.invoke(content, composer, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
