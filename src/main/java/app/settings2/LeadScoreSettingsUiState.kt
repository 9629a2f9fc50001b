package app.settings2

import com.seldeTia.app.domain.model.LeadScoreWeights

/**
 * What the lead-scoring settings screen shows: the on/off switch, the weights, and whether full
 * transcript history is kept.
 */
data class LeadScoreSettingsUiState(
    val enabled: Boolean,
    val weights: LeadScoreWeights,
    val keepFullTranscriptHistory: Boolean,
)
