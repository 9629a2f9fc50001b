/*
 * Carries a number's E.164 form, its country ISO code and a private flag.
 */
package app.contacts

data class PhoneNormalizationResult(
    val e164: String?,
    val countryIso: String?,
    val isPrivate: Boolean,
) {
    override fun toString(): String =
        "NormalizationResult(e164=$e164, countryIso=$countryIso, isPrivate=$isPrivate)"

    companion object
}
