/*
 * Marks onboarding as complete by setting its flag in the view model's settings.
 */
package j3

import settings.AppSettings

class ApplySettingsCoroutine(
    val viewModel: OnboardingViewModel
) {
    suspend operator fun invoke() {
        val settings = viewModel.settings
        settings.setFlag(AppSettings.ONBOARDING_COMPLETE, true)
    }
}
