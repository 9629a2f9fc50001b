/*
 * Passes a user-input sync step carrying the timestamp to the owner's sync logic.
 */
package app.dialer.work

class UserInputSyncAction(
    private val owner: SyncOwner,
    private val timestamp: Long,
) {
    suspend fun run() {
        val logic = owner.syncLogic
        val selectedTimeStamp = timestamp
        val source = SyncSource.UserInput

        // The step is created without a continuation and handed to execute with the UserInput
        // source.
        val synStep = UserInputStep(selectedTimeStamp, null)
        logic.execute(source, synStep)
    }
}
