/*
 * Re-runs L.U_2.a with the values captured at construction, for when Compose restarts this scope.
 * The composer comes from the caller, while the changed flags come from the captured low and high
 * words.
 */
package app.textfield

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags

class TextFieldRecomposeLambda(
    val value: L0.B_2,
    val onTextChange: Function1<*, *>,
    val modifier: X.q_2,
    val style: F0.K_2,
    val delegate: L0.K_2,
    val onLayout: Function1<*, *>,
    val scroller: C.k_2,
    val focusRequester: e0.q_2,
    val isEnabled: Boolean,
    val changedFlags: Int,
    val changedFlags1: Int,
    val interactionSource: L0.n_2,
    val colors: L.g0_2,
    val singleLine: Boolean,
    val readOnlyFlag: Boolean,
    val decorationBox: (ComposableLambda, Composer, Int) -> Unit,
    val changedLow: Int,
    val changedHigh: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is not used. Instead, the captured low flags get bit 1 set and both
        // words pass through updateChangedFlags before the call.
        val updatedLow = updateChangedFlags(changedLow or 1)
        val updatedHigh = updateChangedFlags(changedHigh)
        L.U_2.a(
            value,
            onTextChange,
            modifier,
            style,
            delegate,
            onLayout,
            scroller,
            focusRequester,
            isEnabled,
            changedFlags,
            changedFlags1,
            interactionSource,
            colors,
            singleLine,
            readOnlyFlag,
            decorationBox,
            composer,
            updatedLow,
            updatedHigh
        )
    }
}
