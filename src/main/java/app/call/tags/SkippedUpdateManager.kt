package app.call.tags

import com.seldeTia.app.data.local.dao.SkippedUpdateDao
import updates.NotificationChannelManager
import updates.ReminderScheduler
import updates.SyncManager

/**
 * Singleton of SingletonProvider 43, built on the update services and the skipped-update
 * versions. No code in the tree calls a member of it, so it holds only what it is built from.
 */
class SkippedUpdateManager(
    val syncManager: SyncManager,
    val reminderScheduler: ReminderScheduler,
    val notificationChannelManager: NotificationChannelManager,
    val skippedUpdateDao: SkippedUpdateDao,
)
