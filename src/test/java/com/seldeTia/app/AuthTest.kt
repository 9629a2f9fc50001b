package com.seldeTia.app

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import com.seldeTia.app.AppTesting.flag
import com.seldeTia.app.AppTesting.launch
import com.seldeTia.app.AppTesting.waitFor
import com.seldeTia.app.AppTesting.waitForText
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.supabase.SupabaseStandIn

/** Sign-up, the mailed links, sign-in, password reset and sign-out against the Supabase stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val supabase = SupabaseStandIn()

    @Before
    fun signedOut() {
        System.setProperty("supabase.url", supabase.url)
        AppTesting.lock(false)
        // Settings outlive each test's application in this JVM, so every test resets the flags it
        // relies on.
        flag("has_signed_in", false)
        flag("onboarding_complete", true)
        AppTesting.grantCorePermissions()
    }

    @After
    fun stop() {
        System.clearProperty("supabase.url")
        supabase.close()
    }

    /**
     * Waits for a clickable node with this text, then takes the last match. The same label can
     * appear more than once, as on the sign-in form, where the heading button and the submit
     * button share "Sign in".
     */
    private fun click(text: String) {
        compose.waitFor(hasText(text) and hasClickAction())
        val node = compose.onAllNodes(hasText(text) and hasClickAction()).onLast()
        // Scrolling fails when the node is not inside a scrollable container; that failure is
        // ignored and the click still happens.
        runCatching { node.performScrollTo() }
        node.performClick()
    }

    /**
     * Fills the text fields in tree order, putting the i-th value into the i-th field. The fields
     * must already be on screen.
     */
    private fun type(vararg values: String) = values.forEachIndexed { i, value ->
        compose.onAllNodes(hasSetTextAction())[i].performTextInput(value)
    }

    /** The mailed [link] opened on the device: the browser follows it back into the app. */
    private fun open(scenario: ActivityScenario<MainActivity>, link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(supabase.follow(link)))
        scenario.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, intent) }
    }

    /** From the welcome screen: the sign-in form, filled and sent. */
    private fun signIn(email: String, password: String) {
        // The first click hits the welcome screen's button; the second one, once the form shows,
        // hits the form's submit button with the same label.
        click("Sign in")
        compose.waitForText("Welcome back")
        type(email, password)
        click("Sign in")
    }

    @Test
    fun signUpThenTheMailedLinkVerifiesAndSignsIn() {
        // Unlike the other tests, this one starts with onboarding not done.
        flag("onboarding_complete", false)
        launch().use { scenario ->
            compose.waitForText("Create account")
            click("Create account")
            compose.waitForText("Create your account")
            type("Ann", "ann@example.com", "secret-pass", "secret-pass")
            // The form's only toggleable node is switched on through its click action.
            compose.onNode(isToggleable()).performSemanticsAction(SemanticsActions.OnClick)
            click("Create account")
            compose.waitForText("Verify your email")
            // getValue throws if nothing was mailed to that address, so a missing mail fails the
            // test here.
            open(scenario, supabase.mailbox.getValue("ann@example.com"))
            compose.waitForText("Continue")
        }
    }

    @Test
    fun signInNeedsBothFieldsShowsAWrongPasswordAndOpensMainWithTheRightOne() {
        supabase.addUser("bob@example.com", "right-pass")
        launch().use {
            compose.waitForText("Sign in")
            click("Sign in")
            compose.waitForText("Welcome back")
            // With both fields empty, the submit button is disabled.
            compose.onAllNodes(hasText("Sign in") and hasClickAction()).onLast().assertIsNotEnabled()
            type("bob@example.com", "wrong-pass")
            click("Sign in")
            compose.waitForText("Invalid login credentials", substring = true)
            compose.mainClock.advanceTimeBy(5_000) // the error's snackbar is read before the next try
            // Index 1 is the password field; replacing its text avoids appending to the wrong
            // password.
            compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("right-pass")
            click("Sign in")
            // "Pipeline" shows only once the main screen is open.
            compose.waitForText("Pipeline")
        }
    }

    @Test
    fun theRecoveryLinkOpensResetTheNewPasswordSignsInAndSignOutReturnsToAuth() {
        supabase.addUser("cy@example.com", "old-pass")
        launch().use { scenario ->
            click("Sign in")
            compose.waitForText("Welcome back")
            click("Forgot your password?")
            compose.waitForText("Send reset link")
            type("cy@example.com")
            click("Send reset link")
            compose.waitForText("Check your email")
            open(scenario, supabase.mailbox.getValue("cy@example.com"))
            compose.waitForText("Set a new password")
            // The link's session is imported in the background (its user fetched first); a user types for longer than that.
            compose.waitUntil(15_000) { var session: Any? = null; scenario.onActivity { session = it.supabase.auth.currentSessionOrNull() }; session != null }
            type("new-pass-1", "new-pass-1")
            click("Update password")
            // "More" appears once the new password is accepted and the main screen shows.
            compose.waitForText("More")
            click("More")
            click("Sign out")
            // The second click takes the last "Sign out" node, the one that appeared after the
            // first click.
            click("Sign out")
            // Signing out returns to the welcome screen, and only the new password is used to sign
            // in again.
            signIn("cy@example.com", "new-pass-1")
            compose.waitForText("Pipeline")
        }
    }
}
