package app.schedule

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import settings.AppSettings
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.seldeTia.app.data.work.CallSyncWorker
import kotlinx.coroutines.flow.first
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Manages periodic and one-shot sync worker scheduling.
 * Call [cancelSync] to stop all sync workers and the exact-sync alarm.
 */
class SyncScheduler(
    private val context: Context,
    private val settings: AppSettings,
) {
    companion object {
        private const val PERIODIC_TAG = "seldeTia.sync.periodic"
        private const val ONESHOT_TAG = "seldeTia.sync.oneshot"
        private const val DAILY_2AM_TAG = "seldeTia.sync.daily2am"
    }

    /**
     * Looked up on each access rather than held, so the scheduler keeps no WorkManager reference.
     */
    private val workManager: WorkManager
        get() = WorkManager.getInstance(context)

    /**
     * Charging and unmetered network must both hold before the worker runs; with neither flag set
     * the work runs unconstrained.
     */
    private fun buildConstraints(wifiOnly: Boolean, autoCharger: Boolean) = Constraints.Builder()
        .setRequiredNetworkType(if (wifiOnly) NetworkType.UNMETERED else NetworkType.NOT_REQUIRED)
        .setRequiresCharging(autoCharger)
        .build()

    /** Enqueue a one-shot sync immediately. */
    suspend fun scheduleOneShotSync() {
        val wifiOnly = settings.wifiOnly.first()
        val autoCharger = settings.chargingOnly.first()
        // Backoff starts at 30 s and doubles on each retry.
        val request = OneTimeWorkRequest.Builder(CallSyncWorker::class.java)
            .setConstraints(buildConstraints(wifiOnly, autoCharger))
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                30L,
                TimeUnit.SECONDS,
            )
            .build()

        // REPLACE cancels a pending one-shot and starts over, so repeated taps leave one queued
        // sync, not several.
        workManager.enqueueUniqueWork(
            ONESHOT_TAG,
            ExistingWorkPolicy.REPLACE,
            request,
        )
    }

    /**
     * Apply current settings. Everything is cancelled first, then rescheduled by interval:
     *
     * - -1 runs a one-shot worker at the next 2 AM.
     * - 0 (MANUAL) leaves nothing scheduled.
     * - 5 (IMMEDIATE) uses an AlarmManager exact alarm about 5 minutes from now, so it is not
     *   deferred by Doze the way periodic workers are.
     * - 15, 60, 720 and 1440 use a periodic worker at that many minutes; any other value
     *   falls back to 15 minutes.
     */
    suspend fun scheduleDailySync() {
        // Auto-sync disabled: clear everything and schedule nothing.
        if (!settings.autoSyncEnabled.first()) { cancelSync(); return }

        val intervalMinutes = settings.syncIntervalMinutes.first()
        val wifiOnly = settings.wifiOnly.first()
        val autoCharger = settings.chargingOnly.first()

        val constraints = buildConstraints(wifiOnly, autoCharger)

        // Runs only after all settings are read, and clears every worker and the alarm so that
        // switching intervals never leaves an earlier mode running beside the new one.
        cancelSync()
        when (intervalMinutes) {
            // Daily: one-shot worker delayed until the next 2 AM.
            -1 -> {
                val now = Calendar.getInstance()
                val next = now.clone() as Calendar
                next.set(Calendar.HOUR_OF_DAY, 2)
                next.set(Calendar.MINUTE, 0)
                next.set(Calendar.SECOND, 0)
                next.set(Calendar.MILLISECOND, 0)
                // The 2 AM mark is set on today's date, so at or after 2 AM it is already past and
                // must move one day ahead; at exactly 2:00:00.000 the delay would otherwise be
                // zero.
                if (next.timeInMillis <= now.timeInMillis) {
                    next.add(Calendar.DAY_OF_MONTH, 1)
                }
                // Example: at 23:30 the next run is 02:00 tomorrow, a delay of 2.5 hours, or
                // 9,000,000 ms.
                val delay = next.timeInMillis - now.timeInMillis
                val request = OneTimeWorkRequest.Builder(CallSyncWorker::class.java)
                    .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                    .setConstraints(constraints)
                    .build()
                workManager.enqueueUniqueWork(DAILY_2AM_TAG, ExistingWorkPolicy.REPLACE, request)
            }
            // Disabled: cancelSync() already cancelled everything; leave nothing active.
            0 -> { /* MANUAL — nothing scheduled */ }
            // IMMEDIATE: an exact alarm fires ~5 min from now.
            // Doze-proof: periodic workers can be deferred for hours, while an exact alarm
            // bypasses that via AllowWhileIdle.
            5 -> scheduleImmediateSync()
            // Supported intervals: use the user value as-is.
            15, 60, 720, 1440 -> enqueuePeriodicSync(intervalMinutes.toLong(), constraints)
            // Any other value falls back to 15 minutes.
            else -> { enqueuePeriodicSync(15L, constraints) }
        }
    }

    private fun scheduleImmediateSync() {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Wall-clock time, matching RTC_WAKEUP; 5 * 60,000 ms is five minutes.
        val triggerAt = System.currentTimeMillis() + 5 * 60_000L
        val pendingIntent = exactSyncIntent()
        // From Android 12 exact alarms need a user-granted permission; without it nothing is
        // scheduled and IMMEDIATE mode runs no sync at all.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                triggerAt,
                pendingIntent,
            )
        }
    }

    /**
     * Build the broadcast PendingIntent used for both scheduling and cancelling IMMEDIATE sync
     * alarms. Must be identical (same action + FLAG_UPDATE_CURRENT) for cancel to match schedule.
     */
    private fun exactSyncIntent(): PendingIntent {
        // setPackage makes the broadcast explicit, so only this app's receiver gets it.
        val intent = Intent("com.seldeTia.app.action.EXACT_SYNC")
            .setPackage(context.packageName)
        // The request code 1100 and the action are what cancel matches on; changing either orphans
        // alarms already set.
        return PendingIntent.getBroadcast(
            context, 1100, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Schedule a periodic worker at [intervalMinutes] minutes with [constraints].
     * Uses UPDATE policy so an already-enqueued worker takes over the new interval and
     * constraints instead of a second one being added.
     */
    private fun enqueuePeriodicSync(intervalMinutes: Long, constraints: Constraints) {
        val request = PeriodicWorkRequest.Builder(
            CallSyncWorker::class.java,
            intervalMinutes,
            TimeUnit.MINUTES,
        )
            .setConstraints(constraints)
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                30L,
                TimeUnit.SECONDS,
            )
            .build()

        // The unique name is shared with earlier enqueues, so a changed interval updates that
        // worker in place.
        workManager.enqueueUniquePeriodicWork(PERIODIC_TAG, ExistingPeriodicWorkPolicy.UPDATE, request)
    }

    /**
     * Stop all sync workers and cancel any pending exact-sync alarm. Called before
     * re-scheduling, so a MANUAL switch (or any settings change) clears a stale alarm.
     * Also removes the daily-2am one-shot.
     */
    fun cancelSync() {
        // Each unique name is cancelled separately because each mode enqueues under its own name.
        workManager.cancelUniqueWork(PERIODIC_TAG)
        workManager.cancelUniqueWork(ONESHOT_TAG)
        workManager.cancelUniqueWork(DAILY_2AM_TAG)
        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        am.cancel(exactSyncIntent())
    }
}
