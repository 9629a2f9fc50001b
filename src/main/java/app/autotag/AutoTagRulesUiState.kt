/*
 * State for the rules list: the rows, a loading flag that starts true, and an optional error
 * message.
 */
package app.autotag

data class AutoTagRulesUiState(
    val rules: List<RuleRow> = emptyList(),
    val loading: Boolean = true,
    val error: String? = null,
)
