/*
 * Serializable record of one sign-in identity tied to a user, keeping provider-specific data as
 * raw JSON.
 */
package app.identity

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class Identity(
    val id: String,
    val identityData: JsonObject,
    val identityId: String? = null,
    val lastSignInAt: String? = null,
    val updatedAt: String? = null,
    val createdAt: String? = null,
    val provider: String,
    val userId: String
)
