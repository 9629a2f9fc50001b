/*
 * Signs in with the trimmed email and the untrimmed password. On success it stores HAS_SIGNED_IN,
 * may identify the user to PostHog, logs a success event and queues AuthCompleted. On failure it
 * passes the exception to showError.
 */
package app.ui.screens

import settings.AppSettings
import app.calllog.SignedIn
import app.export.ChannelFactory
import com.posthog.PostHog

class SignInAction(
    private val viewModel: AuthViewModel,
    private val email: String,
    private val password: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        val trimmed = email.trim()
        val result = viewModel.authRepository.signIn(trimmed, password)
        if (result.isSuccess) {
            viewModel.settings.set(AppSettings.HAS_SIGNED_IN, true)
            val value = viewModel.uiState.value
            val appGuard = viewModel.analytics
            // The user is identified only when the analytics processed flag is set and the UI
            // state, read right after sign-in, is already SignedIn.
            if (appGuard.processed.get() && value is SignedIn) {
                val distinctId = value.session.userId
                PostHog.identify(distinctId)
            }
            ChannelFactory.logEvent(viewModel.analytics, "auth_sign_in_success")
            viewModel.eventChannel.trySend(AuthCompleted)
        }
        result.exceptionOrNull()?.let {
            viewModel.showError("auth_sign_in_failure", it)
        }
    }
}
