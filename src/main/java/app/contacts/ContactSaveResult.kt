package app.contacts

import logging.AppLog

/** Outcome of [ContactSaveOperation.save]: [ContactSaveSuccess] or [ContactSaveFailure]. */
sealed interface ContactSaveResult

/** Logs a contact save's expected failure (permission, batch rejected, busy provider). */
internal fun logDebug(throwable: Throwable) = AppLog.logDebug("contact save failed", throwable)

/** Logs a contact save's unexpected failure. */
internal fun logWarning(throwable: Throwable) = AppLog.logWarning("contact save failed", throwable)
