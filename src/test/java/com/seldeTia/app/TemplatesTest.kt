package com.seldeTia.app

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.seldeTia.app.AppTesting.launch
import com.seldeTia.app.AppTesting.waitFor
import com.seldeTia.app.AppTesting.waitForText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Message templates: add, edit and delete a template of one's own on the templates screen. */
@RunWith(RobolectricTestRunner::class)
class TemplatesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aTemplateIsAddedEditedAndDeleted() {
        AppTesting.signedIn()
        AppTesting.lock(false)
        launch("settings/templates").use {
            compose.waitFor(hasContentDescription("Add template"))
            compose.onNode(hasContentDescription("Add template")).performClick()
            compose.onNode(hasText("Name")).performTextInput("Thanks")
            compose.onNode(hasText("Message")).performTextInput("Thanks for calling!")
            compose.onNode(hasText("OK")).performClick()
            compose.waitForText("Thanks for calling!")
            compose.onNode(hasText("Thanks for calling!")).performClick()
            compose.waitForText("Edit template")
            // The dialog's second field is the message.
            compose.onAllNodes(hasSetTextAction())[1].performTextClearance()
            compose.onAllNodes(hasSetTextAction())[1].performTextInput("Talk soon")
            compose.onNode(hasText("OK")).performClick()
            compose.waitForText("Talk soon")
            compose.onNode(hasContentDescription("Delete template")).performClick()
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Talk soon")).fetchSemanticsNodes().isEmpty() }
        }
    }
}
