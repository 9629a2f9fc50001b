/*
 * Enqueues a periodic worker whose first run aims at the next Monday at 9:00 local time. Later
 * runs follow the 7-day period with a 6-hour flex window instead of a fixed clock time.
 */
package app.schedule

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.seldeTia.app.data.work.WeeklyDigestWorker
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import java.util.concurrent.TimeUnit

object WeeklyDigestScheduler {
    /**
     * Schedule a weekly "digest" job for the next Monday at 9:00 AM local time.
     */
    fun scheduleWeeklyDigest(ctx: Context) {
        // No network is needed, but the run waits while device storage is low.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
            .setRequiresStorageNotLow(true)
            .build()

        val weeklyRequest = PeriodicWorkRequestBuilder<WeeklyDigestWorker>(
            7, TimeUnit.DAYS,       // repeat every 7 days
            6, TimeUnit.HOURS       // flex on 6 hours
        )
            .setInitialDelay(computeInitialDelayWeeklyDigest(), TimeUnit.MILLISECONDS)
            .setConstraints(constraints)
            .build()

        // KEEP leaves an already enqueued digest untouched, so calling this again does not reset
        // its delay or schedule.
        WorkManager.getInstance(ctx).enqueueUniquePeriodicWork(
            "weekly_digest_worker",
            ExistingPeriodicWorkPolicy.KEEP,
            weeklyRequest
        )
    }


    private fun computeInitialDelayWeeklyDigest(): Long {
        val now = LocalDateTime.now(ZoneId.systemDefault())
        // nextOrSame keeps today when it is Monday. If 9:00 today has passed or is exactly now,
        // the next line adds a week, so Monday at 10:00 targets the following Monday.
        val nextMonday9 = now.with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY))
            .toLocalDate()
            .atTime(LocalTime.of(9, 0))
        val targetMonday = if (nextMonday9.isAfter(now)) nextMonday9 else nextMonday9.plusWeeks(1)

        val nowMillis = now.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val targetMillis = targetMonday.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        return (targetMillis - nowMillis).coerceAtLeast(60_000L)
    }
}
