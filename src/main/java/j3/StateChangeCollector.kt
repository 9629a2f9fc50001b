package j3

import androidx.compose.runtime.State
import H.LoadTypesCoroutine
import H.SyncStateHolder

class StateChangeCollector(
    val stateHolder: SyncStateHolder,
    val state: State<OnboardingUiState>
) {
    /**
     * Moves the holder only when its page differs from state, avoiding a redundant move.
     */
    suspend operator fun invoke() {
        if (stateHolder.currentPage() != state.value.currentPage) {
            LoadTypesCoroutine.moveTo(stateHolder, state.value.currentPage)
        }
    }
}
