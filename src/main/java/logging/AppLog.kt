package logging

import android.util.Log

/**
 * The app's logger (Logcat, tag "seldeTia"). The decompiled code also reaches it as
 * ErrorReporterHolder (through `reporter`, `instance` or `get()`); its calls lost their arguments.
 */
object AppLog {
    private const val TAG = "seldeTia"

    val instance: AppLog get() = this

    val reporter: AppLog get() = this

    fun get(): AppLog = this

    fun log(message: String = "", throwable: Throwable? = null) {
        Log.d(TAG, message, throwable)
    }

    fun info(message: String = "", throwable: Throwable? = null) {
        Log.i(TAG, message, throwable)
    }

    fun error(message: String = "", throwable: Throwable? = null) {
        Log.e(TAG, message, throwable)
    }

    fun logVerbose(message: String = "", throwable: Throwable? = null) {
        Log.v(TAG, message, throwable)
    }

    fun logDebug(message: String = "", throwable: Throwable? = null) = log(message, throwable)

    fun logWarning(message: String = "", throwable: Throwable? = null) {
        Log.w(TAG, message, throwable)
    }

    fun logError(message: String = "", throwable: Throwable? = null) = error(message, throwable)

    fun report(message: String = "", throwable: Throwable? = null) = error(message, throwable)
}
