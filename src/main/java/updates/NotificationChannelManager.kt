package updates

import android.content.Context

/**
 * Singleton of SingletonProvider 45, one of the three services SkippedUpdateManager is built
 * from. No code in the tree calls a member of it, so it holds only its context.
 */
class NotificationChannelManager(val context: Context)
