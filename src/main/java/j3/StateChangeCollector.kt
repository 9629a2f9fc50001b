/*
 * Keeps the pager in step with the state by animating a scroll to the state's currentPage whenever
 * the pager shows a different page, and doing nothing when they match.
 */
package j3

import androidx.compose.foundation.pager.PagerState as SyncStateHolder
import androidx.compose.runtime.State

class StateChangeCollector(
    val stateHolder: SyncStateHolder,
    val state: State<OnboardingUiState>
) {
    suspend operator fun invoke() {
        if (stateHolder.currentPage != state.value.currentPage) {
            stateHolder.animateScrollToPage(state.value.currentPage)
        }
    }
}
