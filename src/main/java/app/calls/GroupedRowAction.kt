/*
 * Runs a grouped row's action on the view model, always through the group's newest call.
 */
package app.calls

/**
 * A grouped (by number) call row's long press ([kind] 0: selects or unselects the group's newest
 * call) and bookmark toggle (1), on [group]'s newest call.
 */
class GroupedRowAction(
    private val viewModel: CallsViewModel,
    private val group: LoadContactsCoroutine,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Only the newest call's id enters the selection, so a group of five calls adds one
            // id.
            0 -> viewModel.toggleSelection(group.call.systemId)
            else -> viewModel.toggleBookmark(group.call)
        }
    }
}
