/*
 * Clears the first pending follow-up in the history and shows error text if that fails.
 */
package app.actions


class ClearFollowUp(
    private val viewModel: CallDetailViewModel,
) {
    suspend operator fun invoke() {
        val pending =
            viewModel.uiState.value.history.firstOrNull {
                // A follow-up is pending when its time is set and its done time is not; if none
                // matches, the action returns silently.
                it.followUpAt != null && it.followUpDoneAt == null
            } ?: return
        runCatching { viewModel.scoreCalculator.clearFollowUp(pending.systemId) }
            .onFailure {
                viewModel.errors.value = "We couldn't clear the follow-up."
            }
    }
}
