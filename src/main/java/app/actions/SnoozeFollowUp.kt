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
        runCatching {
            // This keeps the existing follow-up note and leaves the follow-up not done.
            repositories.callRepository.updateFollowUp(
                systemId = pending.systemId,
                followUpAt = until,
                followUpMinuteOfDay = Instant.fromEpochMilliseconds(until)
                    .toLocalDateTime(TimeZone.currentSystemDefault()).let { it.hour * 60 + it.minute },
                followUpNote = pending.followUpNote,
            )
        }.onFailure {
            repositories.errors.value = "We couldn't snooze the follow-up."
        }
    }
}
