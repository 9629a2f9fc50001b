/*
 * Queues one non-repeating worker for the next 10:30 local time, with the delay computed once at
 * enqueue time.
 */
package app.schedule

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.seldeTia.app.data.work.StaleLeadNudgeWorker
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.util.concurrent.TimeUnit

object StaleLeadNudgeScheduler {
    /**
     * Schedule the "stale lead nudge" job for the next 10:30 AM local time.
     */
    fun scheduleStaleLeadNudge(ctx: Context) {
        val nudgeRequest = OneTimeWorkRequestBuilder<StaleLeadNudgeWorker>()
            .setInitialDelay(computeInitialDelayStaleLeadNudge(), TimeUnit.MILLISECONDS)
            .build()

        // The fixed unique name with REPLACE cancels any pending nudge, so repeated calls leave a
        // single job.
        WorkManager.getInstance(ctx).enqueueUniqueWork(
            "stale_lead_nudge_worker",
            ExistingWorkPolicy.REPLACE,
            nudgeRequest
        )
    }

    private fun computeInitialDelayStaleLeadNudge(): Long {
        val now = LocalDateTime.now(ZoneId.systemDefault())
        val today1030 = now.toLocalDate().atTime(LocalTime.of(10, 30))
        // At exactly 10:30, isAfter is false, so the target rolls to tomorrow. At 11:00, for
        // example, the target is 23.5 hours away.
        val targetTime = if (today1030.isAfter(now)) today1030 else today1030.plusDays(1)

        val nowMillis = now.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val targetMillis = targetTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // The delay is floored at one minute, so at 10:29:30 the 30-second gap becomes 60 000 ms.
        return (targetMillis - nowMillis).coerceAtLeast(60_000L)
    }
}
