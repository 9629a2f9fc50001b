/*
 * Hosts the Compose UI and routes incoming intents into the app. On launch and on each new intent,
 * a route string is worked out and queued in a small channel, and links with scheme "seldeTia" are
 * also handed to the API client's deep-link handler. A new intent whose scheme is the package name
 * and whose path is "/oauth2redirect" either fails the pending sign-in callback or starts a token
 * exchange that authenticates with the client secret. Resuming refreshes permissions, and stopping
 * locks the app unless the stop comes from a configuration change.
 */
package com.seldeTia.app

import net.openid.appauth.ClientSecretPost as ClientSecretAuthentication
import app.backup2.ExchangeCallback
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import api.handleDeeplinks
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import api.ApiClient
import api.AppLockState
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import app.backup2.AccessTokenProvider
import logging.AppLog as ErrorReporterHolder
import app.content.PermissionManager
import settings.AppSettings

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    @Inject lateinit var supabase: ApiClient
    @Inject lateinit var settings: AppSettings
    @Inject lateinit var appLockState: AppLockState
    @Inject lateinit var driveAuthManager: AccessTokenProvider
    @Inject lateinit var permissionManager: PermissionManager
    /**
     * With capacity 4 and DROP_OLDEST, trySend never fails for lack of room. If five routes arrive
     * before any is read, only the last four remain.
     */
    val deepLinkChannel: Channel<String?> = Channel(4, BufferOverflow.DROP_OLDEST)

    private fun Intent.isSupabaseAuthLink() =
        action == Intent.ACTION_VIEW && data?.scheme == "seldeTia"

    /**
     * An explicit non-blank "route" extra wins over the link; otherwise only a seldeTia link with
     * host "auth" whose path contains "recovery" maps to "auth/reset", and anything else yields
     * null.
     */
    private fun resolveInitialDeepLink(intent: Intent?): String? {
        intent?.getStringExtra("route")?.takeIf { !it.isBlank() }?.let { return it }
        return if (intent != null && intent.isSupabaseAuthLink() &&
            intent.data?.host == "auth" &&
            intent.data?.path?.contains("recovery") == true
        ) "auth/reset" else null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The route is queued before setContent runs, so it stays buffered until something reads
        // the channel.
        resolveInitialDeepLink(intent)?.let { this.deepLinkChannel.trySend(it) }
        if (intent != null && intent.isSupabaseAuthLink()) supabase.authEvent().handleDeeplinks(intent)

        setContent {
            AppRoot(this)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.action == Intent.ACTION_VIEW && intent.data?.scheme == packageName && intent.data?.path == "/oauth2redirect") {
            val response = AuthorizationResponse.fromIntent(intent)
            val authException = AuthorizationException.fromIntent(intent)
            val authState = driveAuthManager.pendingAuthRequest
            // When there is no response, the pending request is cleared before its callback runs.
            // The failure carries the AuthorizationException, or an IllegalStateException if there
            // is none.
            if (response == null) {
                ErrorReporterHolder.reporter.report()
                driveAuthManager.pendingAuthRequest = null
                if (authState != null) {
                    authState(
                        Result.failure(authException ?: IllegalStateException("Sign-in cancelled."))
                    )
                }
            } else {
                val state = AuthState(response, authException)
                val tokenRequest = response.createTokenExchangeRequest()
                val clientAuth = ClientSecretAuthentication(driveAuthManager.getClientSecret())
                // On success the pending callback is not cleared here. It is passed to
                // ExchangeCallback together with the new AuthState, and the exchange result
                // reaches it through the provider's auth service.
                val callback = ExchangeCallback(state, driveAuthManager, authState)
                driveAuthManager.authService.performTokenRequest(tokenRequest, clientAuth, callback)
            }
        }
        // Both branches queue the resolved route. An auth link is first passed to the deep-link
        // handler. An OAuth redirect reaches the else branch and queues nothing unless it carries
        // a "route" extra.
        if (intent.isSupabaseAuthLink()) {
            supabase.authEvent().handleDeeplinks(intent); resolveInitialDeepLink(intent)?.let { this.deepLinkChannel.trySend(it) }
        } else {
            resolveInitialDeepLink(intent)?.let { this.deepLinkChannel.trySend(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        permissionManager.refresh(this)
    }

    override fun onStop() {
        super.onStop()
        // After a rotation the app stays unlocked. Any other stop requires unlocking again.
        if (!isChangingConfigurations) appLockState.isUnlocked.value = false
    }
}
