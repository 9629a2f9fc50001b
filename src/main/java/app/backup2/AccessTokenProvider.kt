package app.backup2

import android.app.Activity
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64

import com.callvault.app.R

import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Collections

import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ClientSecretPost
import net.openid.appauth.CodeVerifierUtil
import net.openid.appauth.Preconditions
import net.openid.appauth.connectivity.ConnectionBuilder
import net.openid.appauth.connectivity.DefaultConnectionBuilder
import net.openid.appauth.internal.Logger

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

import settings.ConfigStore as SecurePrefs

class AccessTokenProvider(val context: Context,
  val securePrefs: SecurePrefs
) {

    // AppAuth's default connection builder takes https only; the token endpoint comes from the
    // google_oauth_token_url setting, which the start and tests point at an http loopback stand-in
    // (whose ID tokens name that http address as their issuer).
    val authService: AuthorizationService = AuthorizationService(
        context,
        AppAuthConfiguration.Builder().setConnectionBuilder(ConnectionBuilder { uri ->
            if (uri.scheme == "https") DefaultConnectionBuilder.INSTANCE.openConnection(uri)
            else URL(uri.toString()).openConnection() as HttpURLConnection
        }).setSkipIssuerHttpsCheck(Uri.parse(context.setting(R.string.google_oauth_token_url)).scheme == "http").build()
    )

    var pendingAuthRequest: ((Result<Unit>) -> Unit)? = null

    suspend fun getValidAccessToken(): String? = suspendCancellableCoroutine { cont ->
        val authState = loadAuthState()
        // Treated as signed out when nothing is stored, when a stored authorization exception
        // is present, or when both accessToken and idToken are null.
        if (authState == null || authState.authorizationException != null || (authState.accessToken == null && authState.idToken == null)) {
            cont.resumeWithException(IllegalStateException("Not signed in to Google Drive."))
            return@suspendCancellableCoroutine
        }

        val clientAuthentication = ClientSecretPost(getClientSecret())
        val listener = TokenRefreshCallback(this@AccessTokenProvider, authState, cont)
        val additionalParams = Collections.emptyMap<String, String>()
        Preconditions.checkNotNull(authService, "service cannot be null")
        Preconditions.checkNotNull(additionalParams, "additional params cannot be null")

        val lastTokenResponse = authState.lastTokenResponse
        val lastAuthResponse = authState.lastAuthorizationResponse
        // Expiry comes from the last token response when it carries a token, otherwise from
        // the last authorization response when it carries one. It is null while an exception is stored.
        val tokenExpiration: Long? = when {
            authState.authorizationException != null -> null
            lastTokenResponse != null && lastTokenResponse.accessToken != null -> lastTokenResponse.accessTokenExpirationTime
            lastAuthResponse != null && lastAuthResponse.accessToken != null -> lastAuthResponse.accessTokenExpirationTime
            else -> null
        }

        // The current token is reused while it stays valid for at least another minute.
        if(tokenExpiration == null){
            // With no known expiry, any token that is present is returned unchecked. A refresh is
            // tried only when accessToken is null.
            if (authState.accessToken != null) {
                val accessToken = authState.accessToken
                authState.idToken
                listener.onTokenRefreshed(accessToken, null)
                return@suspendCancellableCoroutine
            }
        } else if (tokenExpiration > (System.currentTimeMillis() + 60000)) {
            val accessToken = authState.accessToken
            authState.idToken
            listener.onTokenRefreshed(accessToken, null)
            return@suspendCancellableCoroutine
        }

        // Without a refresh token the listener gets a failure and no network request is made.
        // Otherwise AppAuth sends a refresh_token grant with the configuration and client id of the
        // original authorization request (no redirect URI or scope), updates authState with the
        // answer and then calls the listener. A caller arriving while a refresh is in flight is
        // queued on it, so no second request is sent.
        authState.performActionWithFreshTokens(authService, clientAuthentication, additionalParams, listener)
    }

    fun getClientSecret() : String{
        return context.setting(R.string.cv_drive_oauth_client_secret)
    }

    fun loadAuthState(): AuthState? {
        // A missing key or JSON that AuthState.jsonDeserialize cannot parse both yield null, which
        // getValidAccessToken reports as not signed in.
        val json =securePrefs.prefs.getString("drive_auth_state", null) ?: return null
        return runCatching { AuthState.jsonDeserialize(json) }.getOrNull()
    }

    /**
     * The JSON built here is read back by AuthState.jsonDeserialize in loadAuthState, so key names
     * must match what that parser reads.
     */
    fun saveAuthState(authState: AuthState) {
        // AppAuth's own serializer writes the token response's expires_at as an absolute time in
        // milliseconds, which getValidAccessToken compares with System.currentTimeMillis().
        val json = authState.jsonSerializeString()
        // apply() writes in the background and does not report failure.
        securePrefs.prefs.edit().putString("drive_auth_state", json).apply()
    }


    suspend fun startAuthorization(activity: Activity) {
        suspendCancellableCoroutine<Unit> { cont ->
            if (context.setting(R.string.cv_drive_oauth_client_id).isBlank()) {
                cont.resumeWithException(IllegalStateException("Drive OAuth is not configured. See docs/locale/06-google-cloud-setup.md."))
                return@suspendCancellableCoroutine
            }
            if (context.setting(R.string.cv_drive_oauth_client_id) == "REPLACE_ME_CLIENT_ID" || getClientSecret().isBlank()
                || getClientSecret() == "REPLACE_ME_CLIENT_SECRET"
            ) {
                cont.resumeWithException(IllegalStateException("Drive OAuth is not configured. See docs/locale/06-google-cloud-setup.md."))
                return@suspendCancellableCoroutine
            }

            // The coroutine stays suspended until pendingAuthRequest is invoked with the outcome.
            // A later call replaces the stored callback.
            pendingAuthRequest = { result -> cont.resumeWith(result) }

            val configuration = AuthorizationServiceConfiguration(
                Uri.parse(context.setting(R.string.google_oauth_authorize_url)),
                Uri.parse(context.setting(R.string.google_oauth_token_url)),
                null,
                null
            )

            val clientId = context.setting(R.string.cv_drive_oauth_client_id)
            // The redirect uses the package name as its scheme, so a package x.y gives
            // x.y:/oauth2redirect.
            val redirectUrl = Uri.parse( context.packageName + ":/oauth2redirect")
            val responseType = "code"
            val additionalValues = java.util.HashMap<String, String>()
            Preconditions.checkNotEmpty(clientId, "client ID cannot be null or empty")
            Preconditions.checkNotEmpty(responseType, "expected response type cannot be null or empty")

            var nonce: String? = null
            val state: String?
            var codeVerifier: String?
            var codeVerifierChallenge: String? = null
            var codeVerifierChallengeMethod: String? = null

            state = run {
                val random = SecureRandom()
                val bytes = ByteArray(16)
                random.nextBytes(bytes)
                // Flag 11 is URL_SAFE (8) | NO_WRAP (2) | NO_PADDING (1), so 16 random bytes
                // become 22 URL-safe characters.
                Base64.encodeToString(bytes, 11)
            }
            if (state != null) {
                Preconditions.checkNotEmpty(state, "state cannot be empty if defined")
            }
            run {
                val random = SecureRandom()
                val bytes = ByteArray(16)
                random.nextBytes(bytes)
                nonce = Base64.encodeToString(bytes, 11)
            }
            nonce?.let { Preconditions.checkNotEmpty(it, "nonce cannot be empty if defined") }
            // PKCE code verifier and its challenge
            codeVerifier = run {
                val random = SecureRandom()
                // 64 bytes encode to 86 characters, inside the 43 to 128 characters PKCE allows
                // for a verifier.
                val bytes = ByteArray(64)
                random.nextBytes(bytes)
                Base64.encodeToString(bytes, 11)
            }
            if(codeVerifier != null){
                CodeVerifierUtil.checkCodeVerifier(codeVerifier)
                try {
                    val digest: MessageDigest = MessageDigest.getInstance("SHA-256")
                    // The verifier is ASCII, so ISO-8859-1 bytes equal its characters. The 32-byte
                    // SHA-256 digest encodes to a 43-character challenge.
                    digest.update(codeVerifier!!.toByteArray(charset("ISO_8859_1")))
                    codeVerifierChallenge = Base64.encodeToString(digest.digest(), 11)
                } catch (e: NoSuchAlgorithmException) {
                    Logger.warn("SHA-256 is not supported on this device! Using plain challenge", e)
                    // Without SHA-256 the verifier itself is sent as the challenge.
                    codeVerifierChallenge = codeVerifier
                } catch (e: UnsupportedEncodingException) {
                    Logger.error("ISO-8859-1 encoding not supported on this device!", e)
                    throw IllegalStateException("ISO-8859-1 encoding not supported", e)
                }
                // SHA-256 is probed again so the method matches the challenge above: S256 when it
                // was hashed, plain when the verifier was used unchanged.
                run {
                    try {
                        MessageDigest.getInstance("SHA-256")
                        codeVerifierChallengeMethod = "S256"
                    } catch (e: NoSuchAlgorithmException) {
                        codeVerifierChallengeMethod = "plain"
                    }
                }
            }
            val display = null
            val loginHint = null
            // prompt=consent asks the server to show the consent screen on every sign-in.
            val prompt = "consent"
            val uiLocales = null
            // drive.file limits Drive access to files this app creates or opens.
            val scopes = listOf("openid", "email", "https://www.googleapis.com/auth/drive.file").joinToString(" ")
            Preconditions.checkNotEmpty(prompt, "prompt must be null or non-empty")

            val authRequest = AuthorizationRequest.Builder(configuration, clientId, responseType, redirectUrl)
                .setDisplay(display).setLoginHint(loginHint).setPrompt(prompt).setUiLocales(uiLocales)
                .setScope(scopes).setState(state).setNonce(nonce)
                .setCodeVerifier(codeVerifier, codeVerifierChallenge, codeVerifierChallengeMethod)
                .setAdditionalParameters(additionalValues)
                .build()

            // With no usable browser this throws from inside the suspend block, so the exception
            // reaches the caller of startAuthorization.
            authService.browserDescriptor ?: throw ActivityNotFoundException()

            // AuthorizationManagementActivity opens the browser (a Custom Tab when the browser
            // supports one) and hands the outcome back to this activity as a VIEW of the redirect
            // URI: the response or exception extras for completion, the cancel exception for
            // cancellation. MainActivity.onNewIntent resumes pendingAuthRequest from them.
            val resultIntent = Intent(Intent.ACTION_VIEW, redirectUrl, activity, activity.javaClass)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Mutable so AppAuth can fill in its extras; distinct request codes keep two intents.
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            val completeIntent = PendingIntent.getActivity(activity, 0, resultIntent, flags)
            val cancelIntent = PendingIntent.getActivity(activity, 1, resultIntent, flags)
            authService.performAuthorizationRequest(authRequest, completeIntent, cancelIntent)
        }
    }

}
