/*
 * Reads device call log rows through the content resolver and turns each into a RawCallRow.
 * readCallLog asks only for the PROJECTION columns, filtered to ids above the given id and sorted
 * ascending, then hands the cursor to readCallRecords. use closes the cursor afterwards, even on
 * an exception, and a null cursor yields an empty list.
 */
package app.contacts

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.provider.CallLog

class ClockProvider(private val context: Context) {

    /**
     * Taken once from the context when the instance is built and reused for each query.
     */
    private val resolver: ContentResolver = context.contentResolver

    /**
     * Rows of the device call log whose id is above [afterSystemId], in id order. Needs
     * READ_CALL_LOG (the provider throws SecurityException without it).
     */
    fun readCallLog(afterSystemId: Long): List<RawCallRow> =
        resolver.query(
            CallLog.Calls.CONTENT_URI,
            PROJECTION,
            "${CallLog.Calls._ID} > ?",
            arrayOf(afterSystemId.toString()),
            "${CallLog.Calls._ID} ASC",
        )?.use { cursor -> readCallRecords(this, cursor) } ?: emptyList()

    companion object {
        // Every column that readCallRecords looks up must be listed here, because
        // getColumnIndexOrThrow throws IllegalArgumentException for a column missing from the
        // cursor.
        private val PROJECTION = arrayOf(
            CallLog.Calls._ID,
            CallLog.Calls.NUMBER,
            CallLog.Calls.DATE,
            CallLog.Calls.DURATION,
            CallLog.Calls.TYPE,
            CallLog.Calls.CACHED_NAME,
            CallLog.Calls.PHONE_ACCOUNT_ID,
            CallLog.Calls.COUNTRY_ISO,
            CallLog.Calls.GEOCODED_LOCATION,
            CallLog.Calls.NEW,
        )

        private fun readCallRecords(clock: ClockProvider, cursor: Cursor): ArrayList<RawCallRow> {
            // Sized to the cursor's row count, so adding rows never regrows the list.
            val records = ArrayList<RawCallRow>(cursor.count)
            val idIndex = cursor.getColumnIndexOrThrow(CallLog.Calls._ID)
            val numberIndex = cursor.getColumnIndexOrThrow(CallLog.Calls.NUMBER)
            val dateIndex = cursor.getColumnIndexOrThrow(CallLog.Calls.DATE)
            val durationIndex = cursor.getColumnIndexOrThrow(CallLog.Calls.DURATION)
            val typeIndex = cursor.getColumnIndexOrThrow(CallLog.Calls.TYPE)
            val nameIndex = cursor.getColumnIndexOrThrow(CallLog.Calls.CACHED_NAME)
            val subscriptionIndex = cursor.getColumnIndexOrThrow(CallLog.Calls.PHONE_ACCOUNT_ID)
            val countryIndex = cursor.getColumnIndexOrThrow(CallLog.Calls.COUNTRY_ISO)
            val geocodedIndex = cursor.getColumnIndexOrThrow(CallLog.Calls.GEOCODED_LOCATION)
            val newIndex = cursor.getColumnIndexOrThrow(CallLog.Calls.NEW)

            // The cursor starts before the first row, so moveToNext visits each row once. Because
            // of the ascending id order, the last record holds the highest systemId.
            while (cursor.moveToNext()) {
                // A null number becomes an empty string, while the other text columns may stay
                // null. NEW maps 0 to false and any other value, such as 1, to true.
                records.add(RawCallRow(
                    systemId = cursor.getLong(idIndex),
                    rawNumber = cursor.getString(numberIndex).orEmpty(),
                    date = cursor.getLong(dateIndex),
                    durationSec = cursor.getInt(durationIndex),
                    type = cursor.getInt(typeIndex),
                    cachedName = cursor.getString(nameIndex),
                    phoneAccountId = cursor.getString(subscriptionIndex),
                    countryIso = cursor.getString(countryIndex),
                    geocodedLocation = cursor.getString(geocodedIndex),
                    isNew = cursor.getInt(newIndex) != 0,
                ))
            }
            return records
        }
    }
}
