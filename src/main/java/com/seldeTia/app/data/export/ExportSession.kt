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
import com.seldeTia.app.data.local.entity.FilterPresetEntity
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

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
    private val json = Json { prettyPrint = true }

    suspend fun export(destination: ExportDestination): ExportResult {
        val text = json.encodeToString(JsonObject.serializer(), collectRecords())
        return callStatsRepository.writeToDestination(destination, ExportFormat.Json.mimeType) { out ->
            out.write(text.toByteArray(Charsets.UTF_8))
        }
    }

    /** Every table's rows as one JSON object, one array per table. */
    suspend fun collectRecords(): JsonObject {
        val calls = callDao.getAll()
        val tags = tagDao.observeAll().first()
        val crossRefs = tagDao.observeCrossRefs().first()
        val notes = noteDao.getAll()
        val contacts = contactMetaDao.observeAll().first()
        val presets = (filterPresetDao.observeAll().first() as List<*>).filterIsInstance<FilterPresetEntity>()
        val rules = (autoTagRuleDao.observeAll().first() as List<*>).filterIsInstance<AutoTagRuleEntity>()
        return buildJsonObject {
            put("exportedAt", System.currentTimeMillis())
            putJsonArray("calls") {
                for (c in calls) addJsonObject {
                    put("systemId", c.systemId)
                    put("rawNumber", c.rawNumber)
                    put("normalizedNumber", c.normalizedNumber)
                    put("date", c.date)
                    put("duration", c.duration)
                    put("type", c.type)
                    put("cachedName", c.cachedName)
                    put("phoneAccountId", c.phoneAccountId)
                    put("simSlot", c.simSlot)
                    put("carrierName", c.carrierName)
                    put("geocodedLocation", c.geocodedLocation)
                    put("countryIso", c.countryIso)
                    put("isNew", c.isNew)
                    put("isBookmarked", c.isBookmarked)
                    put("bookmarkReason", c.bookmarkReason)
                    put("followUpDate", c.followUpDate)
                    put("followUpTime", c.followUpTime)
                    put("followUpNote", c.followUpNote)
                    put("followUpDoneAt", c.followUpDoneAt)
                    put("leadScore", c.leadScore)
                    put("leadScoreManualOverride", c.leadScoreManualOverride)
                    put("isArchived", c.isArchived)
                    put("deletedAt", c.deletedAt)
                    put("createdAt", c.createdAt)
                    put("updatedAt", c.updatedAt)
                }
            }
            putJsonArray("tags") {
                for (t in tags) addJsonObject {
                    put("id", t.id)
                    put("name", t.name)
                    put("colorHex", t.colorHex)
                    put("emoji", t.emoji)
                    put("isSystem", t.isSystem)
                    put("sortOrder", t.sortOrder)
                    put("createdAt", t.createdAt)
                    put("whatsappTemplate", t.whatsappTemplate)
                }
            }
            putJsonArray("callTags") {
                for (r in crossRefs) {
                    add(Json.encodeToJsonElement(SCrossRef.serializer(), SCrossRef(r.callSystemId, r.tagId, r.appliedAt, r.appliedBy)))
                }
            }
            putJsonArray("notes") {
                for (n in notes) addJsonObject {
                    put("id", n.id)
                    put("callSystemId", n.callSystemId)
                    put("normalizedNumber", n.normalizedNumber)
                    put("content", n.content)
                    put("createdAt", n.createdAt)
                    put("updatedAt", n.updatedAt)
                }
            }
            putJsonArray("contacts") {
                for (m in contacts) addJsonObject {
                    put("normalizedNumber", m.normalizedNumber)
                    put("displayName", m.displayName)
                    put("isInSystemContacts", m.isInSystemContacts)
                    put("systemContactId", m.systemContactId)
                    put("systemRawContactId", m.systemRawContactId)
                    put("isAutoSaved", m.isAutoSaved)
                    put("autoSavedAt", m.autoSavedAt)
                    put("autoSavedFormat", m.autoSavedFormat)
                    put("firstCallDate", m.firstCallDate)
                    put("lastCallDate", m.lastCallDate)
                    put("totalCalls", m.totalCalls)
                    put("totalDuration", m.totalDuration)
                    put("incomingCount", m.incomingCount)
                    put("outgoingCount", m.outgoingCount)
                    put("missedCount", m.missedCount)
                    put("computedLeadScore", m.computedLeadScore)
                    put("source", m.source)
                    put("updatedAt", m.updatedAt)
                }
            }
            putJsonArray("filterPresets") {
                for (p in presets) addJsonObject {
                    put("id", p.id)
                    put("name", p.name)
                    put("filterJson", p.filterJson)
                    put("sortOrder", p.sortOrder)
                    put("createdAt", p.createdAt)
                }
            }
            putJsonArray("autoTagRules") {
                for (a in rules) addJsonObject {
                    put("id", a.id)
                    put("name", a.name)
                    put("isActive", a.isActive)
                    put("sortOrder", a.sortOrder)
                    put("conditionsJson", a.conditionsJson)
                    put("actionsJson", a.actionsJson)
                    put("createdAt", a.createdAt)
                }
            }
        }
    }
}
