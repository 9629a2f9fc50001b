package app.actions

import app.actions.CallDetailViewModel as CallDataRepository
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone

class ScheduleReminder(
    private val repositories: CallDataRepository,
    private val time: LocalDateTime,
    private val zone: TimeZone,
) {
    suspend operator fun invoke() {
        // The reminder is tied to the first history entry. With empty history nothing is scheduled
        // and no error is shown.
        val primary = repositories.uiState.value.history.firstOrNull() ?: return
        runCatching {
            repositories.scoreCalculator.scheduleFollowUp(
                callSystemId = primary.systemId,
                normalizedNumber = repositories.normalizedNumber,
                time = time,
                zone = zone,
                requestedNotBefore = null,
            )
        }.onFailure {
            // The message points to the exact-alarm permission as the likely cause.
            repositories.errors.value = "Couldn't schedule reminder. Allow exact alarms?"
        }
    }
}
