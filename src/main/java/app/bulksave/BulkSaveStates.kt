package app.bulksave

import app.call.score.BulkSaveState

/** The bulk save has started and is reading what to save. */
data object BulkSavePreparing : BulkSaveState

/** [done] of [total] contacts handled; [currentName] is the one being saved. */
data class BulkSaveRunning(val done: Int, val total: Int, val currentName: String?) : BulkSaveState

/** The bulk save ended; [errorMessage] is the last failure's message, if any. */
data class BulkSaveFinished(val savedCount: Int, val failedCount: Int, val errorMessage: String?) : BulkSaveState
