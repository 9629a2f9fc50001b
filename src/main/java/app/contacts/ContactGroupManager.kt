/*
 * Keeps one contacts-provider group for the app, with its id cached in AppSettings. createGroup
 * first checks for WRITE_CONTACTS and reuses the cached id while that group still exists.
 * Otherwise it adopts a non-deleted group with the same title, or inserts a new visible group
 * under a chosen account, saving the id in either case. saveLabel renames the group and falls back
 * to createGroup when no row changes. Failures are logged and returned as -1L or null rather than
 * thrown.
 */
package app.contacts

import android.Manifest
import android.accounts.AccountManager
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.provider.ContactsContract
import androidx.core.content.ContextCompat
import logging.AppLog as ErrorReporterHolder
import settings.AppSettings
import kotlinx.coroutines.flow.first

internal class ContactGroupManager(
    private val context: Context,
    private val settings: AppSettings,
) {

    companion object {
        /**
         * Matches the title exactly among non-deleted groups and returns the first row's id. No
         * sort order is given, so the provider decides which of several groups with the same title
         * wins. Returns null when nothing matches or the query returns null.
         */
        fun findGroupId(repo: ContactGroupManager, title: String): Long? {
            val result = repo.context.contentResolver.query(
                ContactsContract.Groups.CONTENT_URI,
                arrayOf(ContactsContract.Groups._ID),
                "${ContactsContract.Groups.TITLE} = ? AND ${ContactsContract.Groups.DELETED} = 0",
                arrayOf(title),
                null,
            )
            return result?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getLong(0) else null
            }
        }
    }

    fun findGoogleAccount(): AccountKey? {
        return try {
            val accounts = AccountManager.get(context).accounts
            if (accounts.isEmpty()) return null
            // An account whose type equals com.google, ignoring case, is preferred; otherwise the
            // first listed account is used.
            val account = accounts.firstOrNull { it.type.equals("com.google", ignoreCase = true) }
                ?: accounts.first()
            AccountKey(account.type, account.name)
        } catch (e: SecurityException) {
            // Permission failures are logged at debug level and any other throwable at warning
            // level; both give null.
            ErrorReporterHolder.instance.logDebug()
            null
        } catch (e: Throwable) {
            ErrorReporterHolder.instance.logWarning()
            null
        }
    }

    /** Renames the stored group [groupId] to [title]; when that group is gone, one is made as [createGroup] does. */
    suspend fun saveLabel(groupId: Long, title: String) {
        val values = ContentValues().apply { put(ContactsContract.Groups.TITLE, title) }
        // runCatching turns any exception from update into 0, so a failed update also leads to
        // createGroup.
        val renamed = runCatching {
            context.contentResolver.update(
                ContactsContract.Groups.CONTENT_URI,
                values,
                "${ContactsContract.Groups._ID} = ? AND ${ContactsContract.Groups.DELETED} = 0",
                arrayOf(groupId.toString()),
            )
        }.getOrDefault(0)
        // The id that createGroup returns is not used here. If the cached group still exists,
        // createGroup returns it without renaming it.
        if (renamed == 0) createGroup(title)
    }

    /** Creates (or finds) the group titled [title] and stores its id. */
    suspend fun saveLabelNow(title: String) {
        createGroup(title)
    }

    suspend fun createGroup(title: String): Long {
        // Without WRITE_CONTACTS nothing is queried and -1L is returned.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CONTACTS)
            != PackageManager.PERMISSION_GRANTED) {
            ErrorReporterHolder.instance.logVerbose()
            return -1L
        }
        // Reuse the stored group while it still exists in the contacts provider
        val existingId = runCatching { settings.groupId.first() }.getOrDefault(-1L)
        // A failed settings read defaults to -1L, and only positive ids are checked against the
        // provider.
        if (existingId > 0) {
            val uri = ContentUris.withAppendedId(ContactsContract.Groups.CONTENT_URI, existingId)
            // A null cursor counts as the group being absent.
            val exists = context.contentResolver.query(
                uri,
                arrayOf(ContactsContract.Groups._ID),
                "${ContactsContract.Groups.DELETED} = 0",
                null,
                null,
            )?.use { it.moveToFirst() } ?: false
            if (exists) return existingId
        }
        return try {
            val id = findGroupId(this, title)
            val result = if (id != null) {
                // Saving the found id lets the next call take the cached-id path.
                settings.save(AppSettings.groupIdKey, id)
                id
            } else {
                // With no account found, the group is inserted without an account type and name.
                val account = findGoogleAccount()
                val values = ContentValues().apply {
                    put(ContactsContract.Groups.TITLE, title)
                    put(ContactsContract.Groups.GROUP_VISIBLE, 1)
                    if (account != null) {
                        put(ContactsContract.Groups.ACCOUNT_TYPE, account.type)
                        put(ContactsContract.Groups.ACCOUNT_NAME, account.name)
                    }
                }
                val newUri = context.contentResolver.insert(ContactsContract.Groups.CONTENT_URI, values)
                // A null URI from insert yields -1L, and nothing is saved.
                if (newUri == null) {
                    -1L
                } else {
                    val newId = ContentUris.parseId(newUri)
                    settings.save(AppSettings.groupIdKey, newId)
                    newId
                }
            }
            result
        } catch (e: SecurityException) {
            ErrorReporterHolder.instance.logDebug()
            -1L
        } catch (e: Throwable) {
            ErrorReporterHolder.instance.logWarning()
            -1L
        }
    }
}
