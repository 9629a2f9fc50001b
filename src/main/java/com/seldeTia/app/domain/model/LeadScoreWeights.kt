/*
 * Serializable value class for the lead-score weights; when a stored JSON object lacks a key,
 * decoding fills in that property's constructor default.
 */
package com.seldeTia.app.domain.model

import kotlinx.serialization.Serializable

/**
 * Lead-score weights, stored as JSON under `AppSettings.LEAD_SCORE_WEIGHTS`: the three factor
 * weights multiply 0..100 factor scores (they sum to 1 by default), the bonuses are points added
 * when a number has a pending follow-up, a "customer" tag, or is a saved contact.
 */
@Serializable
data class LeadScoreWeights(
    val frequency: Float = 0.4f,
    val duration: Float = 0.3f,
    val recency: Float = 0.3f,
    val followUpBonus: Int = 10,
    val customerTagBonus: Int = 15,
    val savedContactBonus: Int = 5,
) {
    /**
     * DEFAULT is an instance built with no arguments, exposed as a static field so Java code can
     * read it directly.
     */
    companion object {
        @JvmField
        val DEFAULT = LeadScoreWeights()
    }
}
