package com.seldeTia.app

import android.Manifest
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navigation.AppEntryPoint
import dagger.hilt.android.EntryPointAccessors
import io.github.jan.supabase.auth.user.UserInfo
import io.github.jan.supabase.auth.user.UserSession
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.AppSettings

/** The start: MainActivity's first screen follows the session, the onboarding flag and the app lock. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: SeldeTiaApp get() = ApplicationProvider.getApplicationContext()

    private val settings: AppSettings
        get() = EntryPointAccessors.fromApplication(app, AppEntryPoint::class.java).settings()

    /** A stored, unexpired session where the app's Supabase client keeps it. */
    private fun signedIn() {
        val url = app.getString(com.callvault.app.R.string.supabase_url)
        val key = "sb-" + url.substringAfter("://").removeSuffix("/") + "-session"
        val user = Json.decodeFromString(UserInfo.serializer(), """{"id":"u1","aud":"authenticated","email":"ann@example.com"}""")
        val session = Json { encodeDefaults = true }.encodeToString(
            UserSession.serializer(),
            UserSession("a.b.c", "r", null, null, 3600, "bearer", user, "", Clock.System.now() + 30.days),
        )
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit().putString(key, session).commit()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE)
        runBlocking { settings.setFlag(AppSettings.ONBOARDING_COMPLETE, true) }
    }

    /** The settings store outlives each test's application in this JVM: every test sets the lock it needs. */
    private fun lock(on: Boolean) = runBlocking { settings.setFlag(booleanPreferencesKey("biometric_lock"), on) }

    private fun launch(route: String? = null): ActivityScenario<MainActivity> =
        ActivityScenario.launch(Intent(app, MainActivity::class.java).putExtra("route", route))

    private fun waitForText(text: String) = try {
        compose.waitUntil(15_000) {
            compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
    } catch (e: Throwable) {
        println("WAITED FOR '$text' ON: " + compose.onRoot(useUnmergedTree = true).printToString(Int.MAX_VALUE))
        throw e
    }

    @Test
    fun withoutASessionTheWelcomeScreenOpens() {
        lock(false)
        launch().use { waitForText(app.getString(com.callvault.app.R.string.auth_login_submit)) }
    }

    @Test
    fun signedInAndOnboardedOpensTheMainScaffoldWithItsTabs() {
        signedIn()
        lock(false)
        launch().use { listOf("Home", "Calls", "Pipeline", "Inquiries", "More").forEach(::waitForText) }
    }

    @Test
    fun theBiometricLockHoldsTheAppUntilUnlocked() {
        signedIn()
        lock(true)
        launch().use { scenario ->
            waitForText(app.getString(com.callvault.app.R.string.app_lock_unlock))
            scenario.onActivity { it.appLockState.isUnlocked.value = true }
            waitForText("Calls")
        }
    }

    @Test
    fun theRouteExtraOpensThatScreen() {
        signedIn()
        lock(false)
        launch("docs").use { waitForText("Getting started") }
    }
}
