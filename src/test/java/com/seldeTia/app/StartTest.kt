package com.seldeTia.app

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.navigation.AppEntryPoint
import com.seldeTia.app.AppTesting.app
import com.seldeTia.app.AppTesting.launch
import com.seldeTia.app.AppTesting.lock
import com.seldeTia.app.AppTesting.signedIn
import com.seldeTia.app.AppTesting.waitForText
import dagger.hilt.android.EntryPointAccessors
import io.github.jan.supabase.auth.status.SessionStatus
import java.net.HttpURLConnection
import java.net.URL
import kotlin.time.Duration.Companion.hours
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.supabase.SupabaseStandIn

/** The start: MainActivity's first screen follows the session, the onboarding flag and the app lock. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun withoutASessionTheWelcomeScreenOpens() {
        lock(false)
        // Clears has_signed_in so no session is restored at start.
        AppTesting.flag("has_signed_in", false)
        launch().use { compose.waitForText(app.getString(com.callvault.app.R.string.auth_login_submit)) }
    }

    @Test
    fun signedInAndOnboardedOpensTheMainScaffoldWithItsTabs() {
        signedIn()
        lock(false)
        // Each tab label must appear.
        launch().use { listOf("Home", "Calls", "Pipeline", "Inquiries", "More").forEach { compose.waitForText(it) } }
    }

    /**
     * The start's race, in the order that left the splash on screen: the stored session has
     * expired, so the client refreshes it before it reports it, and the stand-in holds that answer
     * while the looper runs without frames (the onboarding flag and the splash's first decision
     * land); the session then comes from the client's worker thread before the next frame.
     */
    @Test
    fun aSessionThatComesAfterTheOnboardingFlagOpensMain() = SupabaseStandIn().use { supabase ->
        System.setProperty("supabase.url", supabase.url)
        try {
            supabase.addUser("ann@example.com", "secret")
            // Signs in with the password grant over plain HTTP to obtain a refresh token that the
            // app's client can later refresh.
            val grant = (URL(supabase.url + "/auth/v1/token?grant_type=password").openConnection() as HttpURLConnection).run {
                requestMethod = "POST"
                doOutput = true
                outputStream.use { it.write("""{"email":"ann@example.com","password":"secret"}""".toByteArray()) }
                Json.parseToJsonElement(inputStream.use { it.readBytes().decodeToString() }).jsonObject
            }
            // Stored with an expiry an hour in the past, so the client must refresh the session
            // before it reports it.
            signedIn(grant.getValue("refresh_token").jsonPrimitive.content, Clock.System.now() - 1.hours)
            lock(false)
            // The auth client from the app's own object graph, whose session status the test waits
            // on.
            val auth = EntryPointAccessors.fromApplication(app, AppEntryPoint::class.java).authRepository().apiClient.auth
            val looper = shadowOf(Looper.getMainLooper())
            // Thirty rounds of idling the main looper, about 10 ms apart, all before the monitor
            // is released.
            val scenario = synchronized(supabase) {
                launch().also { repeat(30) { looper.idle(); Thread.sleep(10) } }
            }
            // Once released, waits for the refreshed session to reach Authenticated before it
            // looks at the screen.
            AppTesting.waitFor({ it is SessionStatus.Authenticated }) { auth.sessionStatus.value }
            scenario.use { compose.waitForText("Calls") }
        } finally {
            // Clears the property in every case, so later code does not read this server's url.
            System.clearProperty("supabase.url")
        }
    }

    @Test
    fun theBiometricLockHoldsTheAppUntilUnlocked() {
        signedIn()
        lock(true)
        launch().use { scenario ->
            compose.waitForText(app.getString(com.callvault.app.R.string.app_lock_unlock))
            // Sets the activity's unlocked state directly in place of a biometric prompt.
            scenario.onActivity { it.appLockState.isUnlocked.value = true }
            compose.waitForText("Calls")
        }
    }

    @Test
    fun theRouteExtraOpensThatScreen() {
        signedIn()
        lock(false)
        // The route extra "docs" opens the docs screen, whose heading is checked.
        launch("docs").use { compose.waitForText("Getting started") }
    }
}
