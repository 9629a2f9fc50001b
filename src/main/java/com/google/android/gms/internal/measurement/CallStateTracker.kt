/*
 * Runs a bulk contact save as a sequence of progress events. It emits one preparing event, then
 * one running event per call before that call's save, then a finished event with the counts. Saves
 * run one after another on the caller's coroutine.
 */
package com.google.android.gms.internal.measurement

import app.bulksave.BulkSaveFinished
import app.bulksave.BulkSavePreparing
import app.bulksave.BulkSaveRunning
import app.call.score.CallSorter
import app.calllog.Call
import com.google.firebase.messaging.ContactSyncer

/**
 * Bulk save of the inquiries screen: saves each call's number as a contact through [saver] and
 * publishes the progress on [progress] (the bulk-save progress bus). An app class, kept in the
 * package its callers name.
 */
class CallStateTracker(
    private val saver: ContactSyncer,
    private val progress: CallSorter,
) {
    /** Saves every call's number, named by the call's cached name or else the number. */
    suspend fun K0(calls: List<Call>) {
        progress.emit(BulkSavePreparing)
        var saved = 0
        var failed = 0
        var lastError: String? = null
        calls.forEachIndexed { index, call ->
            val name = call.cachedName?.takeIf { it.isNotBlank() } ?: call.normalizedNumber
            // The index is zero-based and sent before the save, so three calls emit 0 of 3, 1 of 3
            // and 2 of 3, then the finished event.
            progress.emit(BulkSaveRunning(index, calls.size, name))
            // One failed number is counted and the rest are still saved.
            runCatching { saver.x(call.normalizedNumber, name) }
                .onSuccess { saved++ }
                .onFailure { failed++; lastError = it.message }
        }
        progress.emit(BulkSaveFinished(saved, failed, lastError))
    }
}
