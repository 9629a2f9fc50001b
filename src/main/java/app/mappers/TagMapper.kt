/*
 * Maps each stored entity to its domain model field by field, and maps tags, notes and rules back
 * again; calls and contact metadata are only read here. The single helper instant() turns every
 * millisecond column into an Instant. One Json instance with two list serializers is shared by
 * toRule and ruleToEntity, so a rule's JSON is read back with the same setup it was written with.
 * The object keeps no mutable state and every function depends only on its argument, so calls need
 * no particular order.
 */
package app.mappers

import app.calllog.AutoTagRule
import app.calllog.Call
import app.calllog.CallFilterType
import app.calllog.ContactMeta
import app.calllog.Note
import app.calllog.RuleAction
import app.calllog.RuleCondition
import app.calllog.RuleConditionCompanion
import app.calllog.Tag
import com.seldeTia.app.data.local.entity.AutoTagRuleEntity
import com.seldeTia.app.data.local.entity.CallEntity
import com.seldeTia.app.data.local.entity.ContactMetaEntity
import com.seldeTia.app.data.local.entity.NoteEntity
import com.seldeTia.app.data.local.entity.TagEntity
import kotlinx.datetime.Instant
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Entity ↔ domain mappers. Times are stored as epoch ms and exposed as [Instant]; a call's type
 * code maps to its [CallFilterType] (unknown codes → UNKNOWN); rule conditions and actions are
 * stored as JSON lists.
 */
object TagMapper {
    /**
     * Unknown keys are skipped, so stored condition or action JSON that carries a field the
     * current classes do not declare still decodes instead of falling into the empty-list fallback
     * of toRule.
     */
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * Built once and used in both directions: for decoding in toRule and for encoding in
     * ruleToEntity.
     */
    private val conditionsSerializer = ListSerializer(RuleConditionCompanion.serializer())
    private val actionsSerializer = ListSerializer(RuleAction.serializer())

    /**
     * Epoch milliseconds to Instant: 0 gives the epoch itself, and 1500 gives one and a half
     * seconds after it.
     */
    private fun instant(ms: Long): Instant = Instant.fromEpochMilliseconds(ms)

    /**
     * Nullable time columns stay null through ?.let, while date, createdAt and updatedAt are
     * always converted. The type is found by a linear scan of CallFilterType.entries for a
     * matching code, so if two entries shared a code, the earlier one would win.
     */
    @JvmStatic
    fun toCall(entity: CallEntity): Call = Call(
        systemId = entity.systemId,
        rawNumber = entity.rawNumber,
        normalizedNumber = entity.normalizedNumber,
        date = instant(entity.date),
        durationSec = entity.duration,
        type = CallFilterType.entries.firstOrNull { it.code == entity.type } ?: CallFilterType.UNKNOWN,
        cachedName = entity.cachedName,
        phoneAccountId = entity.phoneAccountId,
        simSlot = entity.simSlot,
        carrierName = entity.carrierName,
        geocodedLocation = entity.geocodedLocation,
        countryIso = entity.countryIso,
        isNew = entity.isNew,
        isBookmarked = entity.isBookmarked,
        bookmarkReason = entity.bookmarkReason,
        followUpAt = entity.followUpDate?.let(::instant),
        followUpMinuteOfDay = entity.followUpTime,
        followUpNote = entity.followUpNote,
        followUpDoneAt = entity.followUpDoneAt?.let(::instant),
        leadScore = entity.leadScore,
        leadScoreManualOverride = entity.leadScoreManualOverride,
        isArchived = entity.isArchived,
        deletedAt = entity.deletedAt?.let(::instant),
        createdAt = instant(entity.createdAt),
        updatedAt = instant(entity.updatedAt),
    )

    /**
     * Copies every Tag field, so toTag(tagToEntity(t)) gives back a tag with the same values in
     * all of them.
     */
    @JvmStatic
    fun toTag(entity: TagEntity): Tag = Tag(
        id = entity.id,
        name = entity.name,
        colorHex = entity.colorHex,
        emoji = entity.emoji,
        isSystem = entity.isSystem,
        sortOrder = entity.sortOrder,
        whatsappTemplate = entity.whatsappTemplate,
    )

    /** Tag has no creation time, so a mapped-back entity gets the current time. */
    @JvmStatic
    fun tagToEntity(tag: Tag): TagEntity = TagEntity(
        id = tag.id,
        name = tag.name,
        colorHex = tag.colorHex,
        emoji = tag.emoji,
        isSystem = tag.isSystem,
        sortOrder = tag.sortOrder,
        whatsappTemplate = tag.whatsappTemplate,
    )

    @JvmStatic
    fun toNote(entity: NoteEntity): Note = Note(
        id = entity.id,
        callSystemId = entity.callSystemId,
        normalizedNumber = entity.normalizedNumber,
        content = entity.content,
        createdAt = instant(entity.createdAt),
        updatedAt = instant(entity.updatedAt),
    )

    /**
     * toEpochMilliseconds drops anything finer than a millisecond. A note whose times came from
     * toNote therefore round-trips exactly, while one stamped with a finer clock loses the
     * remainder.
     */
    @JvmStatic
    fun noteToEntity(note: Note): NoteEntity = NoteEntity(
        id = note.id,
        callSystemId = note.callSystemId,
        normalizedNumber = note.normalizedNumber,
        content = note.content,
        createdAt = note.createdAt.toEpochMilliseconds(),
        updatedAt = note.updatedAt.toEpochMilliseconds(),
    )

    /**
     * Counts, total duration and computed lead score are copied as stored; nothing is recomputed
     * from calls here.
     */
    @JvmStatic
    fun toContactMeta(entity: ContactMetaEntity): ContactMeta = ContactMeta(
        normalizedNumber = entity.normalizedNumber,
        displayName = entity.displayName,
        isInSystemContacts = entity.isInSystemContacts,
        systemContactId = entity.systemContactId,
        systemRawContactId = entity.systemRawContactId,
        isAutoSaved = entity.isAutoSaved,
        autoSavedAt = entity.autoSavedAt?.let(::instant),
        autoSavedFormat = entity.autoSavedFormat,
        firstCallDate = instant(entity.firstCallDate),
        lastCallDate = instant(entity.lastCallDate),
        totalCalls = entity.totalCalls,
        totalDuration = entity.totalDuration,
        incomingCount = entity.incomingCount,
        outgoingCount = entity.outgoingCount,
        missedCount = entity.missedCount,
        computedLeadScore = entity.computedLeadScore,
        source = entity.source,
        updatedAt = instant(entity.updatedAt),
    )

    /** Unreadable condition or action JSON yields an empty list rather than failing the read. */
    @JvmStatic
    fun toRule(entity: AutoTagRuleEntity): AutoTagRule = AutoTagRule(
        id = entity.id,
        name = entity.name,
        isActive = entity.isActive,
        sortOrder = entity.sortOrder,
        conditions = runCatching { json.decodeFromString(conditionsSerializer, entity.conditionsJson) }
            .getOrDefault(emptyList<RuleCondition>()),
        actions = runCatching { json.decodeFromString(actionsSerializer, entity.actionsJson) }
            .getOrDefault(emptyList<RuleAction>()),
        createdAt = instant(entity.createdAt),
    )

    /**
     * An empty condition or action list encodes as [], so a rule that was read through toRule's
     * empty-list fallback and written back here has its stored JSON replaced by empty lists.
     */
    @JvmStatic
    fun ruleToEntity(rule: AutoTagRule): AutoTagRuleEntity = AutoTagRuleEntity(
        id = rule.id,
        name = rule.name,
        isActive = rule.isActive,
        sortOrder = rule.sortOrder,
        conditionsJson = json.encodeToString(conditionsSerializer, rule.conditions),
        actionsJson = json.encodeToString(actionsSerializer, rule.actions),
        createdAt = rule.createdAt.toEpochMilliseconds(),
    )
}
