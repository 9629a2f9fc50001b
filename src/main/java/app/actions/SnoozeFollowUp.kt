package app.actions

import app.actions.CallDetailViewModel as CallDataRepository
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class SnoozeFollowUp(
    private val repositories: CallDataRepository,
) {
    suspend operator fun invoke() {
        val pending =
            repositories.uiState.value.history.firstOrNull {
                it.followUpAt != null && it.followUpDoneAt == null
            } ?: return
        // One day is 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in an Int. The delay counts
        // from the device clock.
        val until = System.currentTimeMillis() + (24 * 60 * 60 * 1000)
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
