package postgrest

import kotlinx.serialization.Serializable

/**
 * Only message is required; hint, details and code decode as null when absent.
 */
@Serializable
data class PostgrestErrorResponse(
    val message: String,
    val hint: String? = null,
    val details: String? = null,
    val code: String? = null
){
    // Fallback used when an error body cannot be read or decoded.
    constructor() : this("Unknown error")

    override fun toString(): String = "PostgrestErrorResponse(message=$message, hint=$hint, details=$details, code=$code)"
}
