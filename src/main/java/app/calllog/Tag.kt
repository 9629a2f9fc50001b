/*
 * Describes a tag with its color, optional emoji, system flag, sort position and optional message
 * template.
 */
package app.calllog

data class Tag(
    val id: Long,
    val name: String,
    val colorHex: String,
    val emoji: String?,
    val isSystem: Boolean,
    val sortOrder: Int,
    /** Optional WhatsApp message template. */
    val whatsappTemplate: String?,
)
