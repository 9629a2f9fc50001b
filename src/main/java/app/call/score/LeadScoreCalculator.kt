/*
 * Computes a 0–100 lead score for a contact from call frequency, total duration and recency, each
 * scaled by weights read as JSON from settings, plus flat bonuses and a per-number rule boost from
 * the DAO. calculateScore reloads the weights on every call and uses the defaults when the setting
 * is blank, unreadable or fails to parse. A failing boost lookup counts as 0. A manual override,
 * clamped to 0–100, replaces the automatic total, but the component values are still returned.
 */
package app.call.score

import app.calllog.ContactMeta
import app.calllog.LeadScore
import settings.AppSettings
import logging.AppLog as ErrorReporterHolder
import com.seldeTia.app.data.local.dao.RuleScoreBoostDao
import com.seldeTia.app.domain.model.LeadScoreWeights
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json
import kotlin.math.exp

class LeadScoreCalculator(
    private val settings: AppSettings,
    private val ruleScoreBoostDao: RuleScoreBoostDao,
) {
    private val json = Json { ignoreUnknownKeys = true }

    suspend fun calculateScore(
        contact: ContactMeta,
        hasFollowUp: Boolean = false,
        hasCustomerTag: Boolean = false,
        manualOverride: Int? = null,
        currentTimeMillis: Long = Clock.System.now().toEpochMilliseconds(),
    ): LeadScore {
        val weights = loadWeights()
        val ruleBoost = runCatching {
            ruleScoreBoostDao.totalForNumber(contact.normalizedNumber).toInt()
        }.onFailure { ErrorReporterHolder.logDebug() }.getOrElse { 0 }

        // Saturates at 50 calls: 25 calls gives 0.5 × 100 = 50 before weighting, and 80 calls is
        // capped at 100.
        val frequencyScore = minOf(contact.totalCalls / 50.0, 1.0) * 100.0 * weights.frequency.toDouble()
        // Saturates at a totalDuration of 7,200, so 3,600 gives 50 before weighting.
        val durationScore = minOf(contact.totalDuration / 7_200.0, 1.0) * 100.0 * weights.duration.toDouble()
        // Clamped at zero, so a last call dated after currentTimeMillis counts as zero days and
        // gets the full recency score.
        val diffMillis = (currentTimeMillis - contact.lastCallDate.toEpochMilliseconds()).coerceAtLeast(0L)
        val days = diffMillis.toDouble() / (24.0 * 60.0 * 60.0 * 1_000.0)
        // Exponential decay over days since the last call, with a 14-day time constant.
        val recencyScore = 100.0 * exp(-days / 14.0) * weights.recency.toDouble()
        val followUpBonus = if (hasFollowUp) weights.followUpBonus else 0
        val customerTagBonus = if (hasCustomerTag) weights.customerTagBonus else 0
        val savedContactBonus = if (contact.isInSystemContacts) weights.savedContactBonus else 0
        // toInt truncates before clamping, so a sum of 100.9 becomes 100 and a negative sum
        // becomes 0.
        val automaticScore = (frequencyScore + durationScore + recencyScore + followUpBonus + customerTagBonus +
            savedContactBonus + ruleBoost).toInt().coerceIn(0, 100)
        val finalScore = manualOverride?.coerceIn(0, 100) ?: automaticScore
        return LeadScore(
            total = finalScore,
            frequency = frequencyScore,
            duration = durationScore,
            recency = recencyScore,
            followUpBonus = followUpBonus,
            customerTagBonus = customerTagBonus,
            savedContactBonus = savedContactBonus,
            ruleBoosts = ruleBoost,
            manualOverride = manualOverride,
        )
    }

    private suspend fun loadWeights(): LeadScoreWeights {
        val raw = runCatching { settings.weightsJson.first() }.getOrNull() ?: ""
        if (raw.isBlank()) return LeadScoreWeights.DEFAULT
        return runCatching { json.decodeFromString(LeadScoreWeights.serializer(), raw) }
            .onFailure { ErrorReporterHolder.logDebug() }
            .getOrDefault(LeadScoreWeights.DEFAULT)
    }
}
