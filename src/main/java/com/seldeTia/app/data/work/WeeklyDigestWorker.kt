/*
 * Builds the weekly digest notification. doWork checks the digest switch, computes the digest for
 * the current time through the injected Delayer, writes its totals as four text lines and posts
 * them with a fixed channel and id.
 */
package com.seldeTia.app.data.work

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.call.score.Delayer
import app.schedule.WeeklyDigestScheduler
import com.seldeTia.app.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.first
import logging.AppLog as ErrorReporterHolder
import settings.AppSettings
import updates.NotificationChannelManager

/**
 * Monday's notification with the past week's digest (the weekly digest screen's computation);
 * a tap opens the "weekly_digest" screen. Periodic, so nothing is re-scheduled here.
 */
@HiltWorker
class WeeklyDigestWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val computeDigest: Delayer,
    private val settings: AppSettings,
    private val notifications: NotificationChannelManager,
) : CoroutineWorker(appContext, params) {

    companion object {
        private const val CHANNEL_ID = "weekly_digest"
        private const val NOTIFICATION_ID = 2003

        /**
         * schedule and scheduleWeeklyDigest make the same call to WeeklyDigestScheduler.
         */
        fun schedule(ctx: Context) = scheduleWeeklyDigest(ctx)

        fun scheduleWeeklyDigest(ctx: Context) = WeeklyDigestScheduler.scheduleWeeklyDigest(ctx)
    }

    override suspend fun doWork(): Result {
        return try {
            // The switch is read inside the try, so a failing settings read also ends in a logged
            // failure.
            if (!settings.weeklyDigestEnabled.first()) return Result.success()
            val digest = computeDigest.compute(now = System.currentTimeMillis())
            val ctx = applicationContext
            // Total calls, then the incoming, outgoing and missed breakdown, then unique contacts,
            // then hot leads, one per line.
            val text = listOf(
                ctx.getString(R.string.digest_total_calls_fmt, digest.totalCalls),
                ctx.getString(R.string.digest_breakdown_fmt, digest.incoming, digest.outgoing, digest.missed),
                ctx.getString(R.string.digest_unique_contacts_fmt, digest.uniqueContacts),
                ctx.getString(R.string.digest_hot_leads_fmt, digest.hotLeads),
            ).joinToString("\n")
            val title = ctx.getString(R.string.settings_weekly_digest_title)
            // The title string serves both as the channel's name and as the notification title.
            notifications.notify(CHANNEL_ID, title, NOTIFICATION_ID, title, text, "weekly_digest")
            Result.success()
        } catch (throwable: Throwable) {
            // Any failure is logged and reported; being periodic, the work runs again in the next
            // period.
            ErrorReporterHolder.reporter.logWarning()
            Result.failure()
        }
    }
}
