/*
 * Hands the value the state holds at the moment of the click to the callback, so the latest draft
 * is used.
 */
package app.calls

import androidx.compose.runtime.MutableState

/** The filter sheet's "Save preset" ([kind] 4) and "Apply" (5): hands the draft filter in [state] to [callback]. */
class FilterCallbackAction(
    private val callback: Function1<*, *>,
    private val state: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as (Any?) -> Any?)(state.value)
    }
}
