/*
 * A single suspend check that returns nothing to its caller.
 */
package app.data

/** The app-update source: checks whether a newer version is published. */
interface InquiryRepository {
    suspend fun checkForUpdates()
}
