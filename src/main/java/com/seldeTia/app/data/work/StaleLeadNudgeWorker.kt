/*
 * Notifies about auto-saved numbers whose last call is more than 30 whole days old, then queues
 * its own next run. doWork checks the switch, filters ContactMetaDao's auto-saved rows by age,
 * orders them by lead score and names the top three in one notification. The next run is queued
 * after success or failure, but not when the switch is off.
 */
package com.seldeTia.app.data.work

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.schedule.StaleLeadNudgeScheduler
import com.seldeTia.app.R
import com.seldeTia.app.data.local.dao.ContactMetaDao
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.first
import logging.AppLog as ErrorReporterHolder
import settings.AppSettings
import updates.NotificationChannelManager

/**
 * Nudges about stale leads: the inquiries (auto-saved numbers) whose last call is more than
 * 30 days old, the inquiries screen's "Stale" bucket. Schedules the next 10:30 run afterwards
 * (the scheduler's request is one-shot).
 */
@HiltWorker
class StaleLeadNudgeWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val contactMetaDao: ContactMetaDao,
    private val settings: AppSettings,
    private val notifications: NotificationChannelManager,
) : CoroutineWorker(appContext, params) {

    companion object {
        private const val CHANNEL_ID = "stale_leads"
        private const val NOTIFICATION_ID = 2002
        private const val STALE_AFTER_DAYS = 30L
        private const val DAY_MS = 86_400_000L
        /**
         * At most this many names go into the text; the rest are shown as a count.
         */
        private const val NAMES_SHOWN = 3

        fun schedule(ctx: Context) = StaleLeadNudgeScheduler.scheduleStaleLeadNudge(ctx)
    }

    override suspend fun doWork(): Result {
        // Switched off: no nudge and no next run.
        if (!settings.staleLeadNudgeEnabled.first()) return Result.success()
        val result = try {
            // Whole-day division makes 30.9 days count as 30, which is not stale, while 31 days is
            // stale. A last call dated in the future is clamped to 0 days.
            val now = System.currentTimeMillis()
            // The same day count as the inquiries screen: more than 30 whole days since the last call.
            val stale = contactMetaDao.observeAutoSaved().first()
                .filter { (now - it.lastCallDate).coerceAtLeast(0L) / DAY_MS > STALE_AFTER_DAYS }
                .sortedByDescending { it.computedLeadScore }
            if (stale.isNotEmpty()) {
                val names = stale.take(NAMES_SHOWN).joinToString(", ") { it.displayName ?: it.normalizedNumber }
                // With five stale numbers the text reads A, B, C +2. With two, more is negative
                // and only the names appear.
                val more = stale.size - NAMES_SHOWN
                notifications.notify(
                    CHANNEL_ID,
                    applicationContext.getString(R.string.stale_lead_channel_name),
                    NOTIFICATION_ID,
                    applicationContext.getString(R.string.stale_lead_title_fmt, stale.size),
                    if (more > 0) "$names +$more" else names,
                    null,
                )
            }
            Result.success()
        } catch (throwable: Throwable) {
            // Errors are logged and reported as failure; the next run is still queued below.
            ErrorReporterHolder.reporter.logWarning()
            Result.failure()
        }
        // The request is one-shot, so the next day's run is enqueued after each run.
        schedule(applicationContext)
        return result
    }
}
