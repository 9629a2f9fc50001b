/*
 * Toggles the bookmark on the first call in the screen's shown history; any thrown failure becomes
 * an error message.
 */
package app.actions

internal class ReportFailureAction(
    private val viewModel: CallDetailViewModel,
    private val number: String,
) {
    suspend operator fun invoke() {
        // Returns quietly when the history is empty.
        val latest = viewModel.uiState.value.history.firstOrNull() ?: return
        try {
            viewModel.callRepo.toggleBookmark(latest.systemId, number)
        } catch (_: Throwable) {
            viewModel.errorState.value = "We couldn't update the bookmark."
        }
    }
}
