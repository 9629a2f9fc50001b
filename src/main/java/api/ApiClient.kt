/*
 * Builds and holds the Supabase client, keeps its auth session in shared preferences, and imports
 * sessions from auth deep links. ApiClient creates the client lazily on the first read of client,
 * auth or postgrest, wiring in PreferencesSessionManager so a session survives restarts.
 * handleDeeplinks then feeds links the activity receives into that same client's Auth plugin.
 */
package api

import android.content.Context
import android.content.Intent
import com.callvault.app.R
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.annotations.SupabaseInternal
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.auth.FlowType
import io.github.jan.supabase.auth.MemoryCodeVerifierCache
import io.github.jan.supabase.auth.SessionManager
import io.github.jan.supabase.auth.user.UserSession
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.parseFragmentAndImportSession
import io.github.jan.supabase.createSupabaseClient
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * The app's one Supabase client (Auth + PostgREST). Its project URL and anon key are the string
 * resources `supabase_url` and `supabase_anon_key`, unless the system properties `supabase.url`
 * and `supabase.anon_key` give others (the start command and the tests point them at loopback).
 */
class ApiClient {

    /**
     * Built on first use. The container constructs this class without arguments, so the
     * resources are read through the running application.
     */
    val client: SupabaseClient by lazy {
        // The application comes from ActivityThread.currentApplication by reflection, so this must
        // run inside a started app process.
        val context = currentApplication()
        // The resolved URL is kept in a local because the session manager derives its storage key
        // from it as well.
        val url = System.getProperty("supabase.url") ?: context.getString(R.string.supabase_url)
        createSupabaseClient(
            supabaseUrl = url,
            supabaseKey = System.getProperty("supabase.anon_key") ?: context.getString(R.string.supabase_anon_key),
        ) {
            install(Auth) {
                // Links of the form seldeTia://auth… come back to MainActivity.
                scheme = AUTH_SCHEME
                host = AUTH_HOST
                // The redirect URL is the scheme and host joined, the same pair handleDeeplinks
                // checks incoming links against.
                defaultRedirectUrl = "$AUTH_SCHEME://$AUTH_HOST"
                sessionManager = PreferencesSessionManager(context, url)
                // Only the PKCE flow keeps a code verifier; this client uses the implicit flow.
                codeVerifierCache = MemoryCodeVerifierCache()
            }
            install(Postgrest)
        }
    }

    /**
     * Reading auth or postgrest forces the lazy client to be built.
     */
    val auth: Auth get() = client.auth

    val postgrest: Postgrest get() = client.postgrest

    /** The client that auth deep links are handed to. */
    fun authEvent(): SupabaseClient = client

    companion object {
        const val AUTH_SCHEME = "seldeTia"
        const val AUTH_HOST = "auth"

        /** The running application, for the clients that SingletonProvider builds without one. */
        internal fun currentApplication(): Context =
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
    }
}

/**
 * Keeps the signed-in session in the app's default shared preferences
 * (`<packageName>_preferences`, key `sb-<host>-session`), where auth-kt keeps it on Android.
 */
private class PreferencesSessionManager(context: Context, supabaseUrl: String) : SessionManager {
    private val prefs = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    private val key = "sb-" + supabaseUrl.substringAfter("://").removeSuffix("/") + "-session"
    // Defaults are written too, so a reloaded session keeps its own expiresAt.
    private val json = Json { encodeDefaults = true }

    override suspend fun saveSession(session: UserSession) {
        prefs.edit().putString(key, json.encodeToString(UserSession.serializer(), session)).apply()
    }

    /**
     * With nothing stored the result is null; a stored string that is not valid session JSON makes
     * decodeFromString throw.
     */
    override suspend fun loadSession(): UserSession? =
        prefs.getString(key, null)?.let { json.decodeFromString(UserSession.serializer(), it) }

    override suspend fun deleteSession() {
        prefs.edit().remove(key).apply()
    }
}

/** Scope for the PKCE code exchange started from a deep link. */
private val deeplinkScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

/**
 * Imports the session carried by a Supabase auth link (`seldeTia://auth…`), as auth-kt's Android
 * `handleDeeplinks` does: the URL fragment for the implicit flow, the `code` query parameter for
 * PKCE. Links for another scheme or host are ignored.
 */
@OptIn(SupabaseInternal::class)
fun SupabaseClient.handleDeeplinks(intent: Intent) {
    val data = intent.data ?: return
    if (data.scheme != auth.config.scheme || data.host != auth.config.host) return
    when (auth.config.flowType) {
        FlowType.IMPLICIT -> {
            // An implicit-flow link without a fragment carries no tokens and is dropped.
            val fragment = data.fragment ?: return
            auth.parseFragmentAndImportSession(fragment)
        }
        FlowType.PKCE -> {
            val code = data.getQueryParameter("code") ?: return
            // The exchange runs on IO away from the caller; runCatching discards a failed
            // exchange, and the SupervisorJob keeps one failure from cancelling later exchanges.
            deeplinkScope.launch { runCatching { auth.exchangeCodeForSession(code) } }
        }
    }
}
