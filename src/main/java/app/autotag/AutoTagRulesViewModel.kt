/*
 * Shows every stored rule as a row with a match count by combining the repository's rule flow with
 * the count map in state. A rule with no entry in the map, such as one that is not active, shows
 * 0. Each time the rule list emits, init launches a MatchCountLambda, which recounts and replaces
 * state, and that re-emits uiState. The combined state is shared for 5 seconds after the last
 * subscriber leaves.
 */
package app.autotag

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.call.score.ApplyRuleUseCase
import app.call.tags.AutoTagRuleRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class AutoTagRulesViewModel @Inject constructor(
    val repository: AutoTagRuleRepository,
    val applyUseCase: ApplyRuleUseCase,
) : ViewModel() {

    /**
     * Map from rule id to match count, written by MatchCountLambda.
     */
    val state = MutableStateFlow<Map<Long, Int>>(emptyMap())

    val uiState: StateFlow<AutoTagRulesUiState> =
        combine(repository.observeAllRules(), state) { rules, counts ->
            AutoTagRulesUiState(
                rules = rules.map { rule ->
                    RuleRow(rule, counts[rule.id] ?: 0)
                },
                loading = false,
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            AutoTagRulesUiState(),
        )

    init {
        viewModelScope.launch {
            repository.observeAllRules().collect {
                // Each recount runs in its own coroutine, so collecting the rule flow is not held
                // up while counting.
                viewModelScope.launch(block = MatchCountLambda(this@AutoTagRulesViewModel))
            }
        }
    }
}
