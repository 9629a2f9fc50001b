package logging

import android.util.Log

/** The app's logger (Logcat, tag "seldeTia"). */
object AppLog {
    private const val TAG = "seldeTia"

    val instance: AppLog get() = this

    fun log(message: String = "", throwable: Throwable? = null) {
        Log.d(TAG, message, throwable)
    }

    fun info(message: String = "", throwable: Throwable? = null) {
        Log.i(TAG, message, throwable)
    }

    fun error(message: String = "", throwable: Throwable? = null) {
        Log.e(TAG, message, throwable)
    }
}
