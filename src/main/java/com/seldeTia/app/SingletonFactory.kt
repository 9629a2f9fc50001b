/*
 * Builds one new worker per call for the given variant, taking that worker's dependencies from the
 * singleton component held by the SingletonProvider. Dependencies read through get() are cached
 * instances shared with the rest of the app. Those read directly (import use case, insights
 * repository, Delayer, contact meta DAO) are built or fetched on each call.
 */
package com.seldeTia.app

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.backup2.BackupRestorer
import app.call.score.LeadScoreCalculator
import app.call.tags.ContactMetaRepository
import com.seldeTia.app.DaggerSeldeTiaApp_HiltComponents_SingletonC.SingletonCImpl
import com.seldeTia.app.data.work.CallSyncWorker
import com.seldeTia.app.data.work.DailyBackupWorker
import com.seldeTia.app.data.work.DailySummaryWorker
import com.seldeTia.app.data.work.LeadScoreRecomputeWorker
import com.seldeTia.app.data.work.StaleLeadNudgeWorker
import com.seldeTia.app.data.work.UpdateCheckWorker
import com.seldeTia.app.data.work.WeeklyDigestWorker
import app.data.InquiryRepository
import updates.NotificationChannelManager
import settings.AppSettings
import settings.ConfigStore

/**
 * The assisted factories of the `@HiltWorker`s, one per [variant] (SingletonProvider ids 0, 20,
 * 26-30, 34): each creates its worker with the runtime context and parameters plus the
 * worker's dependencies from the singleton component.
 */
class SingletonFactory(
    private val provider: SingletonProvider,
    private val variant: Int,
) {
    fun create(appContext: Context, params: WorkerParameters): ListenableWorker {
        val c: SingletonCImpl = provider.singletonComponent
        // The variant is fixed for each SingletonFactory. Any variant without a branch throws an
        // AssertionError carrying that variant, which propagates out of
        // SeldeTiaWorkerFactory.createWorker.
        return when (variant) {
            // Gets its own ImportCallLogUseCase, which importCallLogUseCase builds anew.
            0 -> CallSyncWorker(appContext, params, SingletonCImpl.importCallLogUseCase(c))
            // Settings (1), config store (21) and backup restorer (22) are all cached instances.
            1 -> DailyBackupWorker(
                appContext,
                params,
                SingletonCImpl.appSettings(c).get() as AppSettings,
                SingletonCImpl.configStore(c).get() as ConfigStore,
                SingletonCImpl.getBackupRestorer(c).get() as BackupRestorer,
            )
            2 -> DailySummaryWorker(
                appContext,
                params,
                SingletonCImpl.insightsRepository(c),
                SingletonCImpl.appSettings(c).get() as AppSettings,
                SingletonCImpl.notificationChannelManager(c).get() as NotificationChannelManager,
            )
            // The instance cached at id 8 is cast to ContactMetaRepository; a different type there
            // throws ClassCastException when the worker is created.
            3 -> LeadScoreRecomputeWorker(
                appContext,
                params,
                SingletonCImpl.getContactRepository(c).get() as ContactMetaRepository,
                SingletonCImpl.leadScoreCalculator(c).get() as LeadScoreCalculator,
            )
            // Takes the DAO straight from the cached database instead of going through a
            // repository.
            4 -> StaleLeadNudgeWorker(
                appContext,
                params,
                SingletonCImpl.contactMetaDao(c),
                SingletonCImpl.appSettings(c).get() as AppSettings,
                SingletonCImpl.notificationChannelManager(c).get() as NotificationChannelManager,
            )
            5 -> UpdateCheckWorker(
                appContext,
                params,
                SingletonCImpl.appSettings(c).get() as AppSettings,
                SingletonCImpl.getInquiryRepository(c).get() as InquiryRepository,
            )
            // Receives a new Delayer from getAnthropicClient, built over the call, contact meta
            // and tag DAOs.
            7 -> WeeklyDigestWorker(
                appContext,
                params,
                SingletonCImpl.getAnthropicClient(c),
                SingletonCImpl.appSettings(c).get() as AppSettings,
                SingletonCImpl.notificationChannelManager(c).get() as NotificationChannelManager,
            )
            // Variant 6 (id 30) matches no worker of the tree.
            else -> throw AssertionError(variant)
        }
    }
}
