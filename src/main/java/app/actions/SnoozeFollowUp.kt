package app.actions

import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class SnoozeFollowUp(
    private val viewModel: CallDetailViewModel,
    private val delayMillis: Long = 24 * 60 * 60 * 1000L,
) {
    suspend operator fun invoke() {
        val pending =
            viewModel.uiState.value.history.firstOrNull {
                it.followUpAt != null && it.followUpDoneAt == null
            } ?: return
        // One day (24 * 60 * 60 * 1000 = 86,400,000 ms) unless the caller gives another delay. The
        // delay counts from the device clock.
        val until = System.currentTimeMillis() + delayMillis
        val zone = TimeZone.currentSystemDefault()
        runCatching {
            // Through the follow-up use case, as setting one goes: the follow-up keeps its note and
            // stays not done, and its reminder alarm moves to the new time.
            viewModel.scoreCalculator.scheduleFollowUp(
                pending.systemId, viewModel.normalizedNumber,
                Instant.fromEpochMilliseconds(until).toLocalDateTime(zone), zone, null,
            )
        }.onFailure {
            viewModel.errors.value = "We couldn't snooze the follow-up."
        }
    }
}
