package com.seldeTia.app

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performTouchInput
import org.junit.Rule
import com.seldeTia.app.AppTesting.launch
import com.seldeTia.app.AppTesting.waitForText
import android.Manifest
import com.seldeTia.app.AppTesting.signedIn
import com.seldeTia.app.DaggerSeldeTiaApp_HiltComponents_SingletonC.SingletonCImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.AppSettings
import stubs.device.DeviceProvidersStandIn

/** An unknown caller auto-saved at import becomes an inquiry; converting it names the contact and ends the inquiry. */
@RunWith(RobolectricTestRunner::class)
class InquiriesTest {
    private val autoSaved = "Lead-s1 +13105550199 web"

    @Before
    fun anUnknownCallerAutoSaved() {
        DeviceProvidersStandIn.install()
        DeviceProvidersStandIn.addCall("+13105550199", System.currentTimeMillis() - 60_000)
        AppTesting.lock(false)
        signedIn()
        shadowOf(AppTesting.app).grantPermissions(Manifest.permission.WRITE_CONTACTS)
        runBlocking {
            AppTesting.settings.set(AppSettings.KEY_AUTO_SAVE_ENABLED, true)
            AppTesting.settings.set(AppSettings.companyNameKey, "Lead")
            AppTesting.settings.set(AppSettings.showBannerKey, true)
            AppTesting.settings.set(AppSettings.searchTextKey, "web")
            SingletonCImpl.getImportCallLogUseCase(AppTesting.component)()
        }
        assertEquals(listOf(autoSaved to "+13105550199"), DeviceProvidersStandIn.contacts.written())
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /** The Inquiries tab's row for the auto-saved caller, converted with [name] in the dialog. */
    private fun convert(name: String) = launch().use {
        compose.waitForText("Inquiries")
        compose.onAllNodes(hasText("Inquiries") and hasClickAction()).onLast().performClick()
        compose.waitForText(autoSaved)
        compose.onAllNodes(hasText("Save as contact") and hasClickAction()).onLast().performClick()
        compose.onAllNodes(hasSetTextAction()).onLast().performTextReplacement(name)
        compose.onNode(hasText("Save") and hasClickAction()).performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(autoSaved)).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun convertingAnInquiryRenamesItsContactAndRemovesIt() {
        convert("Bob Stone")
        assertEquals(listOf("Bob Stone" to "+13105550199"), DeviceProvidersStandIn.contacts.written())
        assertEquals(0, AppTesting.count("SELECT COUNT(*) FROM contact_meta WHERE isAutoSaved = 1"))
    }

    @Test
    fun savingTheSelectionUnderCurrentNamesEndsTheInquiries() = launch().use {
        compose.waitForText("Inquiries")
        compose.onAllNodes(hasText("Inquiries") and hasClickAction()).onLast().performClick()
        compose.waitForText(autoSaved)
        compose.onNode(hasText(autoSaved)).performTouchInput { longClick() }
        compose.onNode(hasContentDescription("Save with current names")).performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(autoSaved)).fetchSemanticsNodes().isEmpty() }
        assertEquals(listOf(autoSaved to "+13105550199"), DeviceProvidersStandIn.contacts.written())
        assertEquals(0, AppTesting.count("SELECT COUNT(*) FROM contact_meta WHERE isAutoSaved = 1"))
    }

    @Test
    fun anEmptyNameKeepsTheCurrentName() {
        convert("")
        assertEquals(listOf(autoSaved to "+13105550199"), DeviceProvidersStandIn.contacts.written())
    }
}
