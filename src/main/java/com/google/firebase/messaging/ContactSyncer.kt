/*
 * Writes one name-and-number pair into the device contacts provider on the IO dispatcher, with the
 * path chosen by the app's contact_meta row. A known raw contact id gets its name row updated, or
 * inserted when it has none. Otherwise a new raw contact with a name row and a mobile phone row is
 * created in one batch. Afterwards the meta row, when there is one, gets the name, the raw and
 * aggregate contact ids, and flags marking the number as in system contacts and not auto-saved.
 */
package com.google.firebase.messaging

import android.content.ContentProviderOperation
import android.content.ContentUris
import android.content.ContentValues
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import app.contacts.ClockProvider
import app.contacts.RawContactResolver
import app.snackbar.EventBus
import com.seldeTia.app.data.local.dao.ContactMetaDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves one number to the device contacts under a chosen name (the inquiries screen's "convert to
 * contact"): renames the raw contact the app already saved for it, or inserts a new one, and
 * records the result in contact_meta so the number leaves the inquiry list. An app class, kept in
 * the package its callers name.
 */
class ContactSyncer internal constructor(
    private val contactMetaDao: ContactMetaDao,
    private val rawContactResolver: RawContactResolver,
    private val callLogSource: ClockProvider,
    private val eventBus: EventBus,
) {
    /** Saves [number] as a contact named [name]. */
    suspend fun x(number: String, name: String) = withContext(Dispatchers.IO) {
        // Every provider call below blocks, which is why the whole body runs on the IO dispatcher.
        val resolver = rawContactResolver.context.contentResolver
        val meta = contactMetaDao.getByNumber(number)
        val existingRawId = meta?.systemRawContactId
        // The branch value is the raw contact id to record. It is null when the batch yields no
        // uri.
        val rawContactId = if (existingRawId != null) {
            val values = ContentValues().apply { put(StructuredName.DISPLAY_NAME, name) }
            // The filter matches only the structured-name row of that raw contact, so its phone
            // row and any other data rows are left untouched.
            val updated = resolver.update(
                ContactsContract.Data.CONTENT_URI,
                values,
                "${ContactsContract.Data.RAW_CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ?",
                arrayOf(existingRawId.toString(), StructuredName.CONTENT_ITEM_TYPE),
            )
            // A raw contact without a name row gets one.
            if (updated == 0) {
                // The same ContentValues, which already holds the display name, gains the raw
                // contact id and mimetype that an insert needs.
                values.put(ContactsContract.Data.RAW_CONTACT_ID, existingRawId)
                values.put(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE)
                resolver.insert(ContactsContract.Data.CONTENT_URI, values)
            }
            existingRawId
        } else {
            // One batch lets both data rows point at the new raw contact through a back reference
            // to result 0. A null account type and name make the raw contact device-only, not tied
            // to a sync account.
            val ops = arrayListOf(
                ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                    .build(),
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE)
                    .withValue(StructuredName.DISPLAY_NAME, name)
                    .build(),
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
                    .withValue(Phone.NUMBER, number)
                    .withValue(Phone.TYPE, Phone.TYPE_MOBILE)
                    .build(),
            )
            // A provider failure in applyBatch throws out of this method to the caller.
            val results = resolver.applyBatch(ContactsContract.AUTHORITY, ops)
            // Result 0 is the raw contact insert, and its uri ends in the new id:
            // …/raw_contacts/42 gives 42.
            results.firstOrNull()?.uri?.let(ContentUris::parseId)
        }
        // Numbers the app has no row for yet get theirs from the next call-log sync.
        if (meta != null) {
            // copy keeps every other column. A null new id keeps the stored ids, and the aggregate
            // contact id is looked up from the raw id.
            contactMetaDao.update(
                meta.copy(
                    displayName = name,
                    isInSystemContacts = true,
                    systemRawContactId = rawContactId ?: meta.systemRawContactId,
                    systemContactId = rawContactId?.let(rawContactResolver::findContactId) ?: meta.systemContactId,
                    isAutoSaved = false,
                    updatedAt = System.currentTimeMillis(),
                ),
            )
        }
    }
}
