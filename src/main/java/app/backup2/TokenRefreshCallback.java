package app.backup2;

import H8.b_2;
import H8.f_2;
import f8.i_2;
import app.kotlin.builtins.s_2;

/**
 * Bridges a token-refresh callback into a suspended coroutine; it must resume the continuation
 * exactly once.
 */
public final class TokenRefreshCallback {
    public final i_2 continuation;
    public final b_2 driveRequest;
    public final AccessTokenProvider tokenRefresher;

    public TokenRefreshCallback(AccessTokenProvider accessTokenProvider, b_2 driveRequest, i_2 continuation) {
        this.tokenRefresher = accessTokenProvider;
        this.driveRequest = driveRequest;
        this.continuation = continuation;
    }

    public final void onTokenRefreshed(String token, f_2 error) {
        // The request is released before resuming, on success and on failure alike.
        this.tokenRefresher.release(this.driveRequest);
        // Success needs both no error and a non-null token; a null token with no error still
        // counts as failure.
        if (error == null && token != null) {
            this.continuation.resumeWith(token);
            return;
        }
        i_2 pending = this.continuation;
        Exception failure = error;
        if (error == null) {
            failure = new IllegalStateException("Couldn't refresh Drive token.");
        }
        // Resumes with a wrapped failure so the suspended caller sees an exception, not a value.
        pending.resumeWith(s_2.u(failure));
    }
}
