/*
 * Holds the latest bulk-save state in a StateFlow that starts idle; emit replaces it, and
 * collectors see only the newest value.
 */
package app.call.score

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * App-wide bus of bulk-save progress (the inquiries screen's bulk progress bus): the bulk saver
 * emits, the inquiries view model shows [flow] in its progress dialog.
 */
class CallSorter {
    private val state = MutableStateFlow<BulkSaveState>(BulkSaveIdle)

    val flow: StateFlow<BulkSaveState> = state.asStateFlow()

    fun emit(update: BulkSaveState) {
        state.value = update
    }
}
