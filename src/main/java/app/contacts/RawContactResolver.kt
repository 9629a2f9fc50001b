/*
 * Maps a raw contact row id to the aggregate contact it belongs to by reading that row's
 * CONTACT_ID column through the contacts provider.
 */
package app.contacts

import android.content.ContentUris
import android.content.Context
import android.provider.ContactsContract

internal class RawContactResolver(
    val context: Context,
) {
    fun findContactId(rawContactId: Long): Long? {
        val rawUri = ContentUris.withAppendedId(
            ContactsContract.RawContacts.CONTENT_URI,
            rawContactId,
        )
        val projection = arrayOf(ContactsContract.RawContacts.CONTACT_ID)
        context.contentResolver.query(rawUri, projection, null, null, null)
            ?.use { cursor ->
                if (cursor.moveToFirst()) {
                    return cursor.getLong(0)
                }
            }
        // Reached when the query yields no cursor or the raw contact row does not exist.
        return null
    }
}
