/*
 * Gives the filter sheet's Reset button a no-argument callback that replaces the draft filter with
 * a fresh FilterState.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import com.seldeTia.app.domain.model.FilterState

/** The filter sheet's "Reset" ([kind] 29): puts the draft filter in [state] back to the unfiltered default. */
class MutableStateLambda(private val kind: Int, private val state: MutableState<*>) : () -> Unit {
    /**
     * The cast assumes state holds a FilterState; writing a new value recomposes everything that
     * reads it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<FilterState>).value = FilterState()
    }
}
