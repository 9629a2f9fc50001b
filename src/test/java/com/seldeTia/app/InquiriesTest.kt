package com.seldeTia.app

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

    @Test
    fun convertingAnInquiryRenamesItsContactAndRemovesIt() = runBlocking {
        assertEquals(1, AppTesting.count("SELECT COUNT(*) FROM contact_meta WHERE isAutoSaved = 1"))
        // The convert dialog's save (AutoSaveContact) goes to the view model's ContactSyncer.
        SingletonCImpl.getCallStateFilter(AppTesting.component).x("+13105550199", "Bob Stone")
        assertEquals(listOf("Bob Stone" to "+13105550199"), DeviceProvidersStandIn.contacts.written())
        assertEquals(0, AppTesting.count("SELECT COUNT(*) FROM contact_meta WHERE isAutoSaved = 1"))
    }
}
