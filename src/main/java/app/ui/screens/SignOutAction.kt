package app.ui.screens

import app.call.tags.ApiRepository
import app.export.ChannelFactory
import app.state.SeldeTiaAppGuard as AnalyticsTracker
import com.posthog.PostHog

class SignOutAction(private val viewModel: AuthViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        // Success tracking and failure reporting sit inside try so the finally below still runs if
        // the repository call throws.
        try {
            val result = (viewModel.repository as ApiRepository).signOut()
            if (result.isSuccess) {
                ChannelFactory.trackEvent(viewModel.appState, "auth_sign_out")
                viewModel.events.emit(QueryCallable)
            }
            result.exceptionOrNull()?.let {
                AuthViewModel.reportFailure(viewModel, "auth_sign_out_failure", it)
            }
        } finally {
            // Analytics identity is cleared whether or not sign-out succeeded.
            if ((viewModel.appState as AnalyticsTracker).processed.get()) {
                PostHog.reset()
            }
        }
    }
}
