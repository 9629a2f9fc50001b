package com.seldeTia.app

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import app.calllog.MessageTemplate
import com.seldeTia.app.AppTesting.launch
import com.seldeTia.app.AppTesting.signedIn
import com.seldeTia.app.AppTesting.waitFor
import com.seldeTia.app.AppTesting.waitForText
import com.seldeTia.app.DaggerSeldeTiaApp_HiltComponents_SingletonC.SingletonCImpl
import com.seldeTia.app.domain.repository.MessageTemplateRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.device.DeviceProvidersStandIn

/** The pipeline board on two imported leads: moving a lead, the bulk WhatsApp send. */
@RunWith(RobolectricTestRunner::class)
class PipelineTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val now = System.currentTimeMillis()

    @Before
    fun twoLeads() {
        DeviceProvidersStandIn.install()
        DeviceProvidersStandIn.addContact("Ann Lee", "+1 212 555 0101")
        DeviceProvidersStandIn.addCall("+12125550101", now - 3_600_000)
        DeviceProvidersStandIn.addCall("+13105550199", now - 60_000)
        AppTesting.lock(false)
        AppTesting.flag("auto_save_enabled", false)
        signedIn()
        runBlocking { SingletonCImpl.getImportCallLogUseCase(AppTesting.component)() }
    }

    private fun click(text: String) {
        compose.waitFor(hasText(text) and hasClickAction())
        compose.onAllNodes(hasText(text) and hasClickAction()).onFirst().performClick()
    }

    private fun openPipeline() {
        compose.waitForText("Pipeline")
        compose.onAllNodes(hasText("Pipeline")).onFirst().performClick()
        compose.waitForText("New (2)")
    }

    @Test
    fun movingALeadPutsItInTheOtherStageColumn() {
        launch().use {
            openPipeline()
            compose.onAllNodes(hasContentDescription("Move to stage"))[0].performClick()
            compose.waitForText("Move to stage")
            click("Lost")
            compose.waitForText("Lost (1)")
            compose.waitForText("New (1)")
        }
        assertEquals(1, AppTesting.count("SELECT COUNT(*) FROM pipeline_stage WHERE stageKey = ?", "Lost"))
    }

    @Test
    fun aTapOnALeadOpensItsDetail() {
        launch().use {
            openPipeline()
            compose.onNode(hasText("Ann Lee")).performClick()
            compose.waitForText("Calls, notes, tags and follow-ups for this number.")
        }
    }

    @Test
    fun theOverdueDialogMovesLeadsWithAnOverdueFollowUpToLost() {
        AppTesting.database.openHelper.writableDatabase.execSQL(
            "UPDATE calls SET followUpDate = ? WHERE normalizedNumber = ?", arrayOf<Any>(now - 86_400_000, "+12125550101"),
        )
        launch().use {
            openPipeline()
            compose.onNode(hasContentDescription("Move overdue leads to Lost")).performClick()
            compose.waitForText("Move overdue leads to Lost?")
            click("Move to Lost")
            compose.waitForText("Lost (1)")
        }
        assertEquals(1, AppTesting.count("SELECT COUNT(*) FROM pipeline_stage WHERE stageKey = ? AND normalizedNumber = ?", "Lost", "+12125550101"))
    }

    @Test
    fun onAFreshInstallTheTemplatePickerOffersTheDefaultTemplates() {
        launch().use {
            openPipeline()
            compose.onNode(hasText("Ann Lee")).performTouchInput { longClick() }
            compose.onNode(hasContentDescription("Send message to selected leads")).performClick()
            compose.waitForText("Follow-up")
            compose.waitForText("Thank you")
            click("Missed your call")
            compose.waitForText("0 of 1 sent")
        }
    }

    @Test
    fun aBulkSendOpensOneWhatsAppLinkPerSelectedLeadAndMarksEachSent() {
        val templates = SingletonCImpl.getDashboardRepository(AppTesting.component).get() as MessageTemplateRepository
        runBlocking { templates.saveTemplate(MessageTemplate("t1", "Hello", "Hi {name}, thanks for calling!", false)) }
        launch().use {
            openPipeline()
            compose.onNode(hasText("Ann Lee")).performTouchInput { longClick() }
            compose.onNode(hasText("+13105550199")).performTouchInput { longClick() }
            compose.waitForText("2 selected")
            compose.onNode(hasContentDescription("Send message to selected leads")).performClick()
            click("Hello")
            compose.waitForText("0 of 2 sent")
            click("Send")
            click("Send")
            compose.waitForText("2 of 2 sent")
        }
        val opened = generateSequence { shadowOf(AppTesting.app).nextStartedActivity }
            .filter { it.action == Intent.ACTION_VIEW }.map { it.data.toString() }.toSet()
        assertEquals(
            setOf(
                "https://wa.me/12125550101?text=" + Uri.encode("Hi Ann Lee, thanks for calling!"),
                "https://wa.me/13105550199?text=" + Uri.encode("Hi there, thanks for calling!"),
            ),
            opened,
        )
    }
}
