/*
 * Signs out through the auth repository. On success it logs an event and queues SignOutCompleted;
 * on failure it passes the exception to showError. When the processed flag is set, PostHog is
 * reset even if signOut throws.
 */
package app.ui.screens

import app.export.ChannelFactory
import com.posthog.PostHog

class SignOutAction(private val viewModel: AuthViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        try {
            val result = viewModel.authRepository.signOut()
            if (result.isSuccess) {
                ChannelFactory.logEvent(viewModel.analytics, "auth_sign_out")
                viewModel.eventChannel.trySend(SignOutCompleted)
            }
            result.exceptionOrNull()?.let {
                viewModel.showError("auth_sign_out_failure", it)
            }
        } finally {
            // Analytics identity is cleared whether or not sign-out succeeded.
            if (viewModel.analytics.processed.get()) {
                PostHog.reset()
            }
        }
    }
}
