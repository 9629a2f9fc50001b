/*
 * Turns the backed-up tables into one encrypted file and back again. A backup reads a BackupDump
 * through exportSession, encodes it as JSON, seals it with fileExporter and hands the bytes to
 * callStatsRepository's writer. Restore and verify share readBackup, which decrypts and decodes
 * the file. Restore then empties every table in CLEARED_TABLES and inserts the dump's rows inside
 * one Room transaction. Backup and restore reject a blank passphrase before any file work.
 */
package app.backup2

import android.content.Context
import android.net.Uri
import androidx.room.withTransaction
import app.export2.CallStatsRepository
import app.export2.ExportDestination
import app.export2.ExportResult
import com.seldeTia.app.data.export.BackupDump
import com.seldeTia.app.data.export.ExportSession
import com.seldeTia.app.data.export.SAutoTagRule
import com.seldeTia.app.data.export.SCall
import com.seldeTia.app.data.export.SContactMeta
import com.seldeTia.app.data.export.SFilterPreset
import com.seldeTia.app.data.export.SNote
import com.seldeTia.app.data.export.STag
import com.seldeTia.app.data.local.SeldeTiaDatabase
import com.seldeTia.app.data.local.dao.AutoTagRuleDao
import com.seldeTia.app.data.local.dao.CallDao
import com.seldeTia.app.data.local.dao.ContactMetaDao
import com.seldeTia.app.data.local.dao.FilterPresetDao
import com.seldeTia.app.data.local.dao.NoteDao
import com.seldeTia.app.data.local.dao.TagDao
import com.seldeTia.app.data.local.entity.AutoTagRuleEntity
import com.seldeTia.app.data.local.entity.CallEntity
import com.seldeTia.app.data.local.entity.CallTagCrossRef
import com.seldeTia.app.data.local.entity.ContactMetaEntity
import com.seldeTia.app.data.local.entity.FilterPresetEntity
import com.seldeTia.app.data.local.entity.NoteEntity
import com.seldeTia.app.data.local.entity.TagEntity
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * Writes, restores and checks passphrase-encrypted backups (`.cvb`) of the calls, tags, tag links,
 * notes, contact meta, filter presets and auto-tag rules. The rows travel as [BackupDump] JSON,
 * sealed by [FileExporter]; files are written through [CallStatsRepository.writeToDestination].
 */
class BackupRestorer(
    private val context: Context,
    private val db: SeldeTiaDatabase,
    private val exportSession: ExportSession,
    private val fileExporter: FileExporter,
    private val callStatsRepository: CallStatsRepository,
    private val callDao: CallDao,
    private val tagDao: TagDao,
    private val noteDao: NoteDao,
    private val contactMetaDao: ContactMetaDao,
    private val filterPresetDao: FilterPresetDao,
    private val autoTagRuleDao: AutoTagRuleDao,
) {

    /**
     * ignoreUnknownKeys lets a dump that carries fields this code does not know still decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /** File name for a new backup in Downloads, e.g. seldeTia-backup-1700000000000.cvb. */
    fun defaultDestination(): String = "seldeTia-backup-${System.currentTimeMillis()}.cvb"

    /** Reads the backed-up tables, encrypts them with [passphrase] and writes them to [destination]. */
    suspend fun createBackup(passphrase: String, destination: ExportDestination): ExportResult {
        if (passphrase.isBlank()) throw IllegalArgumentException("Enter a passphrase.")
        val sealed = withContext(Dispatchers.IO) {
            // The dump is built with the database's current schema version, and both the encoding
            // and the encryption stay on the IO dispatcher.
            val plain = json.encodeToString(BackupDump.serializer(), exportSession.readDump(db.openHelper.readableDatabase.version)).toByteArray(Charsets.UTF_8)
            fileExporter.encrypt(passphrase, plain)
        }
        // Only the already sealed bytes reach the destination writer, so no plaintext is written
        // out.
        return callStatsRepository.writeToDestination(destination, MIME_TYPE) { it.write(sealed) }
    }

    /** Decrypts the backup at [uri] and replaces the backed-up tables with its rows. */
    suspend fun restore(uri: Uri, passphrase: String?): RestoreResult {
        // A null or blank passphrase fails here, before the file is opened.
        if (passphrase.isNullOrBlank()) throw IllegalArgumentException("Enter the backup passphrase.")
        // Reading and decryption run on IO; applyDump runs outside that block, inside Room's own
        // transaction.
        return applyDump(withContext(Dispatchers.IO) { readBackup(uri, passphrase) })
    }

    /** Replaces the rows of the backed-up tables with those of [dump], in one transaction. */
    suspend fun applyDump(dump: BackupDump): RestoreResult {
        // If any delete or insert throws, withTransaction rolls the whole block back and rethrows,
        // so the tables keep their previous rows.
        db.withTransaction {
            val sql = db.openHelper.writableDatabase
            // Links and note history first, then the tables they point at.
            for (table in CLEARED_TABLES) sql.execSQL("DELETE FROM `$table`")
            // Inserts run the other way round: calls and tags go in before the tag links that name
            // them, and calls go in before notes.
            callDao.insertAll(dump.calls.map { it.toEntity() })
            for (tag in dump.tags) tagDao.insert(tag.toEntity())
            for (ref in dump.crossRefs) tagDao.applyTag(CallTagCrossRef(ref.callSystemId, ref.tagId, ref.appliedAt, ref.appliedBy))
            for (note in dump.notes) noteDao.insert(note.toEntity())
            contactMetaDao.insertAll(dump.contactMeta.map { it.toEntity() })
            for (preset in dump.filterPresets) filterPresetDao.insert(preset.toEntity())
            for (rule in dump.autoTagRules) autoTagRuleDao.insert(rule.toEntity())
        }
        // The counts come from the dump rather than from the tables, and schemaVersion is the one
        // the dump carries, not the database's.
        return RestoreResult(dump.calls.size, dump.tags.size, dump.notes.size, dump.schemaVersion)
    }

    /** Checks that the backup at [uri] opens with [passphrase], and counts what it holds. */
    suspend fun verify(uri: Uri, passphrase: String): VerifyResult = withContext(Dispatchers.IO) {
        // Any Exception becomes a failed result that carries its message; a wrong passphrase, for
        // example, reports "Wrong passphrase, or the backup file is damaged." verify itself does
        // not throw for these.
        try {
            val dump = readBackup(uri, passphrase)
            VerifyResult(true, "Backup is readable", dump.calls.size, dump.tags.size, dump.notes.size)
        } catch (e: Exception) {
            VerifyResult(false, e.message ?: "Couldn't read the backup.", 0, 0, 0)
        }
    }

    private fun readBackup(uri: Uri, passphrase: String): BackupDump {
        // When openInputStream returns null, for a provider that cannot open the uri, the failure
        // becomes an IOException.
        val input = context.contentResolver.openInputStream(uri) ?: throw IOException("Couldn't open the backup file.")
        // The whole file is read into memory, and the stream is closed before decryption starts.
        val plain = fileExporter.decrypt(passphrase, input.use { it.readBytes() })
        // Mapping SerializationException to IOException makes a decrypted but malformed file fail
        // the same way as an unreadable one.
        return try {
            json.decodeFromString(BackupDump.serializer(), plain.toString(Charsets.UTF_8))
        } catch (e: SerializationException) {
            throw IOException("The backup file's contents are not readable.")
        }
    }

    /**
     * The arguments are positional, so their order must match CallEntity's constructor; the same
     * holds for each toEntity below.
     */
    private fun SCall.toEntity() = CallEntity(
        systemId, rawNumber, normalizedNumber, date, duration, type, cachedName, phoneAccountId, simSlot,
        carrierName, geocodedLocation, countryIso, isNew, isBookmarked, bookmarkReason, followUpDate,
        followUpTime, followUpNote, followUpDoneAt, leadScore, leadScoreManualOverride, isArchived,
        deletedAt, createdAt, updatedAt,
    )

    private fun SContactMeta.toEntity() = ContactMetaEntity(
        normalizedNumber, displayName, isInSystemContacts, systemContactId, systemRawContactId, isAutoSaved,
        autoSavedAt, autoSavedFormat, firstCallDate, lastCallDate, totalCalls, totalDuration, incomingCount,
        outgoingCount, missedCount, computedLeadScore, source, updatedAt,
    )

    private fun STag.toEntity() = TagEntity(id, name, colorHex, emoji, isSystem, sortOrder, createdAt, whatsappTemplate)

    private fun SNote.toEntity() = NoteEntity(id, callSystemId, normalizedNumber, content, createdAt, updatedAt)

    private fun SFilterPreset.toEntity() = FilterPresetEntity(id, name, filterJson, sortOrder, createdAt)

    private fun SAutoTagRule.toEntity() = AutoTagRuleEntity(id, name, isActive, sortOrder, conditionsJson, actionsJson, createdAt)

    companion object {
        const val MIME_TYPE = "application/octet-stream"
        // Every table named here is emptied on restore, whether or not the dump has rows for it.
        private val CLEARED_TABLES = listOf(
            "call_tag_cross_ref", "note_history", "notes", "tags", "calls", "contact_meta", "filter_presets", "auto_tag_rules",
        )
    }
}
