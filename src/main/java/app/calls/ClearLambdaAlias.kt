/*
 * Flips one boolean flag of the draft filter and writes a new copy back into the state.
 */
package app.calls

import androidx.compose.runtime.MutableState
import com.seldeTia.app.domain.model.FilterState

/**
 * Status chip click of the calls filter sheet (draft [FilterState] in [filter]): flips the flag
 * chosen by [index]: 0 bookmarked only, 1 with follow-up, 2 unsaved only, 3 saved only.
 */
class ClearLambdaAlias(
    private val index: Int,
    private val filter: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        // The state must hold a FilterState; anything else throws ClassCastException.
        val state = filter.value as FilterState
        // Any index other than 0, 1 or 2, for example 7, flips savedOnly.
        filter.value = when (index) {
            0 -> state.copy(bookmarkedOnly = !state.bookmarkedOnly)
            1 -> state.copy(withFollowUp = !state.withFollowUp)
            2 -> state.copy(unsavedOnly = !state.unsavedOnly)
            else -> state.copy(savedOnly = !state.savedOnly)
        }
    }
}
