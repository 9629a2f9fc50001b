/*
 * Saves the daily backup flag, then enqueues or cancels one uniquely named WorkManager job that
 * runs DailyBackupWorker every 24 hours.
 */
package app.backup

import android.app.Application
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import settings.AppSettings
import com.seldeTia.app.data.work.DailyBackupWorker
import java.util.concurrent.TimeUnit

internal suspend fun ScheduleDailyBackup(viewModel: BackupViewModel, enabled: Boolean) {
    viewModel.settings.set(AppSettings.dailyBackupEnabled, enabled)
    val ctx = viewModel.getApplication<Application>()
    if (enabled) {
        // The job runs without a network but waits while the battery is low.
        val constraints = Constraints(requiredNetworkType = NetworkType.NOT_REQUIRED, requiresBatteryNotLow = true)
        val request = PeriodicWorkRequestBuilder<DailyBackupWorker>(24, TimeUnit.HOURS).setConstraints(constraints).build()
        // UPDATE changes an existing job of this name rather than adding a duplicate, and the
        // cancel call must use the same name.
        WorkManager.getInstance(ctx).enqueueUniquePeriodicWork("seldeTia.daily_backup", ExistingPeriodicWorkPolicy.UPDATE, request)
    } else WorkManager.getInstance(ctx).cancelUniqueWork("seldeTia.daily_backup")
}
