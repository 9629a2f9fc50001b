/*
 * Finds the display name of the contact that matches a phone number, using the contacts provider's
 * phone-lookup filter on the IO dispatcher. It returns null for a blank number, when READ_CONTACTS
 * is not granted, or when no contact matches.
 */
package app.contacts

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContactNameResolver(
    private val context: Context,
) {

    suspend fun lookupName(phoneNumber: String): String? =
        withContext(Dispatchers.IO) {
            if (phoneNumber.isBlank()) {
                return@withContext null
            }
            val granted = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_CONTACTS,
            ) == PackageManager.PERMISSION_GRANTED
            if (!granted) {
                return@withContext null
            }

            // Encoding keeps characters such as '+' or '#' inside one path segment of the filter
            // URI.
            val uri = Uri.withAppendedPath(
                ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(phoneNumber),
            )
            val projection = arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME)
            val resolver = context.contentResolver

            resolver.query(uri, projection, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    // Only the first matching row counts; column 0 is DISPLAY_NAME, the single
                    // projected column.
                    return@withContext cursor.getString(0)
                }
            }
            null
        }
}
