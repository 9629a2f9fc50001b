/*
 * Schedules a follow-up by turning a local time into epoch milliseconds, clearing any other
 * pending follow-up of the number, storing the time and setting the reminder. Clearing removes
 * both the stored follow-up and the reminder.
 */
package app.call.score

import com.seldeTia.app.data.local.dao.CallDao
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import updates.ReminderScheduler

/**
 * Schedules and clears call follow-ups (the call detail screen's ScheduleFollowUpUseCase; also
 * used by [TagManager] for the MarkFollowUp rule action). One pending follow-up per number; each
 * has its reminder alarm ([ReminderScheduler]) at the follow-up time.
 */
class ScoreCalculator(
    private val callDao: CallDao,
    private val reminderScheduler: ReminderScheduler,
) {
    suspend fun scheduleFollowUp(
        callSystemId: Long,
        normalizedNumber: String,
        time: LocalDateTime,
        zone: TimeZone,
        requestedNotBefore: Instant?,
    ) {
        var at = time.toInstant(zone).toEpochMilliseconds()
        // requestedNotBefore is a floor, so a 9:00 time with a 10:00 floor is stored as 10:00.
        if (requestedNotBefore != null) at = maxOf(at, requestedNotBefore.toEpochMilliseconds())
        val previous = callDao.activeFollowUpForNumber(normalizedNumber)
        // Rescheduling the same call overwrites it in place instead of clearing it first.
        if (previous != null && previous.systemId != callSystemId) clearFollowUp(previous.systemId)
        val note = callDao.getById(callSystemId)?.followUpNote
        // The minute of the day comes from the requested local time, so a raised floor changes the
        // instant but not this value; 14:30 gives 870.
        callDao.setFollowUp(callSystemId, at, time.hour * 60 + time.minute, note, System.currentTimeMillis())
        reminderScheduler.schedule(callSystemId, normalizedNumber, at)
    }

    suspend fun clearFollowUp(callSystemId: Long) {
        callDao.clearFollowUp(callSystemId)
        reminderScheduler.cancel(callSystemId)
    }
}
