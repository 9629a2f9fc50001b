package com.seldeTia.app

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.seldeTia.app.AppTesting.launch
import com.seldeTia.app.AppTesting.signedIn
import com.seldeTia.app.AppTesting.waitFor
import com.seldeTia.app.AppTesting.waitForText
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Help articles: the list from the assets, a search, an article and its "Was this helpful?". */
@RunWith(RobolectricTestRunner::class)
class DocsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun searchOpenAndAnswerWasThisHelpful() {
        signedIn()
        AppTesting.lock(false)
        launch("docs").use {
            compose.waitForText("Getting started")
            compose.onNode(hasSetTextAction()).performTextInput("xiaomi")
            compose.waitUntil("search applied", 10_000) { compose.onAllNodes(hasText("Getting started")).fetchSemanticsNodes().isEmpty() }
            compose.waitFor(hasText("Battery settings", substring = true) and hasClickAction())
            compose.onNode(hasText("Battery settings", substring = true) and hasClickAction()).performClick()
            compose.waitForText("Was this helpful?")
            compose.onNode(hasText("Yes") and hasClickAction()).performClick()
            compose.waitForText("Thanks for the feedback.")
            compose.waitUntil("feedback stored", 10_000) {
                AppTesting.count("SELECT COUNT(*) FROM doc_feedback WHERE articleId = ? AND isHelpful = 1", "12-oem-battery") == 1
            }
        }
    }
}
