/*
 * Bridges AppAuth's callback-style token refresh to a suspended coroutine: execute hands the
 * access token and error to onTokenRefreshed, which saves the auth state and resumes the waiting
 * continuation with either the token or a failure.
 */
package app.backup2;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;
import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;

public final class TokenRefreshCallback implements AuthState.AuthStateAction {
    public final CancellableContinuation<? super String> continuation;
    public final AuthState driveRequest;
    public final AccessTokenProvider tokenRefresher;

    public TokenRefreshCallback(AccessTokenProvider accessTokenProvider, AuthState driveRequest, CancellableContinuation<? super String> continuation) {
        this.tokenRefresher = accessTokenProvider;
        this.driveRequest = driveRequest;
        this.continuation = continuation;
    }

    /** AppAuth's call after performActionWithFreshTokens, with the refreshed auth state's tokens. */
    @Override
    public void execute(String accessToken, String idToken, AuthorizationException ex) {
        // The id token is dropped; only the access token and the error decide the outcome.
        onTokenRefreshed(accessToken, ex);
    }

    public final void onTokenRefreshed(String token, AuthorizationException error) {
        // The auth state is saved before resuming, on success and on failure alike.
        this.tokenRefresher.saveAuthState(this.driveRequest);
        if (error == null && token != null) {
            this.continuation.resumeWith(token);
            return;
        }
        CancellableContinuation<? super String> pending = this.continuation;
        Exception failure = error;
        // A missing error with a null token still fails, with an IllegalStateException in place of
        // the absent error.
        if (error == null) {
            failure = new IllegalStateException("Couldn't refresh Drive token.");
        }
        // Resuming with a failure result makes the awaiting coroutine throw that exception.
        pending.resumeWith(ResultKt.createFailure(failure));
    }
}
