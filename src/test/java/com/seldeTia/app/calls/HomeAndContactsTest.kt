/*
 * Robolectric UI tests that seed the app's data, launch it and drive the Compose tree by clicking
 * or typing into nodes found by text, content description or semantics actions, then wait for the
 * text each screen should show. Each test calls start() before launch() so the app opens on data
 * already there, and waits for +15550001, the newest call, before it navigates. The first test
 * checks the figures the seed gives on Home, the second a search in My contacts, and the third
 * that clearing sample data removes only the sample call.
 */
package com.seldeTia.app.calls

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.seldeTia.app.AppData
import com.seldeTia.app.AppTesting
import com.seldeTia.app.AppTesting.launch
import com.seldeTia.app.AppTesting.waitFor
import com.seldeTia.app.AppTesting.waitForText
import com.seldeTia.app.data.local.entity.ContactMetaEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home tab's today card and recent unsaved numbers; my contacts' search opening a contact's detail; the demo banner. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class HomeAndContactsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Seeds three calls a minute apart, of which only +15550002 has type 3 (missed), marks
     * +15550003 as a saved contact named Bob Stone and gives call 1 a follow-up. Home should then
     * show 3 calls, 1 missed, 2 unsaved (+15550001 and +15550002) and 1 follow-up.
     */
    private fun start() {
        AppTesting.signedIn()
        AppTesting.lock(false)
        AppTesting.flag("demo_mode", false)
        // Dates count back from now so that all three calls fall on today for the home figures.
        val now = System.currentTimeMillis()
        AppData.call(1, "+15550001", date = now - 60_000)
        AppData.call(2, "+15550002", type = 3, date = now - 120_000)
        AppData.call(3, "+15550003", date = now - 180_000)
        runBlocking {
            AppData.contactMetaDao.upsert(ContactMetaEntity("+15550003", displayName = "Bob Stone", isInSystemContacts = true, firstCallDate = now, lastCallDate = now))
            AppData.callDao.setFollowUp(1, now, null, null, now)
        }
    }

    /**
     * The value must sit beside its own label, so a "1" is tied to its card and not to any other
     * "1" on screen.
     */
    private fun metric(value: String, label: String) = compose.waitFor(hasText(value) and hasAnySibling(hasText(label)))

    @Test
    fun homeCountsTodayAndListsTheUnsavedNumbers() {
        start()
        launch().use {
            compose.waitForText("+15550001")
            // onFirst picks one node when more than one clickable node carries the text.
            compose.onAllNodes(hasText("Home") and hasClickAction()).onFirst().performClick()
            compose.waitForText("Recent unsaved numbers")
            metric("3", "Calls")
            metric("1", "Missed")
            metric("2", "Unsaved")
            metric("1", "Follow-ups")
            compose.waitForText("+15550002", substring = true)
            compose.onNode(hasText("Save all")).performClick()
            compose.waitForText("Search inquiries")
        }
    }

    @Test
    fun myContactsSearchOpensTheContactsDetail() {
        start()
        launch().use {
            compose.waitForText("+15550001")
            compose.onAllNodes(hasContentDescription("More") and hasClickAction()).onFirst().performClick()
            compose.onNode(hasText("My contacts")).performClick()
            compose.waitFor(hasSetTextAction())
            // Lowercase "bob" is expected to find "Bob Stone".
            compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("bob")
            compose.waitForText("Bob Stone")
            compose.onAllNodes(hasText("Bob Stone")).onFirst().performClick()
            compose.waitForText("Calls, notes, tags and follow-ups for this number.")
        }
    }

    @Test
    fun theDemoBannerClearsTheSampleData() {
        start()
        // start() turned demo mode off, so it is turned on here for this test alone, and call -1
        // is the row the banner's clear must remove.
        AppTesting.flag("demo_mode", true)
        AppData.call(-1, "+15559999")
        launch().use {
            compose.waitForText("+15550001")
            compose.onAllNodes(hasText("Pipeline") and hasClickAction()).onFirst().performClick()
            compose.waitForText("You're viewing sample data")
            compose.onNode(hasText("Clear sample data")).performClick()
            // Demo mode goes off (the banner hides) before the sample calls are deleted.
            compose.waitUntil(10_000) {
                // Both must hold within 10 seconds: no node shows the banner text, and call -1 is
                // gone from the database.
                compose.onAllNodes(hasText("You're viewing sample data")).fetchSemanticsNodes().isEmpty() &&
                    runBlocking { AppData.callDao.getById(-1) } == null
            }
            // Call 1 from start() is still there, so the clear removed only the sample call.
            runBlocking { assertNotNull(AppData.callDao.getById(1)) }
        }
    }
}
