package app.schedule

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.seldeTia.app.data.work.DailySummaryWorker
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.util.concurrent.TimeUnit

object DailySummaryScheduler {
    /**
     * Schedule a one-time job to run at the next 9:00 AM local time.
     */
    fun scheduleDailySummary(ctx: Context) {

        val dailyRequest = OneTimeWorkRequestBuilder<DailySummaryWorker>()
            .setInitialDelay(computeInitialDelayDailySummary(), TimeUnit.MILLISECONDS)
            .build()

        // REPLACE cancels any pending request, so each call recomputes the delay. A one-time
        // request does not repeat on its own.
        WorkManager.getInstance(ctx).enqueueUniqueWork(
            "daily_summary_worker",
            ExistingWorkPolicy.REPLACE,
            dailyRequest
        )
    }

    /**
     * Calculate the initial delay to next 9:00 AM local time.
     * If we're already past 9:00 AM, schedule for the next day at 9:00 AM.
     */
    private fun computeInitialDelayDailySummary(): Long {
        val now = LocalDateTime.now(ZoneId.systemDefault())
        val today9 = now.toLocalDate().atTime(LocalTime.of(9, 0))
        // isAfter is strict, so at exactly 9:00 the target is tomorrow. Example: 08:00 gives one
        // hour, 09:00 gives 24 hours.
        val targetTime = if (today9.isAfter(now)) today9 else today9.plusDays(1)

        val nowMillis = now.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // The target is converted in the system zone, so across a daylight-saving change the delay
        // can be 23 or 25 hours. The result is never below one minute.
        val targetMillis = targetTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        return (targetMillis - nowMillis).coerceAtLeast(60_000L)
    }
}
