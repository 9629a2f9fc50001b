/*
 * Reads the seven exported tables into a BackupDump snapshot and writes them as one pretty-printed
 * JSON object to an export destination. readDump is the shared reading step, and collectRecords
 * reshapes its result into named arrays plus an export timestamp. export turns that object into
 * UTF-8 text and hands it to CallStatsRepository.writeToDestination. The whole document is built
 * in memory before anything is written.
 */
package com.seldeTia.app.data.export

import app.export.ExportFormat
import app.export2.CallStatsRepository
import app.export2.ExportDestination
import app.export2.ExportResult
import com.seldeTia.app.data.local.dao.AutoTagRuleDao
import com.seldeTia.app.data.local.dao.CallDao
import com.seldeTia.app.data.local.dao.ContactMetaDao
import com.seldeTia.app.data.local.dao.FilterPresetDao
import com.seldeTia.app.data.local.dao.NoteDao
import com.seldeTia.app.data.local.dao.TagDao
import com.seldeTia.app.data.local.entity.AutoTagRuleEntity
import com.seldeTia.app.data.local.entity.CallEntity
import com.seldeTia.app.data.local.entity.ContactMetaEntity
import com.seldeTia.app.data.local.entity.FilterPresetEntity
import kotlinx.coroutines.flow.first
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * JSON export of the whole database: calls, tags, call-tag links ([SCrossRef]), notes, contact
 * metadata, filter presets and auto-tag rules, with times as epoch milliseconds.
 */
class ExportSession(
    private val callStatsRepository: CallStatsRepository,
    private val callDao: CallDao,
    private val tagDao: TagDao,
    private val noteDao: NoteDao,
    private val contactMetaDao: ContactMetaDao,
    private val filterPresetDao: FilterPresetDao,
    private val autoTagRuleDao: AutoTagRuleDao,
) {
    /**
     * Pretty printing takes effect only when the finished object is turned into text in export.
     */
    private val json = Json { prettyPrint = true }

    // Every field is written, defaults and nulls included.
    private val records = Json { encodeDefaults = true }

    /**
     * The text is fully built before writeToDestination is called, so a failure while reading or
     * encoding never reaches the destination.
     */
    suspend fun export(destination: ExportDestination): ExportResult {
        val text = json.encodeToString(JsonObject.serializer(), collectRecords())
        return callStatsRepository.writeToDestination(destination, ExportFormat.Json.mimeType) { out ->
            out.write(text.toByteArray(Charsets.UTF_8))
        }
    }

    /** Every table's rows as one JSON object, one array per table. */
    suspend fun collectRecords(): JsonObject {
        // The schema version is passed as 0 because collectRecords never writes it out; only a
        // backup needs the real value.
        val dump = readDump(0)
        // Rows are encoded through records, so default-valued and null fields appear explicitly; a
        // tag with no emoji is written with "emoji": null rather than the key being left out.
        fun <T> rows(serializer: KSerializer<T>, list: List<T>) =
            records.encodeToJsonElement(ListSerializer(serializer), list)
        return buildJsonObject {
            // The dump's own createdAt is not written; this is a second clock reading, taken after
            // all tables were read.
            put("exportedAt", System.currentTimeMillis())
            put("calls", rows(SCall.serializer(), dump.calls))
            put("tags", rows(STag.serializer(), dump.tags))
            // Key names differ from BackupDump's fields: crossRefs is written as callTags and
            // contactMeta as contacts.
            put("callTags", rows(SCrossRef.serializer(), dump.crossRefs))
            put("notes", rows(SNote.serializer(), dump.notes))
            put("contacts", rows(SContactMeta.serializer(), dump.contactMeta))
            put("filterPresets", rows(SFilterPreset.serializer(), dump.filterPresets))
            put("autoTagRules", rows(SAutoTagRule.serializer(), dump.autoTagRules))
        }
    }

    /** The rows of the seven exported tables as backup records; a backup also reads them here. */
    suspend fun readDump(schemaVersion: Int): BackupDump {
        // getAll has no deletedAt filter, so soft-deleted calls are exported too.
        val calls = callDao.getAll()
        // first() takes the flow's current list once, turning observing queries into one-shot
        // reads.
        val tags = tagDao.observeAll().first()
        val crossRefs = tagDao.observeCrossRefs().first()
        val notes = noteDao.getAll()
        val contactMeta = contactMetaDao.observeAll().first()
        // These two DAOs share one implementation whose observeAll is typed Flow<Any>.
        val presets = (filterPresetDao.observeAll().first() as List<*>).filterIsInstance<FilterPresetEntity>()
        // filterIsInstance drops any element that is not an AutoTagRuleEntity instead of failing.
        val rules = (autoTagRuleDao.observeAll().first() as List<*>).filterIsInstance<AutoTagRuleEntity>()
        return BackupDump(
            schemaVersion = schemaVersion,
            createdAt = System.currentTimeMillis(),
            calls = calls.map { it.toBackup() },
            tags = tags.map { STag(it.id, it.name, it.colorHex, it.emoji, it.isSystem, it.sortOrder, it.createdAt, it.whatsappTemplate) },
            crossRefs = crossRefs.map { SCrossRef(it.callSystemId, it.tagId, it.appliedAt, it.appliedBy) },
            notes = notes.map { SNote(it.id, it.callSystemId, it.normalizedNumber, it.content, it.createdAt, it.updatedAt) },
            contactMeta = contactMeta.map { it.toBackup() },
            filterPresets = presets.map { SFilterPreset(it.id, it.name, it.filterJson, it.sortOrder, it.createdAt) },
            autoTagRules = rules.map { SAutoTagRule(it.id, it.name, it.isActive, it.sortOrder, it.conditionsJson, it.actionsJson, it.createdAt) },
        )
    }

    /**
     * Arguments are positional, so their order must follow SCall's constructor. A field added to
     * SCall or CallEntity needs a matching change here, and misordered neighbours of the same
     * type, such as followUpDate and followUpDoneAt (both Long?), would swap silently.
     */
    private fun CallEntity.toBackup() = SCall(
        systemId, rawNumber, normalizedNumber, date, duration, type, cachedName, phoneAccountId, simSlot,
        carrierName, geocodedLocation, countryIso, isNew, isBookmarked, bookmarkReason, followUpDate,
        followUpTime, followUpNote, followUpDoneAt, leadScore, leadScoreManualOverride, isArchived,
        deletedAt, createdAt, updatedAt,
    )

    /**
     * Same positional rule as for calls; the five counts from totalCalls to missedCount are all
     * Int, so the compiler would not catch a swap among them.
     */
    private fun ContactMetaEntity.toBackup() = SContactMeta(
        normalizedNumber, displayName, isInSystemContacts, systemContactId, systemRawContactId, isAutoSaved,
        autoSavedAt, autoSavedFormat, firstCallDate, lastCallDate, totalCalls, totalDuration, incomingCount,
        outgoingCount, missedCount, computedLeadScore, source, updatedAt,
    )
}
