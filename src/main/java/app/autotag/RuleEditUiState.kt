package app.autotag

import app.calllog.Call as CallWithAiAndTags

/**
 * The rule editor's state: the draft, the calls it currently matches (preview) and whether that
 * preview is loading.
 */
data class RuleEditUiState(
    val draft: RuleDraft = RuleDraft(),
    val loading: Boolean = true,
    val previewMatches: List<CallWithAiAndTags> = emptyList(),
    val error: String? = null,
)
