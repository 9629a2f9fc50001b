package app.call.tags

import api.ApiClient
import app.calllog.AuthSession
import app.calllog.AuthState
import app.calllog.EmptyState
import app.calllog.ErrorState
import app.calllog.SignedIn
import io.github.jan.supabase.auth.OtpType
import io.github.jan.supabase.auth.providers.builtin.Email
import io.github.jan.supabase.auth.status.SessionStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * The auth repository: email/password accounts on Supabase Auth, each action returning a
 * [Result], and the session as the app's [AuthState].
 */
class ApiRepository(val apiClient: ApiClient) {

    /** The last signed-in state, kept through a failed refresh so that it does not sign out. */
    @Volatile
    private var lastSignedIn: SignedIn? = null

    /** The session status as [EmptyState] (not known yet), [SignedIn] or [ErrorState]. */
    val uiFlow: Flow<AuthState>
        get() = apiClient.auth.sessionStatus.map { toAuthState(it) }

    private fun toAuthState(status: SessionStatus): AuthState = when (status) {
        is SessionStatus.Initializing -> EmptyState
        is SessionStatus.Authenticated -> {
            val user = status.session.user
            if (user != null) {
                val fullName = user.userMetadata?.get("full_name")?.jsonPrimitive?.contentOrNull
                SignedIn(AuthSession(user.id, user.email, fullName)).also { lastSignedIn = it }
            } else {
                ErrorState
            }
        }
        is SessionStatus.RefreshFailure -> lastSignedIn ?: ErrorState
        else -> {
            lastSignedIn = null
            ErrorState
        }
    }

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
            if (!optionalField.isNullOrBlank()) data = buildJsonObject { put("full_name", optionalField) }
        }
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
        const val RECOVERY_URL = "${ApiClient.AUTH_SCHEME}://${ApiClient.AUTH_HOST}/recovery"
    }
}
