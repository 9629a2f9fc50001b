/*
 * Finishes a Drive sign-in once the authorization-code exchange answers, folding the result into
 * the AuthState and notifying whoever waits in pending.
 */
package app.backup2

import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse

/**
 * Answer of the authorization-code exchange started by `MainActivity.onNewIntent`: updates [state]
 * with the tokens, saves it through [manager] and resumes the sign-in waiting in [pending].
 */
class ExchangeCallback(
    private val state: AuthState,
    private val manager: AccessTokenProvider,
    private val pending: ((Result<Unit>) -> Unit)?
) : AuthorizationService.TokenResponseCallback {

    override fun onTokenRequestCompleted(response: TokenResponse?, ex: AuthorizationException?) {
        state.update(response, ex)
        // The waiting request is cleared only if it is still this one, so a newer sign-in started
        // meanwhile keeps its own callback.
        if (manager.pendingAuthRequest === pending) manager.pendingAuthRequest = null
        if (response != null) {
            // Only a successful exchange replaces the stored state, so a failed sign-in keeps the
            // previous account.
            manager.saveAuthState(state)
            pending?.invoke(Result.success(Unit))
        } else {
            // With neither a response nor an exception, a generic sign-in failure is passed on
            // instead.
            pending?.invoke(Result.failure(ex ?: IllegalStateException("Couldn't finish Google sign-in.")))
        }
    }
}
