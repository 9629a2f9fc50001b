package app.ui.pipeline

import app.calllog.PipelineStage

/** Pipeline board: the leads of every stage, one key per stage in declaration order. */
data class PipelineUiState(
    val columns: Map<PipelineStage, List<LeadInfo>>,
)
