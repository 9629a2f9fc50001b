/*
 * Inserts one new contact as a single provider batch: a raw contact under the given account, a
 * structured name, a typed phone number and, optionally, a group membership. Each Data row finds
 * the new raw contact through a back reference to the batch's first result, so the raw contact
 * insert must stay first in the list. The outcome comes back as ContactSaveSuccess or
 * ContactSaveFailure rather than as a thrown exception. RawContactResolver supplies both the
 * Context and the follow-up lookup of the aggregate contact id.
 */
package app.contacts

import android.Manifest
import android.content.ContentProviderOperation
import android.content.ContentUris
import android.content.OperationApplicationException
import android.content.pm.PackageManager
import android.net.Uri
import android.os.RemoteException
import android.provider.ContactsContract
import androidx.core.content.ContextCompat
import java.util.Locale

internal class ContactSaveOperation(
    private val contactResolver: RawContactResolver,
    private val accountType: String,
    private val accountName: String,
    private val displayName: String,
    private val phoneLabel: String,
    private val phoneNumber: String,
    private val customLabel: String?,
    private val groupId: Long?,
) {

    /**
     * WRITE_CONTACTS is checked before anything is built. A SecurityException raised later by the
     * provider is still mapped to the same message below.
     */
    suspend fun save(): ContactSaveResult {
        val hasWritePermission = ContextCompat.checkSelfPermission(
            contactResolver.context,
            Manifest.permission.WRITE_CONTACTS,
        ) == PackageManager.PERMISSION_GRANTED
        if (!hasWritePermission) {
            return ContactSaveFailure("Couldn't auto-save: please grant Dialwell permission to write contacts.")
        }

        val ops = arrayListOf<ContentProviderOperation>()
        ops += ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
            .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, accountType)
            .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, accountName)
            .build()
        // Back reference index 0 fills RAW_CONTACT_ID with the id parsed from the first
        // operation's result URI.
        ops += ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
            .withValue(
                ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
            )
            .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, displayName)
            .build()

        // The label is trimmed and lowercased with the root locale, so " Mobile " maps to
        // TYPE_MOBILE. Any other label, such as "Pager", becomes TYPE_CUSTOM.
        val phoneType = when (phoneLabel.trim().lowercase(Locale.ROOT)) {
            "mobile" -> ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
            "work" -> ContactsContract.CommonDataKinds.Phone.TYPE_WORK
            "home" -> ContactsContract.CommonDataKinds.Phone.TYPE_HOME
            "other" -> ContactsContract.CommonDataKinds.Phone.TYPE_OTHER
            else -> ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM
        }

        val phoneBuilder = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
            .withValue(
                ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
            )
            .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumber)
            .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, phoneType)
        if (phoneType == ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM) {
            // A custom type carries a LABEL; a null or blank customLabel falls back to phoneLabel,
            // so phoneLabel "Pager" with customLabel "" stores "Pager".
            val normalizedCustomLabel = customLabel?.takeIf { it.isNotBlank() } ?: phoneLabel
            phoneBuilder.withValue(ContactsContract.CommonDataKinds.Phone.LABEL, normalizedCustomLabel)
        }
        ops += phoneBuilder.build()

        // Membership is added only for a positive group row id; a null, zero or negative id skips
        // this row.
        if (groupId != null && groupId > 0) {
            ops += ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE,
                )
                .withValue(ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID, groupId)
                .build()
        }

        // Exceptions from applyBatch or from the contact-id lookup become failure messages.
        // Security, batch and remote errors are logged at debug level, and anything else at
        // warning level.
        return runCatching {
            val results = contactResolver.context.contentResolver.applyBatch(
                ContactsContract.AUTHORITY,
                ops,
            )
            // The first result belongs to the raw contact insert, and its URI ends in the new id.
            // If that is missing, the bare return leaves save directly with a failure.
            val rawContactId = results.firstOrNull()?.uri?.let(ContentUris::parseId)
                ?: return ContactSaveFailure("Couldn't auto-save this contact. Try again.")
            // May be null if no raw contact row is found; ContactSaveSuccess allows a null
            // contactId.
            val contactId = contactResolver.findContactId(rawContactId)
            ContactSaveSuccess(
                rawContactId = rawContactId,
                contactId = contactId,
            )
        }.getOrElse { throwable ->
            when (throwable) {
                is SecurityException -> {
                    logDebug(throwable)
                    ContactSaveFailure("Couldn't auto-save: please grant Dialwell permission to write contacts.")
                }
                is OperationApplicationException -> {
                    logDebug(throwable)
                    ContactSaveFailure("Couldn't auto-save this contact. Try again.")
                }
                is RemoteException -> {
                    logDebug(throwable)
                    ContactSaveFailure("Couldn't auto-save: contacts service is busy. Try again.")
                }
                else -> {
                    logWarning(throwable)
                    ContactSaveFailure("Couldn't auto-save this contact. Try again.")
                }
            }
        }
    }
}
