package app.backup2

import A7.A_2

import F8.M_2

import H8.x_2

import X1.O_2

import android.app.Activity
import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.RemoteException
import android.text.TextUtils
import android.util.Base64

import com.callvault.app.R
import com.google.firebase.messaging.r_2

import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import k7.B_2

import net.openid.appauth.AuthorizationManagementActivity

import org.json.JSONException
import org.json.JSONObject

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

import settings.ConfigStore as SecurePrefs

class AccessTokenProvider(val context: Context,
  val securePrefs: SecurePrefs
) {

    val authService: r_2 = r_2(context, 2)

    var pendingAuthRequest: ((Result<Unit>) -> Unit)? = null

    suspend fun getValidAccessToken(): String? = suspendCancellableCoroutine { cont ->
        val authState = loadAuthState()
        // Treated as signed out when nothing is stored, when a stored authorization exception (g)
        // is present, or when both a() and b() are null.
        if (authState == null || authState.g != null || (authState.a() == null && authState.b() == null)) {
            cont.resumeWithException(IllegalStateException("Not signed in to Google Drive."))
            return@suspendCancellableCoroutine
        }

        val clientAuthentication = M_2(getClientSecret(), 1, false)
        val listener = TokenRefreshCallback(this@AccessTokenProvider, authState, cont)
        val additionalParams = Collections.emptyMap<String, String>()
        la.g_2.V(authService, "service cannot be null")
        la.g_2.V(additionalParams, "additional params cannot be null")

        val lastTokenResponse = authState.e
        val lastAuthResponse = authState.d
        // Expiry comes from the last token response when it carries a token (c), otherwise from
        // the last authorization response when k is set. It is null while an exception is stored.
        val tokenExpiration: Long? = when {
            authState.g != null -> null
            lastTokenResponse != null && lastTokenResponse.c != null -> lastTokenResponse.d
            lastAuthResponse != null && lastAuthResponse.k != null -> lastAuthResponse.l
            else -> null
        }

        // The current token is reused while it stays valid for at least another minute.
        if(tokenExpiration == null){
            // With no known expiry, any token that is present is returned unchecked. A refresh is
            // tried only when a() is null.
            if (authState.a() != null) {
                val accessToken = authState.a()
                authState.b()
                listener.a(accessToken, null)
                return@suspendCancellableCoroutine
            }
        } else if (tokenExpiration > (System.currentTimeMillis() + 60000)) {
            val accessToken = authState.a()
            authState.b()
            listener.a(accessToken, null)
            return@suspendCancellableCoroutine
        }

        // Without a refresh token the listener gets a failure and no network request is made.
        if (authState.a_3 == null) {
            listener.a(
                null,
                H8.f_2.f(H8.c_2.b, IllegalStateException("No refresh token available and token have expired"))
            )
        } else {
            // A non-null list i means another caller already started a refresh, so this listener
            // is queued on that list and returns without sending a second request. The first
            // caller creates the list while holding the lock on h.
            synchronized(authState.h) {
                if (authState.i != null) {
                    authState.i!!.add(listener)
                    return@suspendCancellableCoroutine
                }

                authState.i = ArrayList()
                authState.i!!.add(listener)
            }

            val refreshTokenx = authState.a_3 ?: throw IllegalStateException("No refresh token available for refresh request")
            val refAuthReq = authState.d ?: throw IllegalStateException("No authorization configuration available for refresh request")

            val authRequest = refAuthReq.g
            val configuration = authRequest.a_3
            val clientId = authRequest.b
            la.g_2.U(clientId, "clientId cannot be null or empty")
            la.g_2.U("refresh_token", "grantType cannot be null or empty")
            la.g_2.U(refreshTokenx, "refresh token cannot be empty if defined")
            val requestParams = O_2.x(
                additionalParams,
                x_2.k
            )
            la.g_2.V(refreshTokenx, "refresh token must be specified for grant_type = refresh_token")

            // The refresh uses the same configuration and client id as the original authorization
            // request, with grant type refresh_token and no redirect URI or scope.
            val refreshRequest = x_2(
                configuration, clientId, null, "refresh_token",
                null, null, null, refreshTokenx, null, Collections.unmodifiableMap(requestParams)
            )


            authService.D(
                refreshRequest,
                clientAuthentication,
                A_2(authState, 10)
            )
        }
    }

    fun getClientSecret() : String{
        return context.getString(R.string.cv_drive_oauth_client_secret)
    }

    fun loadAuthState(): H8.b_2? {
        // A missing key or JSON that H8.b_2.c cannot parse both yield null, which
        // getValidAccessToken reports as not signed in.
        val json =securePrefs.prefs.getString("drive_auth_state", null) ?: return null
        return runCatching { H8.b_2.c(json) }.getOrNull()
    }

    /**
     * The JSON built here is read back by H8.b_2.c in loadAuthState, so key names must match what
     * that parser reads.
     */
    fun saveAuthState(authState: H8.b_2) {
        val json = JSONObject().apply {
            a.a_2.r0(this, "refreshToken", authState.a_3)
            a.a_2.r0(this, "scope", authState.b)
            authState.c?.let { a.a_2.o0(this, "config", it.o()) }
            authState.g?.let { a.a_2.o0(this, "mAuthorizationException", it.h()) }
            authState.d?.let { a.a_2.o0(this, "lastAuthorizationResponse", it.U()) }
            authState.e?.let { lastTokenResponse ->
                val tokenJson = JSONObject()
                val request = lastTokenResponse.a
                val requestJson = JSONObject().apply {
                    a.a_2.o0(this, "configuration", request.a.o())
                    a.a_2.m0(this, "clientId", request.c)
                    a.a_2.r0(this, "nonce", request.b)
                    a.a_2.m0(this, "grantType", request.d)
                    a.a_2.p0(this, "redirectUri", request.e)
                    a.a_2.r0(this, "scope", request.g)
                    a.a_2.r0(this, "authorizationCode", request.f)
                    a.a_2.r0(this, "refreshToken", request.h)
                    a.a_2.r0(this, "codeVerifier", request.i)
                    a.a_2.o0(this, "additionalParameters", a.a_2.j0(request.j))
                }
                a.a_2.o0(tokenJson, "request", requestJson)
                a.a_2.r0(tokenJson, "token_type", lastTokenResponse.b)
                a.a_2.r0(tokenJson, "access_token", lastTokenResponse.c)
                // expires_at is compared directly with System.currentTimeMillis() in
                // getValidAccessToken, so it is an absolute time in milliseconds.
                a.a_2.q0(tokenJson, "expires_at", lastTokenResponse.d)
                a.a_2.r0(tokenJson, "id_token", lastTokenResponse.e)
                a.a_2.r0(tokenJson, "refresh_token", lastTokenResponse.f)
                a.a_2.r0(tokenJson, "scope", lastTokenResponse.g)
                a.a_2.o0(tokenJson, "additionalParameters", a.a_2.j0(lastTokenResponse.h))
                a.a_2.o0(this, "mLastTokenResponse", tokenJson)

            }
            authState.f?.let { lastRegistrationResponse ->
                val registrationJson = JSONObject()
                val request = lastRegistrationResponse.a
                val requestJson = JSONObject().apply {
                    a.a_2.n0(this, "redirect_uris", a.a_2.t0(request.b))
                    a.a_2.m0(this, "application_type", "native")
                    request.c?.let { a.a_2.n0(this, "response_types", a.a_2.t0(it)) }
                    request.d?.let { a.a_2.n0(this, "grant_types", a.a_2.t0(it)) }
                    a.a_2.r0(this, "subject_type", request.e)
                    a.a_2.p0(this, "jwks_uri", request.f)
                    request.g?.let {
                        try {
                            // JSONObject.put declares JSONException, so it is rethrown as an
                            // unchecked exception.
                            put("jwks", it)
                        } catch (ex: JSONException) {
                            throw IllegalStateException("JSONException thrown in violation of contract", ex)
                        }
                    }
                    a.a_2.r0(this, "token_endpoint_auth_method", request.h)
                    a.a_2.o0(this, "configuration", request.a.o())
                    a.a_2.o0(this, "additionalParameters", a.a_2.j0(request.i))
                }
                a.a_2.o0(registrationJson, "request", requestJson)
                a.a_2.m0(registrationJson, "client_id", lastRegistrationResponse.b)
                a.a_2.q0(registrationJson, "client_id_issued_at", lastRegistrationResponse.c)
                a.a_2.r0(registrationJson, "client_secret", lastRegistrationResponse.d)
                a.a_2.q0(registrationJson, "client_secret_expires_at", lastRegistrationResponse.e)
                a.a_2.r0(registrationJson, "registration_access_token", lastRegistrationResponse.f)
                a.a_2.p0(registrationJson, "registration_client_uri", lastRegistrationResponse.g)
                a.a_2.r0(registrationJson, "token_endpoint_auth_method", lastRegistrationResponse.h)
                a.a_2.o0(registrationJson, "additionalParameters", a.a_2.j0(lastRegistrationResponse.i))
                a.a_2.o0(this, "lastRegistrationResponse", registrationJson)
            }
        }.toString()
        // apply() writes in the background and does not report failure.
        securePrefs.prefs.edit().putString("drive_auth_state", json).apply()
    }


    suspend fun startAuthorization(activity: Activity) {
        suspendCancellableCoroutine<Unit> { cont ->
            if (context.getString(R.string.cv_drive_oauth_client_id).isBlank()) {
                cont.resumeWithException(IllegalStateException("Drive OAuth is not configured. See docs/locale/06-google-cloud-setup.md."))
                return@suspendCancellableCoroutine
            }
            if (context.getString(R.string.cv_drive_oauth_client_id) == "REPLACE_ME_CLIENT_ID" || getClientSecret().isBlank()
                || getClientSecret() == "REPLACE_ME_CLIENT_SECRET"
            ) {
                cont.resumeWithException(IllegalStateException("Drive OAuth is not configured. See docs/locale/06-google-cloud-setup.md."))
                return@suspendCancellableCoroutine
            }

            // The coroutine stays suspended until pendingAuthRequest is invoked with the outcome.
            // A later call replaces the stored callback.
            pendingAuthRequest = { result -> cont.resumeWith(result) }

            val configuration = F0.p_2(
                Uri.parse("https://accounts.google.com/o/oauth2/v2/auth"),
                Uri.parse("https://oauth2.googleapis.com/token"),
                null,
                null
            )

            val clientId = context.getString(R.string.cv_drive_oauth_client_id)
            // The redirect uses the package name as its scheme, so a package x.y gives
            // x.y:/oauth2redirect.
            val redirectUrl = Uri.parse( context.packageName + ":/oauth2redirect")
            val responseType = "code"
            val additionalValues = java.util.HashMap<String, String>()
            la.g_2.U(clientId, "client ID cannot be null or empty")
            la.g_2.U(responseType, "expected response type cannot be null or empty")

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
                la.g_2.U(state, "state cannot be empty if defined")
            }
            run {
                val random = SecureRandom()
                val bytes = ByteArray(16)
                random.nextBytes(bytes)
                nonce = Base64.encodeToString(bytes, 11)
            }
            nonce?.let { la.g_2.U(it, "nonce cannot be empty if defined") }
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
                H8.n_2.a(codeVerifier)
                try {
                    val digest: MessageDigest = MessageDigest.getInstance("SHA-256")
                    // The verifier is ASCII, so ISO-8859-1 bytes equal its characters. The 32-byte
                    // SHA-256 digest encodes to a 43-character challenge.
                    digest.update(codeVerifier!!.toByteArray(charset("ISO_8859_1")))
                    codeVerifierChallenge = Base64.encodeToString(digest.digest(), 11)
                } catch (e: NoSuchAlgorithmException) {
                    K8.a_2.i().j(5, null as String?, "SHA-256 is not supported on this device! Using plain challenge", *arrayOfNulls<Any>(1).also {arr ->
                        arr[0] = e
                    })
                    // Without SHA-256 the verifier itself is sent as the challenge.
                    codeVerifierChallenge = codeVerifier
                } catch (e: UnsupportedEncodingException) {
                    K8.a_2.i().j(6, null as String?, "ISO-8859-1 encoding not supported on this device!", *arrayOfNulls<Any>(1).also {arr ->
                        arr[0] = e
                    })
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
            val scopes = X3.a_2.w(listOf("openid", "email", "https://www.googleapis.com/auth/drive.file"))
            la.g_2.U(prompt, "prompt must be null or non-empty")

            val authRequest = H8.h_2(
                configuration, clientId, responseType, redirectUrl, display, loginHint, prompt, uiLocales,
                scopes, state, nonce, codeVerifier, codeVerifierChallenge, codeVerifierChallengeMethod,
                null, null, null, com.google.android.gms.internal.measurement.O_2.q(additionalValues)
            )

            // Waits briefly for the browser connection, then builds the Custom Tabs intent.
            val browserConnection = authService.p as r_2
            val clientLatch = browserConnection.p as CountDownLatch
            try {
                // The return value is ignored, so after a one-second timeout the flow continues
                // with whatever client is available, possibly none. On interrupt, counting down
                // releases any other waiters.
                clientLatch.await(1L, TimeUnit.SECONDS)
            } catch (e: InterruptedException) {
                K8.a_2.i().j(4, null as String?, "Interrupted while waiting for browser connection", *arrayOfNulls<Any>(0))
                clientLatch.countDown()
            }
            val customTabsClient = (browserConnection.i as AtomicReference<*>).get() as s.e_2?
            var session: B_2? = null
            if (customTabsClient != null) {
                val sessionCallback = s.a_2()
                sessionCallback.attachInterface(sessionCallback, b.b_2.a)
                Handler(Looper.getMainLooper())
                val customTabsService = customTabsClient.a
                session = try {
                    // A session exists only if the service accepts the callback. A RemoteException
                    // or a refusal leaves session null, and the browser is still launched without
                    // one.
                    if ((customTabsService as b.c_2).a(sessionCallback)) {
                        B_2(customTabsService, sessionCallback, customTabsClient.b)
                    } else {
                        null
                    }
                } catch (e: RemoteException) {
                    null
                }
                if (session == null) {
                    K8.a_2.i().j(5, null as String?, "Failed to create custom tabs session through custom tabs client", *arrayOfNulls<Any>(0))
                }
            }

            var intent = Intent("android.intent.action.VIEW")
            if (session != null) {
                intent.setPackage((session.i as ComponentName).packageName)
                val sessionBinder = session.c as s.a_2
                val bundle = Bundle()
                bundle.putBinder("android.support.customtabs.extra.SESSION", sessionBinder)
                intent.putExtras(bundle)
            }
            // The session extra is always set, with a null binder when there is no session, so the
            // intent is still recognized as a Custom Tabs request.
            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                val bundle = Bundle()
                bundle.putBinder("android.support.customtabs.extra.SESSION", null)
                intent.putExtras(bundle)
            }
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
            intent.putExtras(Bundle())
            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
            val sdkInt = Build.VERSION.SDK_INT
            val acceptLanguage = s.c_2.a()
            // Accept-Language is added only when a value exists and the headers do not already
            // contain one.
            if (!TextUtils.isEmpty(acceptLanguage)) {
                val headers = if (intent.hasExtra("com.android.browser.headers")) {
                    intent.getBundleExtra("com.android.browser.headers")
                } else {
                    Bundle()
                }
                if (!headers.containsKey("Accept-Language")) {
                    headers.putString("Accept-Language", acceptLanguage)
                    intent.putExtra("com.android.browser.headers", headers)
                }
            }
            val options: ActivityOptions? = if (sdkInt >= 34) {
                val created = s.b_2.a()
                s.d_2.a(created, false)
                created
            } else {
                null
            }
            options?.toBundle()

            // With no usable browser this throws from inside the suspend block, so the exception
            // reaches the caller of startAuthorization.
            val browser = authService.r as I8.a_2? ?: throw ActivityNotFoundException()

            val uriBuilder = (authRequest.a_3.c as Uri).buildUpon()
                .appendQueryParameter("redirect_uri", authRequest.h.toString())
                .appendQueryParameter("client_id", authRequest.b)
                .appendQueryParameter("response_type", authRequest.g)
            a.a_2.K(uriBuilder, "display", authRequest.c)
            a.a_2.K(uriBuilder, "login_hint", authRequest.d)
            a.a_2.K(uriBuilder, "prompt", authRequest.e)
            a.a_2.K(uriBuilder, "ui_locales", authRequest.f)
            a.a_2.K(uriBuilder, "state", authRequest.j)
            a.a_2.K(uriBuilder, "nonce", authRequest.k)
            a.a_2.K(uriBuilder, "scope", authRequest.i)
            a.a_2.K(uriBuilder, "response_mode", authRequest.o)
            // The challenge parameters are added only when a verifier exists. The verifier itself
            // is never put in the URL.
            if (authRequest.l != null) {
                uriBuilder.appendQueryParameter("code_challenge", authRequest.m)
                    .appendQueryParameter("code_challenge_method", authRequest.n)
            }
            a.a_2.K(uriBuilder, "claims", authRequest.p)
            a.a_2.K(uriBuilder, "claims_locales", authRequest.q)
            for (entry in (authRequest.r as Map<*, *>).entries) {
                uriBuilder.appendQueryParameter(entry.key as String, entry.value as String)
            }
            val authUri = uriBuilder.build()

            val useCustomTab = browser.d
            // When the browser is not used as a custom tab, a fresh intent replaces the built one,
            // dropping the session, header and other extras.
            if (!useCustomTab) {
                intent = Intent("android.intent.action.VIEW")
            }
            intent.setPackage(browser.a)
            intent.data = authUri
            K8.a_2.g("Using %s as browser for auth, custom tab = %s", intent.getPackage(), useCustomTab.toString())

            val serviceContext = authService.c as Context
            // The authorization intent and request are handed to AuthorizationManagementActivity,
            // which starts the browser. The complete and cancel intents are null.
            val managementIntent = Intent(serviceContext, AuthorizationManagementActivity::class.java)
            managementIntent.putExtra("authIntent", intent)
            managementIntent.putExtra("authRequest", authRequest.a())
            managementIntent.putExtra("authRequestType", "authorization")
            managementIntent.putExtra("completeIntent", null as Parcelable?)
            managementIntent.putExtra("cancelIntent", null as Parcelable?)
            activity.startActivity(managementIntent)
        }
    }

}
