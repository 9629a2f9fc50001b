package app.popup

/**
 * Data passed to the bubble and its activity; displayName may be null.
 */
data class PostCallPayload(
    val normalizedNumber: String,
    val displayName: String?,
    val durationSec: Int,
    val callType: String,
    val isUnsaved : Boolean
)
