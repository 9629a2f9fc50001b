/*
 * Stores the daily-summary flag, then schedules or cancels the background summary work to match
 * it, using the holder's application as context.
 */
package app.settings2

import app.settings2.SettingsViewModel as SecondarySettingsHolder
import settings.AppSettings
import androidx.work.WorkManager
import com.seldeTia.app.data.work.DailySummaryWorker
import kotlinx.coroutines.CoroutineScope

class ScheduleDailySummary(private val database: SecondarySettingsHolder, private val enabled: Boolean) {
    suspend fun CoroutineScope.invoke() {
        try {
            database.settings.set(AppSettings.KEY_DAILY_SUMMARY_ENABLED, enabled)
        } catch (ex: Throwable) {
            Result.failure<Unit>(ex)
            // Skips the work step when the flag was not stored, so scheduling never runs after a
            // failed write.
            return@invoke
        }
        try {
            val application = database.getApplication<android.app.Application>()
            if (enabled) {
                DailySummaryWorker.schedule(application)
            } else {
                // Cancels by unique-work name, so only work enqueued under this exact name is
                // stopped.
                WorkManager.getInstance(application).cancelUniqueWork("daily_summary_worker")
            }
        } catch (ex: Throwable) {
            Result.failure<Unit>(ex)
        }
    }
}
