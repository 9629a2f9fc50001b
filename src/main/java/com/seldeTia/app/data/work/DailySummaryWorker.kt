/*
 * Posts yesterday's call summary as a notification and then queues its own next run. doWork reads
 * the enabled switch first, computes yesterday's bounds, asks InsightsRepository for the counts
 * and notifies only when there were calls. The next run is queued whether that succeeded or
 * failed, but not when the switch is off.
 */
package com.seldeTia.app.data.work

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.call.score.InsightsRepository
import app.calllog.DateRange
import app.schedule.DailySummaryScheduler
import com.seldeTia.app.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.Calendar
import kotlinx.coroutines.flow.first
import logging.AppLog as ErrorReporterHolder
import settings.AppSettings
import updates.NotificationChannelManager

/**
 * Posts the morning notification that sums up yesterday's calls (count, missed, talk time, new
 * unsaved numbers), then schedules the next 09:00 run (the scheduler's request is one-shot).
 */
@HiltWorker
class DailySummaryWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val insights: InsightsRepository,
    private val settings: AppSettings,
    private val notifications: NotificationChannelManager,
) : CoroutineWorker(appContext, params) {

    /**
     * Both values are passed unchanged to every notify call, so each day's summary uses the same
     * channel and id.
     */
    companion object {
        private const val CHANNEL_ID = "daily_summary"
        private const val NOTIFICATION_ID = 2001

        fun schedule(ctx: Context) = DailySummaryScheduler.scheduleDailySummary(ctx)
    }

    override suspend fun doWork(): Result {
        // Switched off: no summary and no next run (the settings switch cancels the work too).
        if (!settings.dailySummaryEnabled.first()) return Result.success()
        val result = try {
            val range = yesterday()
            val total = insights.totalCount(range)
            // Nothing to sum up for a day without calls.
            if (total > 0) {
                // The duration total is divided by 60 with integer division, so 119 becomes 1.
                val text = applicationContext.getString(
                    R.string.daily_summary_text_fmt,
                    total,
                    insights.missedCount(range),
                    insights.totalDuration(range) / 60,
                    insights.unsavedCountInRange(range),
                )
                notifications.notify(
                    CHANNEL_ID,
                    applicationContext.getString(R.string.settings_notif_daily_summary),
                    NOTIFICATION_ID,
                    applicationContext.getString(R.string.settings_notif_daily_summary),
                    text,
                    "daily_summary",
                )
            }
            Result.success()
        } catch (throwable: Throwable) {
            // Any error is logged and reported as failure, and control still falls through to the
            // rescheduling below.
            ErrorReporterHolder.reporter.logWarning()
            Result.failure()
        }
        // The request is one-shot, so the next day's run is enqueued after each run.
        schedule(applicationContext)
        return result
    }

    /** Yesterday from local midnight to the millisecond before today's midnight. */
    private fun yesterday(): DateRange {
        // startOfDay gives today's local midnight. Stepping back one calendar day, rather than
        // 86,400,000 ms, keeps the start correct on days with a daylight-saving shift. The end is
        // one millisecond before today's midnight, so a call at exactly midnight counts for today.
        val todayStart = DateRange.startOfDay(Calendar.getInstance())
        val yesterdayStart = Calendar.getInstance().apply {
            timeInMillis = todayStart
            add(Calendar.DAY_OF_YEAR, -1)
        }.timeInMillis
        return DateRange(yesterdayStart, todayStart - 1)
    }
}
