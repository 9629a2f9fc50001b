/*
 * Schedules a follow-up reminder for the number at the given local time and zone, attached to the
 * first call in the history.
 */
package app.actions

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone

class ScheduleReminder(
    private val viewModel: CallDetailViewModel,
    private val time: LocalDateTime,
    private val zone: TimeZone,
) {
    suspend operator fun invoke() {
        // The first entry is used whether or not it already has a follow-up, and an empty history
        // returns without doing anything.
        val primary = viewModel.uiState.value.history.firstOrNull() ?: return
        runCatching {
            viewModel.scoreCalculator.scheduleFollowUp(
                callSystemId = primary.systemId,
                normalizedNumber = viewModel.normalizedNumber,
                time = time,
                zone = zone,
                requestedNotBefore = null,
            )
        }.onFailure {
            viewModel.errors.value = "Couldn't schedule reminder. Allow exact alarms?"
        }
    }
}
