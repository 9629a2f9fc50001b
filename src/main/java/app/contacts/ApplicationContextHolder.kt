package app.contacts

import android.content.Context

/**
 * Thin wrapper that holds a [Context] instance.
 */
class ApplicationContextHolder(val context: Context)
