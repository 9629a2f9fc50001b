package app.calls

/** Action on a call row, chosen by [kind]. */
class CallRowClickHandler(
    val viewModel: CallsViewModel,
    val kind: Int,
) : (CallRow) -> Unit {
    /**
     * Kind 0 replaces any existing selection with this row, while any other kind adds or removes
     * the row without touching the rest.
     */
    override fun invoke(row: CallRow) {
        when (kind) {
            0 -> { viewModel.clearSelection(); viewModel.select(row.call.systemId) }
            else -> viewModel.toggleSelection(row.call.systemId)
        }
    }
}
