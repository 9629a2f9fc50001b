/*
 * Applies one filter-sheet chip click to the draft filter held in a shared MutableState by
 * replacing it with an updated FilterState copy.
 */
package app.ui.actions

import androidx.compose.runtime.MutableState
import app.calllog.CallFilterType
import app.calllog.SortOrder
import com.seldeTia.app.domain.model.FilterState

/**
 * Chip click of the calls filter sheet (draft [FilterState] in [filter]): [kind] 13 toggles the
 * call type [value] (a [CallFilterType], kept as its code in `callTypes`), 15 makes the
 * [SortOrder] [value] the sort order.
 */
class ActionLambda(
    private val kind: Int,
    private val value: Any,
    private val filter: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        val state = filter.value as FilterState
        // Kind 13 toggles the type code: with callTypes {1, 3}, code 3 leaves {1} and code 2 gives
        // {1, 2, 3}. Any kind other than 13 sets the sort order.
        filter.value = when (kind) {
            13 -> {
                val code = (value as CallFilterType).code
                val types = state.callTypes
                state.copy(callTypes = if (code in types) types - code else types + code)
            }
            else -> state.copy(sortOrder = value as SortOrder)
        }
    }
}
