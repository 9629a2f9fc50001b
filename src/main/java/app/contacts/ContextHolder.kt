package app.contacts

import android.content.Context

/**
 * Thin wrapper that holds a [Context] instance.
 */
class ContextHolder(val context: Context)
