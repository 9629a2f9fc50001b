/*
 * Finishes the deferred work of a boot broadcast. handle reads two opt-in flags from the
 * receiver's settings, reschedules daily sync or starts real-time monitoring as each allows, and
 * then releases the pending broadcast result.
 */
package app.schedule

import android.content.BroadcastReceiver
import com.seldeTia.app.data.work.BootCompletedReceiver
import logging.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class BootCompletedHandler(
    private val receiver: BootCompletedReceiver,
    private val pendingResult: BroadcastReceiver.PendingResult
) {
    suspend fun handle() {
        try {
            // Recreate daily sync scheduling when the user opted in
            if (receiver.settings.dailySyncEnabled.first()) {
                receiver.scheduler.scheduleDailySync()
                AppLog.info()
            }
            // Restart real-time monitoring when enabled
            if (receiver.settings.realTimeEnabled.first()) {
                // Only the controller start is moved to the main thread; the flag reads run on the
                // caller's dispatcher.
                withContext(Dispatchers.Main) { receiver.realTimeServiceController.start() }
            }
        } catch (t: Throwable) {
            AppLog.error()
        } finally {
            // This runs even after a caught error, so the broadcast result is released on every
            // path.
            pendingResult.finish()
        }
    }
}
