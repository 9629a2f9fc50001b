package com.seldeTia.app.calls

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import app.settings.ApiKeyStore
import com.seldeTia.app.AppData
import com.seldeTia.app.AppTesting
import com.seldeTia.app.AppTesting.launch
import com.seldeTia.app.AppTesting.waitForText
import com.seldeTia.app.DaggerSeldeTiaApp_HiltComponents_SingletonC.SingletonCImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.anthropic.AnthropicStandIn

/** The call detail's AI summary sheet, written by the Messages API stand-in from the number's calls. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class CallSummaryTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val ai = AnthropicStandIn()

    @Before
    fun start() {
        System.setProperty("anthropic.base_url", ai.url)
        AppTesting.signedIn()
        AppTesting.lock(false)
        AppTesting.flag("demo_mode", false)
        AppData.call(1, "+15550001", type = 1)
        AppData.call(2, "+15550001", type = 2)
    }

    @After
    fun stop() {
        System.clearProperty("anthropic.base_url")
        ai.close()
    }

    @Test
    fun theSheetShowsTheAisSummary() {
        (SingletonCImpl.getApiKeyStore(AppTesting.component).get() as ApiKeyStore).setApiKey("sk-ant-test")
        launch("call_detail/%2B15550001").use {
            compose.waitForText("AI summary")
            compose.onNode(hasText("AI summary")).performClick()
            compose.waitForText("Summary: Total calls: 2 (incoming 1, outgoing 1, missed 0)")
        }
    }

    @Test
    fun withoutAKeyNothingIsAsked() {
        launch("call_detail/%2B15550001").use {
            compose.waitForText("AI summary")
            compose.onNode(hasText("AI summary")).performClick()
            compose.waitForIdle()
            assertEquals(0, compose.onAllNodes(hasText("Summary:", substring = true)).fetchSemanticsNodes().size)
        }
        assertEquals(0, ai.requests)
    }
}
