/*
 * Stores the weekly digest flag, then schedules the digest worker or cancels its unique work by
 * name. Both steps share one runCatching, so a failed write skips the scheduling and any error is
 * dropped.
 */
package app.settings2

import android.app.Application
import androidx.work.WorkManager
import settings.AppSettings
import com.seldeTia.app.data.work.WeeklyDigestWorker
import kotlinx.coroutines.CoroutineScope

object ToggleWeeklyDigest {
    suspend fun invoke(scope: CoroutineScope, viewModel: SettingsViewModel, enabled: Boolean) {
        runCatching {
            viewModel.settings.set(AppSettings.weeklyDigestKey, enabled)
            if (enabled) {
                val scheduler = WeeklyDigestWorker.Companion
                val context = viewModel.getApplication<Application>()
                scheduler.scheduleWeeklyDigest(context)
            } else {
                // Cancels only work enqueued under this unique name.
                WorkManager.getInstance(viewModel.getApplication<Application>())
                    .cancelUniqueWork("weekly_digest_worker")
            }
        }
    }
}
