package app.contacts

/**
 * Raw values of a single call-log row.
 *
 * @property systemId Row ID.
 * @property rawNumber Phone number as stored.
 * @property date Call date.
 * @property durationSec Call duration in seconds.
 * @property type Call type.
 * @property cachedName Cached contact name, if any.
 * @property phoneAccountId Phone account ID, if any.
 * @property countryIso Country ISO code, if any.
 * @property geocodedLocation Geocoded location, if any.
 * @property isNew Whether the call is marked as new.
 */
data class RawCallRow(
    val systemId: Long,
    val rawNumber: String,
    val date: Long,
    val durationSec: Int,
    val type: Int,
    val cachedName: String?,
    val phoneAccountId: String?,
    val countryIso: String?,
    val geocodedLocation: String?,
    val isNew: Boolean,
)
