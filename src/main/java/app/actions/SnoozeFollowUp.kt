package app.actions

import app.actions.CallDetailViewModel as CallDataRepository
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class SnoozeFollowUp(
    private val repositories: CallDataRepository,
    private val delayMillis: Long = 24 * 60 * 60 * 1000L,
) {
    suspend operator fun invoke() {
        val pending =
            repositories.uiState.value.history.firstOrNull {
                it.followUpAt != null && it.followUpDoneAt == null
            } ?: return
        // One day (24 * 60 * 60 * 1000 = 86,400,000 ms) unless the caller gives another delay. The
        // delay counts from the device clock.
        val until = System.currentTimeMillis() + delayMillis
        val zone = TimeZone.currentSystemDefault()
        runCatching {
            // Through the follow-up use case, as setting one goes: the follow-up keeps its note and
            // stays not done, and its reminder alarm moves to the new time.
            repositories.scoreCalculator.scheduleFollowUp(
                pending.systemId, repositories.normalizedNumber,
                Instant.fromEpochMilliseconds(until).toLocalDateTime(zone), zone, null,
            )
        }.onFailure {
            repositories.errors.value = "We couldn't snooze the follow-up."
        }
    }
}
