/*
 * Dispatches a flat row action to the view model; any kind other than 0, such as 1, toggles the
 * bookmark.
 */
package app.calls

/** A flat call row's long press ([kind] 0: selects or unselects [row]) and bookmark toggle (1). */
class TagFlowMapper(
    private val viewModel: CallsViewModel,
    private val row: CallRow,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.toggleSelection(row.call.systemId)
            else -> viewModel.toggleBookmark(row.call)
        }
    }
}
