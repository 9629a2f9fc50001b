/*
 * Runs after a call. It reads each setting once with first(), looks the number up in contact_meta,
 * and builds the display name. It then saves the contact through ContactSaveOperation, using the
 * Google account from the group manager, and on success marks the row as auto-saved.
 */
package app.contacts

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.seldeTia.app.data.local.dao.ContactMetaDao
import kotlinx.coroutines.flow.first
import settings.AppSettings

/**
 * Auto-save of unknown callers ("save unknown numbers to your contacts after each call"): with the
 * auto-save switch on, a number that is neither in the contacts nor saved yet is written to the
 * contacts as `<prefix>[-s<SIM slot>] <number in the default region's E.164 form>[ <suffix>]`, with
 * the chosen phone label and contact group, and its contact_meta row becomes an inquiry
 * (isAutoSaved, the saved name and its raw contact).
 */
class AutoSaveCaller internal constructor(
    private val settings: AppSettings,
    private val contactMetaDao: ContactMetaDao,
    private val rawContactResolver: RawContactResolver,
    private val groupManager: ContactGroupManager,
) {
    /** Saves [number] (last called on SIM slot [simSlot], 0-based) when the settings ask for it. */
    suspend fun autoSave(number: String, simSlot: Int?) {
        if (!settings.recordCalls.first()) return
        // A number with no contact_meta row is skipped, so the row has to exist before this runs.
        val meta = contactMetaDao.getByNumber(number) ?: return
        // This check also stops a repeat call from saving the same number a second time.
        if (meta.isInSystemContacts || meta.isAutoSaved) return
        val name = buildList {
            // For example, prefix "Shop" with showBanner on and simSlot 1 gives "Shop-s2"; a null
            // slot counts as slot 0 and gives "-s1".
            add(settings.companyName.first().trim() + if (settings.showBanner.first()) "-s${(simSlot ?: 0) + 1}" else "")
            // Only the name uses the E.164 form; the contact is saved and looked up with the raw
            // number.
            add(e164(number, settings.countryCode.first()))
            add(settings.searchText.first().trim())
        }.filter { it.isNotEmpty() }.joinToString(" ")
        val account = groupManager.findGoogleAccount()
        val result = ContactSaveOperation(
            rawContactResolver,
            account?.type.orEmpty(),
            account?.name.orEmpty(),
            name,
            settings.channel.first(),
            number,
            settings.extraNote.first(),
            settings.groupId.first(),
        ).save()
        // On any failure the row stays as it was, so the next call tries again.
        if (result !is ContactSaveSuccess) return
        val now = System.currentTimeMillis()
        // The same name is stored as both displayName and autoSavedFormat, and the same timestamp
        // as both autoSavedAt and updatedAt.
        contactMetaDao.update(
            meta.copy(
                displayName = name,
                systemRawContactId = result.rawContactId,
                systemContactId = result.contactId,
                isAutoSaved = true,
                autoSavedAt = now,
                autoSavedFormat = name,
                updatedAt = now,
            ),
        )
    }

    /** [number] in E.164, read in [region] when it has no country code; as given when it can't be parsed. */
    private fun e164(number: String, region: String): String = runCatching {
        val util = PhoneNumberUtil.getInstance()
        // The region is upper-cased for the parser, so "0412 345 678" read in "au" becomes
        // "+61412345678".
        util.format(util.parse(number, region.uppercase()), PhoneNumberUtil.PhoneNumberFormat.E164)
    }.getOrDefault(number)
}
