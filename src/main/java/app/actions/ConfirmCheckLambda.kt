/*
 * Asks the view model whether to confirm, then either opens the dialog through the shared flag or
 * starts attaching orphans without asking.
 */
package app.actions

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ConfirmCheckLambda(
    private val viewModel: CallDetailViewModel,
    private val showDialog: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        val confirmed = viewModel.shouldConfirm()

        if (confirmed) {
            showDialog.value = true
         } else {
             // The work is launched and not awaited, so invoke returns before attachOrphans
             // finishes.
             viewModel.viewModelScope.launch { viewModel.attachOrphans() }
         }
    }
}
