package com.seldeTia.app

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import app.settings.ApiKeyStore
import com.seldeTia.app.AppTesting.flag
import com.seldeTia.app.AppTesting.launch
import com.seldeTia.app.AppTesting.signedIn
import com.seldeTia.app.AppTesting.waitForText
import com.seldeTia.app.DaggerSeldeTiaApp_HiltComponents_SingletonC.SingletonCImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.AppSettings
import stubs.anthropic.AnthropicStandIn

/** The weekly digest's AI narrative, written by the Messages API stand-in from the digest's figures. */
@RunWith(RobolectricTestRunner::class)
class DigestTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val ai = AnthropicStandIn()

    @Before
    fun keyAndAiDigestOn() {
        System.setProperty("anthropic.base_url", ai.url)
        signedIn()
        AppTesting.lock(false)
        flag("ai_digest", true)
        (SingletonCImpl.getApiKeyStore(AppTesting.component).get() as ApiKeyStore).setApiKey("sk-ant-test")
    }

    @After
    fun stop() {
        System.clearProperty("anthropic.base_url")
        ai.close()
    }

    @Test
    fun theNarrativeComesFromTheAiAndRegenerates() {
        launch("weekly_digest").use {
            compose.waitForText("Summary: Total calls: 0 (incoming 0, outgoing 0, missed 0)")
            compose.onNode(hasText("Regenerate") and hasClickAction()).performClick()
            compose.waitUntil("regenerated", 10_000) { ai.requests == 2 }
        }
        assertEquals(2, ai.requests)
    }

    @Test
    fun aKeyLeftInThePlainSettingsIsClearedThoughTheSecureStoreHasOne() {
        runBlocking { AppTesting.settings.set(AppSettings.KEY_API_KEY, "sk-ant-old") }
        launch("weekly_digest").use {
            compose.waitForText("Summary: Total calls: 0 (incoming 0, outgoing 0, missed 0)")
            compose.waitUntil("plain key cleared", 10_000) { runBlocking { AppTesting.settings.apiKeyFlow.first() }.isEmpty() }
        }
        assertEquals("sk-ant-test", (SingletonCImpl.getApiKeyStore(AppTesting.component).get() as ApiKeyStore).getApiKey())
    }
}
