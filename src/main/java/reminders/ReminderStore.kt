package reminders

import android.content.Context
import settings.AppSettings

/**
 * Singleton of SingletonProvider 18. No code in the tree calls a member of it, so it holds only
 * what it is built from.
 */
class ReminderStore(val context: Context, val settings: AppSettings)
