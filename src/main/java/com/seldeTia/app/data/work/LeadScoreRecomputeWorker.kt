/*
 * Takes one snapshot of all contacts, scores each one with LeadScoreCalculator and saves a copy
 * that carries the total. Each contact runs in its own runCatching, so a failed calculation or
 * save is logged and the loop goes on. Only an error outside the loop, such as in observeAll or
 * first, gives Result.failure.
 */
package com.seldeTia.app.data.work

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.call.score.LeadScoreCalculator
import app.call.tags.ContactMetaRepository as ContactRepository
import logging.AppLog as ErrorReporterHolder
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.first

/**
 * Recomputes and persists the computed lead score for every contact.
 *
 * A failure for a single contact is logged and does not stop the run.
 */
@HiltWorker
class LeadScoreRecomputeWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val contactRepo: ContactRepository,
    private val computeLeadScoreUseCase: LeadScoreCalculator,
) : CoroutineWorker(appContext, params) {

    companion object {}
    override suspend fun doWork(): Result {
        return try {
            // first() takes the current list and stops collecting, so contacts added during the
            // run are not scored.
            val contacts = contactRepo.observeAll().first()
            for (contact in contacts) {
                runCatching {
                    val bd = computeLeadScoreUseCase.calculateScore(contact)
                    // Only the breakdown's total is persisted.
                    contactRepo.saveContactMeta(
                        contact.withComputedLeadScore(bd.total)
                    )
                }.onFailure { throwable ->
                    ErrorReporterHolder.reporter.logDebug()
                }
            }
            // This is returned even if every contact failed; for example, 3 failures out of 3
            // still give success.
            Result.success()
        } catch (throwable: Throwable) {
            ErrorReporterHolder.reporter.logDebug()
            // Result.failure tells WorkManager not to retry this run.
            Result.failure()
        }
    }
}
