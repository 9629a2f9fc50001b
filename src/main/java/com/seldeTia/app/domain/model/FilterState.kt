package com.seldeTia.app.domain.model

import app.calllog.SortOrder

/**
 * Filter of the call list; the defaults match every call (`FilterState()` is the unfiltered
 * state). Date bounds are inclusive epoch ms; [callTypes] holds CallLog type codes.
 */
data class FilterState(
    val query: String? = null,
    val dateFrom: Long? = null,
    val dateTo: Long? = null,
    val callTypes: Set<Int> = emptySet(),
    val simSlots: Set<Int> = emptySet(),
    val tagIds: Set<Long> = emptySet(),
    val bookmarkedOnly: Boolean = false,
    val withFollowUp: Boolean = false,
    val unsavedOnly: Boolean = false,
    val savedOnly: Boolean = false,
    val minDuration: Int? = null,
    val maxDuration: Int? = null,
    val minLeadScore: Int? = null,
    val countries: Set<String> = emptySet(),
    val excludedTagIds: Set<Long> = emptySet(),
    val sortOrder: SortOrder = SortOrder.DateDesc,
)
