package com.seldeTia.app.data.work

import android.content.Context
import android.os.PowerManager
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.call.score.ImportCallLogUseCase
import app.calllog.Failure
import app.calllog.PartialSuccess
import app.calllog.Success
import logging.AppLog as ErrorReporterHolder
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * Background worker — imports the call log from the device.
 *
 * - Uses a partial WakeLock (with a timeout) to keep the CPU alive during the import.
 * - Returns Result.success on both Success and PartialSuccess.
 * - Returns Result.failure on Failure or if the run throws.
 */
@HiltWorker
class CallSyncWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val syncUseCase: ImportCallLogUseCase,
) : CoroutineWorker(appContext, params) {

    companion object {
        private const val WAKE_LOCK_TAG        = "seldeTia:CallSyncWorker"
        private const val WAKE_LOCK_TIMEOUT_MS = 30_000L
    }

    override suspend fun doWork(): Result {
        val pm = applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        // A partial wake lock keeps the CPU running while the screen may be off.
        val wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, WAKE_LOCK_TAG)

        return try {
            // The timeout caps how long the lock can be held even if release is never reached.
            wl.acquire(WAKE_LOCK_TIMEOUT_MS)

            // The when has no else branch, so every ApiResult subtype must be handled here.
            when (val result = syncUseCase()) {
                is Success -> {
                    ErrorReporterHolder.reporter.logDebug()
                    Result.success()
                }
                is PartialSuccess -> {
                    ErrorReporterHolder.reporter.logVerbose()
                    Result.success()
                }
                is Failure -> {
                    ErrorReporterHolder.reporter.logVerbose()
                    // failure, not retry, so WorkManager does not re-run this attempt.
                    Result.failure()
                }
            }
        } catch (throwable: Throwable) {
            ErrorReporterHolder.reporter.logWarning()
            Result.failure()
        } finally {
            // Guard against the wake lock expiring mid-run on very slow devices.
            if (wl.isHeld) wl.release()
        }
    }
}
