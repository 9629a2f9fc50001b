/*
 * Builds the contact-name preview for auto-saved numbers: it trims the prefix and suffix and
 * places an optional one-based SIM tag between them.
 */
package formatting

/** Text helpers of the auto-save settings summary. */
object ComparisonUtils {
    /**
     * The name an auto-saved contact gets, followed by its number: `<prefix>[-s<slot+1>][ <suffix>] <number>`,
     * e.g. "seldeTia-s1 +919876543210".
     */
    @JvmStatic
    fun formatPreview(prefix: String, includeSimTag: Boolean, simSlot: Int, suffix: String, number: String): String {
        val name = StringBuilder(prefix.trim())
        // simSlot is zero-based, so slot 0 shows as -s1 and slot 1 as -s2.
        if (includeSimTag) name.append("-s").append(simSlot + 1)
        // A blank suffix adds nothing, so prefix "seldeTia", no tag, suffix "  " and number "123"
        // give "seldeTia 123".
        if (suffix.isNotBlank()) name.append(' ').append(suffix.trim())
        return "$name $number"
    }
}
