/*
 * A click whose meaning depends on kind. first and second are cast only when it is invoked, and
 * any kind other than 0 or 1 throws IllegalStateException.
 */
package app.templates

import app.calllog.MessageTemplate
import app.ui.screens.TagPickerState

/**
 * Click of a list row: kind 0 deletes the user template [second] through the templates view model
 * [first]; kind 1 passes the row's item [second] to the callback [first].
 */
class SelectAction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> (first as TagPickerState).delete((second as MessageTemplate).id)
            1 -> (first as (Any?) -> Any?).invoke(second)
            else -> error("SelectAction kind $kind is not a click kind")
        }
    }
}
