/*
 * Lets the picker's Apply button be passed as a plain no-argument callback that reads the
 * selection only when pressed, so the latest chosen ids are the ones applied.
 */
package app.navigation

import androidx.compose.runtime.MutableState

/** The tag picker's "Apply" ([kind] 12): hands the selected tag ids in [selection] to [onApply], then closes the sheet. */
class DefaultsFactory(
    private val onApply: Function1<*, *>,
    private val onDismiss: Function0<*>,
    private val selection: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onApply as (Any?) -> Any?)(selection.value)
        // Runs after onApply, so the selection is handed over before the sheet closes.
        onDismiss()
    }
}
