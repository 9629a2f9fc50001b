package app.util

import java.text.DateFormat
import java.util.Date
import kotlinx.datetime.Instant

/** Date texts of the detail screens, in the device's locale and time zone. */
object DateFormats {
    /** [instant] as a medium date with a short time, e.g. "14 Dec 2026, 10:42". */
    fun formatDate(instant: Instant): String =
        DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(instant.toEpochMilliseconds()))
}
