package app.actions

import app.actions.CallDetailViewModel as CallDataRepository

class ClearFollowUp(
    private val repositories: CallDataRepository,
) {
    suspend operator fun invoke() {
        // Only the first pending follow-up in history order is cleared. With none pending, this
        // returns without reporting anything.
        val pending =
            repositories.uiState.value.history.firstOrNull {
                it.followUpAt != null && it.followUpDoneAt == null
            } ?: return
        runCatching { repositories.scoreCalculator.clearFollowUp(pending.systemId) }
            .onFailure {
                repositories.errors.value = "We couldn't clear the follow-up."
            }
    }
}
