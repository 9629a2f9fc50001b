/*
 * Checks a remote endpoint for a newer app version and raises a notification when one exists.
 * checkForUpdates builds the URL from updateCheckUrl and the selected channel, then fetches it
 * with OkHttp on the IO dispatcher. It reads versionCode and versionName from the JSON body and
 * compares the code with the installed long version code. It returns quietly when the server's
 * version is not newer, when that version was skipped, or when update alerts are off. Network and
 * parse errors propagate to the caller.
 */
package app.call.tags

import androidx.core.content.pm.PackageInfoCompat
import app.data.InquiryRepository
import com.seldeTia.app.R
import com.seldeTia.app.data.local.dao.SkippedUpdateDao
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import updates.NotificationChannelManager
import updates.ReminderScheduler
import updates.SyncManager

/**
 * The app-update source (SingletonProvider 43, bound as [InquiryRepository]): asks the update
 * server (system property `update.check_url`, else string resource `update_check_url`) for the latest version of the chosen channel and,
 * when it is newer than the installed one and not skipped, posts an "update available"
 * notification (if update alerts are on) that opens the update screen.
 */
class SkippedUpdateManager(
    val syncManager: SyncManager,
    val reminderScheduler: ReminderScheduler,
    val notificationChannelManager: NotificationChannelManager,
    val skippedUpdateDao: SkippedUpdateDao,
) : InquiryRepository {

    /**
     * `GET <update_check_url>?channel=<channel>`, answered with `{"versionCode": 2,
     * "versionName": "1.1.0"}`; a non-2xx answer throws [IOException].
     */
    override suspend fun checkForUpdates() {
        val context = syncManager.context
        val settings = syncManager.settings
        val url = updateCheckUrl(context).toHttpUrl().newBuilder()
            .addQueryParameter("channel", settings.updateChannel.first())
            .build()
        // The blocking execute runs on Dispatchers.IO, and use closes the response both on success
        // and when the status check throws.
        val body = withContext(Dispatchers.IO) {
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("Update check failed (HTTP ${response.code})")
                // A missing body becomes an empty string, which makes the parse below throw
                // instead of skipping the check.
                response.body?.string().orEmpty()
            }
        }
        val latest = syncManager.json.parseToJsonElement(body).jsonObject
        // getValue throws when versionCode is absent, and int throws when its value is not an
        // integer.
        val versionCode = latest.getValue("versionCode").jsonPrimitive.int
        // When versionName is missing, the code itself is shown instead, for example "2".
        val versionName = latest["versionName"]?.jsonPrimitive?.content ?: versionCode.toString()

        val installed = PackageInfoCompat.getLongVersionCode(
            context.packageManager.getPackageInfo(context.packageName, 0),
        )
        // Example: a server code of 5 with 5 installed returns here, while 6 continues unless 6
        // was skipped. The skip check runs before the alerts switch is read.
        if (versionCode <= installed || skippedUpdateDao.isSkipped(versionCode)) return
        // preference12 is the "Update alerts" switch of the settings screen.
        if (!settings.preference12.first()) return
        notificationChannelManager.notify(
            CHANNEL_ID,
            context.getString(R.string.settings_notif_update_alerts),
            NOTIFICATION_ID,
            context.getString(R.string.update_available_title),
            context.getString(R.string.update_available_text_fmt, versionName),
            "update_available",
        )
    }

    companion object {
        private const val CHANNEL_ID = "app_updates"
        /**
         * A fixed id, so every update alert is posted under the same notification id.
         */
        private const val NOTIFICATION_ID = 2004

        /** The update server: the system property `update.check_url`, else the string resource. */
        fun updateCheckUrl(context: android.content.Context): String =
            System.getProperty("update.check_url") ?: context.getString(R.string.update_check_url)
    }
}
