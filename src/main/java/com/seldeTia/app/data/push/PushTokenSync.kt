package com.seldeTia.app.data.push

import com.seldeTia.app.BuildConfig
import com.google.firebase.messaging.FirebaseMessaging
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.postgrest.Postgrest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import timber.log.Timber

class PushTokenSync @Inject constructor(
    private val postgrest: Postgrest,
    private val auth: Auth,
) {
    /** Scope used to run token uploads outside of the caller's lifecycle. */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Fetches the current FCM token and uploads it to Supabase.
     * This is safe to call even if the token hasn't changed.
     */
    suspend fun syncToken(token: String? = null) {
        try {
            // Without a signed-in user there is no row to key on, so the sync is skipped and
            // retried on the next call.
            val user = auth.currentUserOrNull() ?: return
            // A null token means the caller did not supply one, so the current token is fetched
            // from FirebaseMessaging.
            val fcmToken = token ?: FirebaseMessaging.getInstance().token.await()
            
            Timber.d("Syncing FCM token to Supabase")
            postgrest["device_tokens"].upsert(
                DeviceTokenRow(
                    userId = user.id,
                    fcmToken = fcmToken
                )
            ) {
                // Conflicts resolve on user_id, so each user keeps a single row and a new token
                // replaces the old one.
                onConflict = "user_id"
            }
        } catch (e: Exception) {
            // Failures are swallowed and only logged in debug builds, so callers never see an
            // exception.
            if (BuildConfig.DEBUG) Timber.e(e, "Failed to sync FCM token")
        }
    }

    @Serializable
    private data class DeviceTokenRow(
        @SerialName("user_id") val userId: String,
        @SerialName("fcm_token") val fcmToken: String,
    )
}
