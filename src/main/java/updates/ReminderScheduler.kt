package updates

import android.content.Context

/**
 * Singleton of SingletonProvider 44, one of the three services SkippedUpdateManager is built
 * from. No code in the tree calls a member of it, so it holds only its context.
 */
class ReminderScheduler(val context: Context)
