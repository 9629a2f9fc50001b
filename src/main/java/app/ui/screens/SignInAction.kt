package app.ui.screens

import settings.AppSettings
import app.call.tags.ApiRepository
import app.calllog.SignedIn
import app.export.ChannelFactory
import app.state.SeldeTiaAppGuard as AnalyticsTracker
import com.posthog.PostHog

class SignInAction(
    private val viewModel: AuthViewModel,
    private val email: String,
    private val password: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Only the email is trimmed; the password is passed unchanged because whitespace may be
        // part of it.
        val trimmed = email.trim()
        val result = (viewModel.repository as ApiRepository).signIn(trimmed, password)
        if (result.isSuccess) {
            // The signed-in flag is stored before analytics or navigation events fire.
            viewModel.settings.set(AppSettings.HAS_SIGNED_IN, true)
            val value = viewModel.authStateFlow.value
            val appGuard = viewModel.appState as AnalyticsTracker
            // Identification needs analytics to be processed and the current auth state to be
            // SignedIn; otherwise no distinctId is sent.
            if (appGuard.processed.get() && value is SignedIn) {
                val distinctId = value.session.distinctId
                PostHog.identify(distinctId)
            }
            ChannelFactory.trackEvent(viewModel.appState, "auth_sign_in_success")
            viewModel.events.emit(SetFollowUpCallable)
        }
        result.exceptionOrNull()?.let {
            AuthViewModel.reportFailure(viewModel, "auth_sign_in_failure", it)
        }
    }
}
