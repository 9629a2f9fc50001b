package app.schedule

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import android.content.Context
import com.seldeTia.app.data.work.UpdateCheckWorker
import java.util.concurrent.TimeUnit

/**
 * Enqueues [UpdateCheckWorker] to run roughly weekly on any connected network.
 *
 * KEEP policy preserves the existing schedule on app re-launch so we don't restart the
 * 7-day window every time the user opens the app.
 */
object UpdateCheckScheduler {
    fun schedulePeriodicUpdateCheck(ctx: Context) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // Seven days is far above WorkManager's 15-minute periodic floor; the run time inside each
        // period is not fixed.
        val work = PeriodicWorkRequest.Builder(UpdateCheckWorker::class.java, 7L, TimeUnit.DAYS)
            .setConstraints(constraints)
            .build()
        // KEEP leaves an already-enqueued worker untouched, so a changed interval or constraint
        // here takes effect only once that work is gone.
        WorkManager.getInstance(ctx).enqueueUniquePeriodicWork(
            "UpdateCheckWorker_periodic",
            ExistingPeriodicWorkPolicy.KEEP,
            work,
        )
    }
}
