package onboarding

import androidx.lifecycle.viewModelScope
import j3.ApplySettingsCoroutine
import j3.OnboardingViewModel
import kotlinx.coroutines.launch

/**
 * The first-sync page's finish actions (variant 0 after the import, 1 when leaving without it):
 * both store the onboarding-complete flag, then hand over to [onFinished].
 */
class FinishAction(
    private val viewModel: OnboardingViewModel,
    private val onFinished: () -> Unit,
    @Suppress("unused") private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            ApplySettingsCoroutine(viewModel)()
            onFinished()
        }
    }
}
