package updates

import android.content.Context

/**
 * Singleton of SingletonProvider 33. Only the container builds it and no code in the tree calls a
 * member of it (the backup work itself is app.backup2.BackupRestorer), so it holds only its context.
 */
class BackupManager(val context: Context)
