package app.call.score

/**
 * State of a bulk contact save, published on [CallSorter]; the preparing/running/finished states
 * are in app.bulksave.
 */
interface BulkSaveState

/** No bulk save in progress. */
data object BulkSaveIdle : BulkSaveState
