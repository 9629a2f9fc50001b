package app.ui.pipeline

import app.calllog.PipelineStage

/**
 * One lead card of the pipeline: a number with its display name, lead score, call count, last call
 * time (epoch ms) and the stage it sits in.
 */
data class LeadInfo(
    val number: String,
    val displayName: String?,
    val score: Int,
    val calls: Int,
    val lastCallDate: Long,
    val stage: PipelineStage,
)
