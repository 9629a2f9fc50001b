/*
 * Immutable summary of a finished call handed to the bubble. The secondary constructor takes
 * callType before the duration and reorders them.
 */
package app.popup

data class PostCallPayload(
    val normalizedNumber: String,
    val displayName: String?,
    val durationSec: Int,
    val callType: String,
    val isUnsaved : Boolean
) {
    /** The form the real-time service builds it in. */
    constructor(callerNumber: String, displayName: String?, callType: String, durationSeconds: Int, isUnknown: Boolean) :
        this(callerNumber, displayName, durationSeconds, callType, isUnknown)
}
