/*
 * Decides what a flat row tap does from the selection state captured with it.
 */
package app.calls

/**
 * A flat call row's tap: while calls are selected (bulk mode in [state]) it selects or unselects
 * [row], otherwise it hands [row] to [onOpen] (open the number's detail).
 */
class FlowCollector(
    private val state: CallsUiState,
    private val viewModel: CallsViewModel,
    private val row: CallRow,
    private val onOpen: Function1<*, *>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // state is the snapshot taken when the action was built, so the mode checked is the one
        // the row was drawn in.
        if (state.bulkMode) viewModel.toggleSelection(row.call.systemId) else (onOpen as (CallRow) -> Unit)(row)
    }
}
