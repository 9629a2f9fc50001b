package com.seldeTia.app.data.export

import kotlinx.serialization.Serializable

/**
 * Everything an encrypted backup holds: the rows of the seven backed-up tables, plus the database
 * schema version they were read from. Serialized as JSON before encryption.
 */
@Serializable
data class BackupDump(
    val schemaVersion: Int,
    val createdAt: Long,
    val calls: List<SCall>,
    val tags: List<STag>,
    val crossRefs: List<SCrossRef>,
    val notes: List<SNote>,
    val contactMeta: List<SContactMeta>,
    val filterPresets: List<SFilterPreset>,
    val autoTagRules: List<SAutoTagRule>,
)

/** One `calls` row as written to a backup. */
@Serializable
data class SCall(
    val systemId: Long,
    val rawNumber: String,
    val normalizedNumber: String,
    val date: Long,
    val duration: Int,
    val type: Int,
    val cachedName: String? = null,
    val phoneAccountId: String? = null,
    val simSlot: Int? = null,
    val carrierName: String? = null,
    val geocodedLocation: String? = null,
    val countryIso: String? = null,
    val isNew: Boolean = false,
    val isBookmarked: Boolean = false,
    val bookmarkReason: String? = null,
    val followUpDate: Long? = null,
    val followUpTime: Int? = null,
    val followUpNote: String? = null,
    val followUpDoneAt: Long? = null,
    val leadScore: Int = 0,
    val leadScoreManualOverride: Int? = null,
    val isArchived: Boolean = false,
    val deletedAt: Long? = null,
    val createdAt: Long,
    val updatedAt: Long,
)

/** One `tags` row as written to a backup; the id is kept so cross-refs still match. */
@Serializable
data class STag(
    val id: Long,
    val name: String,
    val colorHex: String,
    val emoji: String? = null,
    val isSystem: Boolean = false,
    val sortOrder: Int = 0,
    val createdAt: Long,
    val whatsappTemplate: String? = null,
)

/** One `notes` row as written to a backup. */
@Serializable
data class SNote(
    val id: Long,
    val callSystemId: Long? = null,
    val normalizedNumber: String,
    val content: String,
    val createdAt: Long,
    val updatedAt: Long,
)

/** One `contact_meta` row as written to a backup. */
@Serializable
data class SContactMeta(
    val normalizedNumber: String,
    val displayName: String? = null,
    val isInSystemContacts: Boolean = false,
    val systemContactId: Long? = null,
    val systemRawContactId: Long? = null,
    val isAutoSaved: Boolean = false,
    val autoSavedAt: Long? = null,
    val autoSavedFormat: String? = null,
    val firstCallDate: Long,
    val lastCallDate: Long,
    val totalCalls: Int = 0,
    val totalDuration: Int = 0,
    val incomingCount: Int = 0,
    val outgoingCount: Int = 0,
    val missedCount: Int = 0,
    val computedLeadScore: Int = 0,
    val source: String? = null,
    val updatedAt: Long,
)

/** One `filter_presets` row as written to a backup. */
@Serializable
data class SFilterPreset(
    val id: Long,
    val name: String,
    val filterJson: String,
    val sortOrder: Int = 0,
    val createdAt: Long,
)

/** One `auto_tag_rules` row as written to a backup. */
@Serializable
data class SAutoTagRule(
    val id: Long,
    val name: String,
    val isActive: Boolean = true,
    val sortOrder: Int = 0,
    val conditionsJson: String,
    val actionsJson: String,
    val createdAt: Long,
)
