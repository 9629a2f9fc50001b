/*
 * Wraps the Supabase Auth client in suspend calls that turn any thrown exception into a failed
 * Result instead of propagating it. Each action makes exactly one auth call: sign-in, sign-up,
 * sign-out, password reset, verification resend, session refresh or password update. uiFlow maps
 * the client's session status through FlowEmitter, and it hands over the repository itself, so
 * lastSignedIn is state shared with that mapping. Every collection of uiFlow starts a fresh
 * collection of the session status.
 */
package app.call.tags

import api.ApiClient
import app.calllog.AuthState
import app.calllog.SignedIn
import io.github.jan.supabase.auth.OtpType
import io.github.jan.supabase.auth.providers.builtin.Email
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The auth repository: email/password accounts on Supabase Auth, each action returning a
 * [Result], and the session as the app's [AuthState].
 */
class ApiRepository(val apiClient: ApiClient) {

    /** The last signed-in state, kept through a failed refresh so that it does not sign out. */
    val lastSignedIn = MutableStateFlow<SignedIn?>(null)

    /** The session status as [EmptyState] (not known yet), [SignedIn] or [ErrorState], through [FlowEmitter]. */
    val uiFlow: Flow<AuthState>
        get() = flow { apiClient.auth.sessionStatus.collect(FlowEmitter(0, this, this@ApiRepository)) }

    /**
     * Any exception from the auth call, such as rejected credentials or a network failure, becomes
     * Result.failure.
     */
    suspend fun signIn(email: String, password: String): Result<Unit> = runCatching {
        apiClient.auth.signInWith(Email) {
            this.email = email
            this.password = password
        }
    }

    /** [optionalField] is the display name, stored as the user's `full_name` metadata. */
    suspend fun signUp(email: String, password: String, optionalField: String?): Result<Unit> = runCatching {
        apiClient.auth.signUpWith(Email) {
            this.email = email
            this.password = password
            // A null or blank name sends no metadata at all, not an empty full_name.
            if (!optionalField.isNullOrBlank()) data = buildJsonObject { put("full_name", optionalField) }
        }
        // The explicit Unit makes the result Result<Unit> whatever signUpWith returns.
        Unit
    }

    suspend fun signOut(): Result<Unit> = runCatching { apiClient.auth.signOut() }

    /** The mail's link opens `seldeTia://auth/recovery`, which MainActivity routes to the reset screen. */
    suspend fun sendPasswordReset(email: String): Result<Unit> = runCatching {
        apiClient.auth.resetPasswordForEmail(email, redirectUrl = RECOVERY_URL)
    }

    suspend fun resendVerification(email: String): Result<Unit> = runCatching {
        apiClient.auth.resendEmail(OtpType.Email.SIGNUP, email)
    }

    suspend fun refreshSession(): Result<Unit> = runCatching { apiClient.auth.refreshCurrentSession() }

    suspend fun updatePassword(password: String): Result<Unit> = runCatching {
        apiClient.auth.updateUser { this.password = password }
        Unit
    }

    companion object {
        /**
         * Built at compile time from ApiClient's scheme and host constants followed by the
         * /recovery path.
         */
        const val RECOVERY_URL = "${ApiClient.AUTH_SCHEME}://${ApiClient.AUTH_HOST}/recovery"
    }
}
