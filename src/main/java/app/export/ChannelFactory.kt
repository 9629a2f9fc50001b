/*
 * Holds the app's one database reference in a volatile static field: readers see null until
 * registerDatabase stores it.
 */
package app.export

import com.seldeTia.app.data.local.SeldeTiaDatabase

/** App-wide helpers that the decompiled code reaches as static calls on one facade. */
object ChannelFactory {
    /** The app's one database, set by the container as it builds it. */
    @Volatile
    @JvmStatic
    var database: SeldeTiaDatabase? = null
        private set

    /**
     * A later call replaces the stored database without any check.
     */
    @JvmStatic
    fun registerDatabase(db: SeldeTiaDatabase) {
        database = db
    }
}
