/*
 * Computes a lead score for a contact and publishes it to the view model's summary state; failures
 * are only logged.
 */
package app.actions

import app.calllog.ContactMeta
import logging.AppLog as ErrorReporterHolder

class LoadSummary(
    private val viewModel: CallDetailViewModel,
    private val summary: ContactMeta,
    private val state: CallDetailUiState,
) {
    suspend operator fun invoke() {
        runCatching {
            val hasPendingFollowUp = state.followUpAt != null
            // The tag name is matched ignoring case, so "Customer" and "CUSTOMER" both count.
            val hasCustomerTag = state.tags.any { it.name.equals("customer", true) }
            viewModel.leadScoreCalculator.calculateScore(summary, hasPendingFollowUp, hasCustomerTag)
        }.onSuccess { result ->
            viewModel.summaryState.value = result
        }.onFailure {
            ErrorReporterHolder.reporter.logDebug()
        }
    }
}
