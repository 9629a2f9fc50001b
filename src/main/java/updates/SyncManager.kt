package updates

import android.content.Context
import com.seldeTia.app.data.local.dao.SkippedUpdateDao
import kotlinx.serialization.json.Json
import settings.AppSettings

/**
 * Singleton of SingletonProvider 31. Built from a JSON parser, the settings (update channel,
 * auto-check, last check time) and the skipped-update versions, it looks like the app-update
 * checker; no code in the tree calls a member of it, so it holds only what it is built from.
 */
class SyncManager(
    val context: Context,
    val json: Json,
    val settings: AppSettings,
    val skippedUpdateDao: SkippedUpdateDao,
)
