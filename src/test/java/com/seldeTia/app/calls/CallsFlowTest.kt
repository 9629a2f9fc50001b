package com.seldeTia.app.calls

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasText as text
import com.seldeTia.app.data.local.entity.CallTagCrossRef
import com.seldeTia.app.data.local.entity.NoteEntity
import com.seldeTia.app.data.local.entity.TagEntity
import kotlinx.coroutines.flow.first
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.seldeTia.app.AppTesting
import com.seldeTia.app.AppTesting.launch
import com.seldeTia.app.AppTesting.lock
import com.seldeTia.app.AppTesting.signedIn
import com.seldeTia.app.AppTesting.waitFor
import com.seldeTia.app.AppTesting.waitForText
import com.seldeTia.app.DaggerSeldeTiaApp_HiltComponents_SingletonC.SingletonCImpl
import com.seldeTia.app.data.local.entity.CallEntity
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The calls tab, call detail and search on calls stored through the app's own DAO. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class CallsFlowTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val component get() = AppTesting.app.generatedComponent() as SingletonCImpl

    private fun storeCall(id: Long, number: String, type: Int = 1, name: String? = null) = runBlocking {
        val now = System.currentTimeMillis()
        SingletonCImpl.callDao(component).upsert(
            CallEntity(systemId = id, rawNumber = number, normalizedNumber = number, date = now - id * 60_000, duration = 90, type = type, cachedName = name),
        )
    }

    private fun start() {
        signedIn()
        lock(false)
        AppTesting.flag("demo_mode", false)
    }

    @Test
    fun aCallOpensItsDetailWhereASavedNoteIsFoundBySearch() {
        start()
        storeCall(1, "+15550001", name = "Ann Lee")
        storeCall(2, "+15550002")
        launch().use { scenario ->
            compose.waitForText("Ann Lee")
            compose.waitForText("+15550002")
            compose.onAllNodes(hasText("Ann Lee")).onFirst().performClick()
            compose.waitFor(hasSetTextAction())
            // A blank note can't be saved: the button stays disabled.
            compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("   ")
            compose.onAllNodes(hasText("New note") and hasClickAction()).onFirst().assertIsNotEnabled()
            compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("wants a quote for solar panels")
            compose.onAllNodes(hasText("New note")).onFirst().performClick()
            compose.waitForText("wants a quote for solar panels")
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.onNode(hasContentDescription("Search calls")).performClick()
            compose.waitFor(hasSetTextAction())
            compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("solar")
            compose.waitForText("Ann Lee")
            compose.onAllNodes(hasText("Ann Lee")).onFirst().performClick()
            compose.waitForText("Calls, notes, tags and follow-ups for this number.")
        }
    }

    @Test
    fun aFilterNarrowsTheList() {
        start()
        storeCall(1, "+15550001", type = 1)
        storeCall(2, "+15550002", type = 3)
        launch().use {
            compose.waitForText("+15550001")
            compose.onNode(hasContentDescription("Filter calls")).performClick()
            compose.onAllNodes(text("Missed") and hasClickAction()).onFirst().performClick()
            compose.onAllNodes(text("Apply (", substring = true)).onFirst().performClick()
            compose.waitUntil(10_000) { compose.onAllNodes(text("+15550001")).fetchSemanticsNodes().isEmpty() }
            compose.waitForText("+15550002")
        }
    }

    @Test
    fun clearingANumbersDataRemovesItsCallsNotesAndOnlyItsUserTags() {
        start()
        storeCall(1, "+15550001")
        storeCall(2, "+15550002")
        val tags = SingletonCImpl.tagDao(component)
        val notes = SingletonCImpl.noteDao(component)
        runBlocking {
            val vip = tags.insert(TagEntity(name = "VIP", colorHex = "#FF0000"))
            tags.applyTag(CallTagCrossRef(1, vip, appliedBy = "user"))
            tags.applyTag(CallTagCrossRef(2, vip, appliedBy = "user"))
            notes.insert(NoteEntity(callSystemId = 1, normalizedNumber = "+15550001", content = "call back"))
        }
        launch("call_detail/%2B15550001").use {
            compose.waitForText("Clear all data")
            compose.onNode(text("Clear all data")).performClick()
            compose.onNode(text("Clear")).performClick()
            compose.waitUntil(10_000) {
                runBlocking { SingletonCImpl.callDao(component).getForNumber("+15550001").isEmpty() && notes.observeForNumber("+15550001").first().isEmpty() }
            }
            runBlocking {
                org.junit.Assert.assertEquals(listOf(2L), tags.observeCrossRefs().first().map { it.callSystemId })
            }
        }
    }
}
