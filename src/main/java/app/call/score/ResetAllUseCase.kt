/*
 * Wipes the app database, then resets the onboarding flag. The flag is changed only after the
 * table wipe returns, so a wipe that throws leaves onboarding marked complete.
 */
package app.call.score

import com.seldeTia.app.data.local.SeldeTiaDatabase
import com.seldeTia.app.data.local.dao.NoteDao
import com.seldeTia.app.data.local.dao.SearchHistoryDao
import com.seldeTia.app.data.local.dao.SkippedUpdateDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import settings.AppSettings

/**
 * "Reset all data" of the settings screen: empties every table of the app database (calls, tags,
 * notes and their history, contact metadata, rules, search history, skipped updates, pipeline
 * stages) and clears the onboarding flag, so the next start runs onboarding and the first
 * call-log import again. The sign-in stays.
 */
class ResetAllUseCase(
    private val db: SeldeTiaDatabase,
    private val noteDao: NoteDao,
    private val searchHistoryDao: SearchHistoryDao,
    private val skippedUpdateDao: SkippedUpdateDao,
    private val settings: AppSettings,
) {
    suspend fun execute() {
        // Dispatchers.IO moves the blocking clear off the caller's thread, so execute can be
        // called from the main thread.
        withContext(Dispatchers.IO) {
            // Room's clearAllTables must not run on the main thread or inside a transaction.
            db.clearAllTables()
        }
        settings.setFlag(AppSettings.ONBOARDING_COMPLETE, false)
    }
}
