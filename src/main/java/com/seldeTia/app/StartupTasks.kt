package com.seldeTia.app

import com.seldeTia.app.data.work.DailySummaryWorker
import com.seldeTia.app.data.work.StaleLeadNudgeWorker
import com.seldeTia.app.data.work.UpdateCheckWorker
import com.seldeTia.app.data.work.WeeklyDigestWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import logging.AppLog as ErrorReporterHolder

/**
 * Startup work for [SeldeTiaApp]: seeds demo data, starts the real-time
 * service and schedules the enabled background workers. Failures are
 * reported and do not propagate.
 */
internal class StartupTasks(private val app: SeldeTiaApp) {
    suspend operator fun invoke(scope: CoroutineScope) {
        runCatching {
            // Reads the current flag once instead of following later changes.
            val isDemo = app.settingsDataStore.demoMode.first()
            // Only the demo data hangs on the flag; the service and the workers start either way.
            // Each step has its own runCatching, so one failure is reported and the remaining
            // steps still run.
            if (isDemo) runCatching { app.demoSeeder.seed() }
                .onFailure { ErrorReporterHolder.reporter.report() }
            // Unlike the steps around it, this call has no wrapper of its own; if it throws, the
            // outer handler reports it and no worker below is scheduled.
            app.realTimeServiceController.start()

            runCatching { UpdateCheckWorker.schedule(app) }
                .onFailure { ErrorReporterHolder.reporter.report() }
            // A worker is scheduled only when its setting reads true at startup.
            val digestEnabled = app.settingsDataStore.dailySummaryEnabled.first()
            if (digestEnabled) runCatching { DailySummaryWorker.schedule(app) }
                .onFailure { ErrorReporterHolder.reporter.report() }
            val nudgeEnabled = app.settingsDataStore.staleLeadNudgeEnabled.first()
            if (nudgeEnabled) runCatching { StaleLeadNudgeWorker.schedule(app) }
                .onFailure { ErrorReporterHolder.reporter.report() }
            val weeklyDigestEnabled = app.settingsDataStore.weeklyDigestEnabled.first()
            if (weeklyDigestEnabled) runCatching { WeeklyDigestWorker.schedule(app) }
                .onFailure { ErrorReporterHolder.reporter.report() }
            // The call-log sync as its settings say; the sync on open comes after, since applying
            // the schedule cancels a queued one-shot.
            runCatching { app.syncScheduler.scheduleDailySync() }
                .onFailure { ErrorReporterHolder.reporter.report() }
            if (app.settingsDataStore.preference05.first()) runCatching { app.syncScheduler.scheduleOneShotSync() }
                .onFailure { ErrorReporterHolder.reporter.report() }

        }.onFailure { ErrorReporterHolder.reporter.report() }
    }
}
