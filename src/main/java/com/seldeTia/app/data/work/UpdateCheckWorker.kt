/*
 * Runs the periodic update check. doWork reads the auto-check setting and calls checkForUpdates
 * only when it is on, reporting success either way.
 */
package com.seldeTia.app.data.work

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.data.InquiryRepository
import app.schedule.UpdateCheckScheduler
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.first
import logging.AppLog as ErrorReporterHolder
import settings.AppSettings

/**
 * Weekly check for a newer app version through [InquiryRepository.checkForUpdates], skipped
 * while the "auto-check" setting is off. Periodic, so nothing is re-scheduled here.
 */
@HiltWorker
class UpdateCheckWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val settings: AppSettings,
    private val updates: InquiryRepository,
) : CoroutineWorker(appContext, params) {

    companion object {
        /**
         * Delegates to UpdateCheckScheduler, which sets up the periodic request this worker runs
         * under.
         */
        fun schedule(ctx: Context) = UpdateCheckScheduler.schedulePeriodicUpdateCheck(ctx)
    }

    override suspend fun doWork(): Result {
        return try {
            // With auto-check off the run still ends in success, so no retry follows. Any
            // exception from the setting read or the check leads to the logged failure below.
            if (settings.autoCheckUpdates.first()) updates.checkForUpdates()
            Result.success()
        } catch (throwable: Throwable) {
            // An unreachable server waits for the next weekly period.
            ErrorReporterHolder.reporter.logWarning()
            Result.failure()
        }
    }
}
