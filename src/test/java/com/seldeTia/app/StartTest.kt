package com.seldeTia.app

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.seldeTia.app.AppTesting.app
import com.seldeTia.app.AppTesting.launch
import com.seldeTia.app.AppTesting.lock
import com.seldeTia.app.AppTesting.signedIn
import com.seldeTia.app.AppTesting.waitForText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: MainActivity's first screen follows the session, the onboarding flag and the app lock. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun withoutASessionTheWelcomeScreenOpens() {
        lock(false)
        AppTesting.flag("has_signed_in", false)
        launch().use { compose.waitForText(app.getString(com.callvault.app.R.string.auth_login_submit)) }
    }

    @Test
    fun signedInAndOnboardedOpensTheMainScaffoldWithItsTabs() {
        signedIn()
        lock(false)
        launch().use { listOf("Home", "Calls", "Pipeline", "Inquiries", "More").forEach { compose.waitForText(it) } }
    }

    @Test
    fun theBiometricLockHoldsTheAppUntilUnlocked() {
        signedIn()
        lock(true)
        launch().use { scenario ->
            compose.waitForText(app.getString(com.callvault.app.R.string.app_lock_unlock))
            scenario.onActivity { it.appLockState.isUnlocked.value = true }
            compose.waitForText("Calls")
        }
    }

    @Test
    fun theRouteExtraOpensThatScreen() {
        signedIn()
        lock(false)
        launch("docs").use { compose.waitForText("Getting started") }
    }
}
