/*
 * Toggles one SIM slot in a draft FilterState held in Compose state; for example, slot 1 on {0, 1}
 * leaves {0}, and on {0} gives {0, 1}.
 */
package app.backup

import androidx.compose.runtime.MutableState
import com.seldeTia.app.domain.model.FilterState

/** SIM chip click of the calls filter sheet: toggles SIM [slot] in the draft [FilterState]'s `simSlots`. */
class ToggleLambda(
    private val slot: Int,
    private val filter: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        val state = filter.value as FilterState
        val slots = state.simSlots
        filter.value = state.copy(simSlots = if (slot in slots) slots - slot else slots + slot)
    }
}
