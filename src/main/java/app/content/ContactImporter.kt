/*
 * Starts the real-time call service only when realTimeEnabled is true. reschedule always stops the
 * service first, then starts it again only when activeSyncEnabled is true; because start repeats
 * its own check, realTimeEnabled must also be true.
 */
package app.content

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.first
import settings.AppSettings

/**
 * Controller of the real-time call service: starts `CallEnrichmentService` (foreground) when
 * real-time monitoring is on in [settings].
 */
class ContactImporter(
    private val context: Context,
    private val settings: AppSettings,
) {
    suspend fun start() {
        if (!settings.realTimeEnabled.first()) return
        // Named by class name, so this file builds without the service class.
        val intent = Intent().setClassName(context, SERVICE_CLASS)
        // A service started this way must call startForeground shortly after it starts.
        ContextCompat.startForegroundService(context, intent)
    }

    /** Restarts the service after an active-sync setting changed; stays stopped when active sync is off. */
    suspend fun reschedule() {
        // Stopping a service that is not running just returns false, so this line also runs when
        // the service was off.
        context.stopService(Intent().setClassName(context, SERVICE_CLASS))
        if (settings.activeSyncEnabled.first()) start()
    }

    private companion object {
        const val SERVICE_CLASS = "com.seldeTia.app.data.service.CallEnrichmentService"
    }
}
