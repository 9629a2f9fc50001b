/*
 * Gathers the lookups, setup steps and waits that the Robolectric UI tests share, resolving each
 * one from the current application on every access. signedIn writes a serialized session under the
 * key the Supabase client reads, grants the core permissions and marks onboarding done, so a
 * launch skips the auth screens. flag and lock write boolean settings. The waits either poll the
 * Compose tree, dumping it on timeout, or poll a value while running the main looper.
 */
package com.seldeTia.app

import android.Manifest
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navigation.AppEntryPoint
import com.seldeTia.app.data.local.SeldeTiaDatabase
import dagger.hilt.android.EntryPointAccessors
import io.github.jan.supabase.auth.user.UserInfo
import io.github.jan.supabase.auth.user.UserSession
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import org.robolectric.Shadows.shadowOf
import settings.AppSettings

/** What the UI tests share: the app, its settings, a stored session, the launch and the waits. */
object AppTesting {
    /**
     * This is a getter because each test gets a fresh application; a stored value would keep the
     * first one.
     */
    val app: SeldeTiaApp get() = ApplicationProvider.getApplicationContext()

    val settings: AppSettings
        get() = EntryPointAccessors.fromApplication(app, AppEntryPoint::class.java).settings()

    /** The app's container, for the singletons the tests read (database, use cases). */
    val component: DaggerSeldeTiaApp_HiltComponents_SingletonC.SingletonCImpl
        get() = app.generatedComponent() as DaggerSeldeTiaApp_HiltComponents_SingletonC.SingletonCImpl

    /**
     * Reads the database singleton through the generated component's static accessor and its
     * provider.
     */
    val database: SeldeTiaDatabase
        get() = DaggerSeldeTiaApp_HiltComponents_SingletonC.SingletonCImpl.seldeTiaDatabase(component).get() as SeldeTiaDatabase

    /** The first column of the first row of [sql] on the app's database. */
    fun count(sql: String, vararg args: Any?): Int =
        database.openHelper.readableDatabase.query(sql, args).use { it.moveToFirst(); it.getInt(0) }

    /** A stored session (unexpired unless [expiresAt] says otherwise) where the app's Supabase client keeps it, the core permissions and onboarding done. */
    fun signedIn(refreshToken: String = "r", expiresAt: Instant = Clock.System.now() + 30.days) {
        val url = System.getProperty("supabase.url") ?: app.getString(com.callvault.app.R.string.supabase_url)
        val key = "sb-" + url.substringAfter("://").removeSuffix("/") + "-session"
        val user = Json.decodeFromString(UserInfo.serializer(), """{"id":"u1","aud":"authenticated","email":"ann@example.com"}""")
        // encodeDefaults is on, so fields left at their default values are still written into the
        // stored JSON.
        val session = Json { encodeDefaults = true }.encodeToString(
            UserSession.serializer(),
            UserSession("a.b.c", refreshToken, null, null, 3600, "bearer", user, "", expiresAt),
        )
        // commit writes synchronously, so the session is stored before any launch that follows.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit().putString(key, session).commit()
        grantCorePermissions()
        // Marks onboarding done, so a launch does not start with onboarding.
        runBlocking { settings.setFlag(AppSettings.ONBOARDING_COMPLETE, true) }
    }

    fun grantCorePermissions() = shadowOf(app).grantPermissions(
        Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE,
    )

    /** The settings store outlives each test's application in this JVM: every test sets the flags it needs. */
    fun flag(name: String, on: Boolean) = runBlocking { settings.setFlag(booleanPreferencesKey(name), on) }

    /**
     * Turns the biometric lock on or off through the same flag setter.
     */
    fun lock(on: Boolean) = flag("biometric_lock", on)

    /**
     * A null route still puts a "route" extra on the intent, with a null value.
     */
    fun launch(route: String? = null): ActivityScenario<MainActivity> =
        ActivityScenario.launch(Intent(app, MainActivity::class.java).putExtra("route", route))

    /**
     * Waits up to 15 s by default for the matcher to find a node.
     */
    fun ComposeTestRule.waitFor(matcher: SemanticsMatcher, timeout: Long = 15_000) = try {
        // Checks both the merged and the unmerged tree, so text held by a merged parent or by a
        // child node is found either way.
        waitUntil(timeout) { listOf(false, true).any { onAllNodes(matcher, it).fetchSemanticsNodes().isNotEmpty() } }
    } catch (e: Throwable) {
        // On timeout, prints the whole unmerged tree next to what was awaited, then rethrows so
        // the test still fails.
        println("WAITED FOR ${matcher.description} ON: " + onAllNodes(isRoot(), useUnmergedTree = true).printToString(Int.MAX_VALUE))
        throw e
    }

    fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) = waitFor(hasText(text, substring))

    /** The value that met [done], or the last one read after 10 s; runs the main looper (WorkManager resumes there) meanwhile. */
    fun <T> waitFor(done: (T) -> Boolean, value: () -> T): T {
        // The deadline is 10 s of wall-clock time.
        val deadline = System.currentTimeMillis() + 10_000
        // The value is read once before the loop, so a value that already meets done returns at
        // once, without idling the looper.
        var current = value()
        // Each round idles the main looper, sleeps 50 ms and reads again, giving about 200 rounds
        // at most. After the deadline, the last value is returned even if it fails done, so the
        // caller must check it.
        while (!done(current) && System.currentTimeMillis() < deadline) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(50)
            current = value()
        }
        return current
    }
}
