package app.actions

import app.actions.CallDetailViewModel as CallDataRepository
import app.calllog.ContactMeta
import logging.AppLog as ErrorReporterHolder

class LoadSummary(
    private val repositories: CallDataRepository,
    private val summary: ContactMeta,
    private val state: CallDetailUiState,
) {
    suspend operator fun invoke() {
        runCatching {
            val hasPendingFollowUp = state.followUpAt != null
            // The tag match ignores case, so "Customer" also counts.
            val hasCustomerTag = state.tags.any { it.name.equals("customer", true) }
            repositories.leadScoreCalculator.calculateScore(summary, hasPendingFollowUp, hasCustomerTag)
        }.onSuccess { result ->
            repositories.summaryState.value = result
        }.onFailure {
            // On failure summaryState keeps its previous value and only a debug log is written.
            // The user sees no message.
            ErrorReporterHolder.reporter.logDebug()
        }
    }
}
