package com.seldeTia.app

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.provider.CallLog
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.datastore.preferences.core.intPreferencesKey
import com.seldeTia.app.AppTesting.app
import com.seldeTia.app.AppTesting.flag
import com.seldeTia.app.AppTesting.waitForText
import com.seldeTia.app.DaggerSeldeTiaApp_HiltComponents_SingletonC.SingletonCImpl
import com.seldeTia.app.data.service.CallEnrichmentService
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import stubs.device.DeviceProvidersStandIn

/** Real-time caller info: the service the app starts, on Robolectric's telephony and window manager. */
@RunWith(RobolectricTestRunner::class)
class RealTimeTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val number = "+12125550101"

    @Before
    fun device() {
        DeviceProvidersStandIn.install()
        DeviceProvidersStandIn.addContact("Ann Lee", "+1 212 555 0101")
        AppTesting.grantCorePermissions()
        ShadowSettings.setCanDrawOverlays(true)
        flag("real_time_enabled", true)
        flag("bubble_enabled", true)
        flag("popup_enabled", true)
        flag("popup_on_unknown_only", false)
        timeout(30)
    }

    private fun timeout(seconds: Int) = runBlocking { AppTesting.settings.set(intPreferencesKey("popup_timeout_seconds"), seconds) }

    private fun until(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The service the app asked to start, created as Android would create it. */
    private fun startedService(): CallEnrichmentService {
        until("the service start") { shadowOf(app).peekNextStartedService() != null }
        val intent = shadowOf(app).nextStartedService
        assertEquals(CallEnrichmentService::class.java.name, intent.component?.className)
        return Robolectric.buildService(CallEnrichmentService::class.java, intent).create().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /** The phone's side of a call: the state broadcast with the number, then the state. */
    private fun phone(state: Int, extraState: String) {
        app.sendBroadcast(
            Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, extraState)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number),
        )
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setCallState(state, number)
    }

    /** An outgoing call of 65 s: off-hook (the bubble shows), logged and imported, then idle; 2 s later the popup may show. */
    private fun outgoingCall(service: CallEnrichmentService) {
        phone(TelephonyManager.CALL_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_OFFHOOK)
        until("the bubble") { service.overlayManager.bubbleView?.isAttachedToWindow == true }
        assertEquals(listOf("A"), texts(service.overlayManager.bubbleView!!))
        DeviceProvidersStandIn.addCall(number, System.currentTimeMillis(), durationSeconds = 65, type = CallLog.Calls.OUTGOING_TYPE)
        runBlocking { SingletonCImpl.getImportCallLogUseCase(AppTesting.component)() }
        phone(TelephonyManager.CALL_STATE_IDLE, TelephonyManager.EXTRA_STATE_IDLE)
        until("the bubble to go") { service.overlayManager.bubbleView == null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    private fun texts(view: View): List<String> = when (view) {
        is EditText -> emptyList()
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private inline fun <reified T : View> View.find(): T = views(this).filterIsInstance<T>().first()

    @Test
    fun anOutgoingCallShowsTheBubbleThenThePopupWithTheNameAndLastCall() {
        val service = startedService()
        outgoingCall(service)
        until("the popup") { service.overlayManager.popupView?.isAttachedToWindow == true }
        val shown = texts(service.overlayManager.popupView!!)
        assertTrue(shown.toString(), "Ann Lee" in shown && "Last call: Outgoing, 1:05" in shown)
    }

    @Test
    fun aNoteSavedInThePopupLandsInNotesAndClosesIt() {
        val service = startedService()
        outgoingCall(service)
        until("the popup") { service.overlayManager.popupView?.isAttachedToWindow == true }
        val popup = service.overlayManager.popupView!!
        popup.find<EditText>().setText("Send the quote")
        popup.find<Button>().performClick()
        until("the note") { AppTesting.count("SELECT COUNT(*) FROM notes WHERE normalizedNumber = ? AND content = ?", number, "Send the quote") == 1 }
        until("the popup to close") { service.overlayManager.popupView == null }
    }

    @Test
    fun thePopupDismissesItselfAfterItsTimeout() {
        timeout(1)
        val service = startedService()
        outgoingCall(service)
        until("the popup") { service.overlayManager.popupView?.isAttachedToWindow == true }
        val popup = service.overlayManager.popupView!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_500))
        until("the popup to close") { service.overlayManager.popupView == null }
        assertTrue(!popup.isAttachedToWindow)
    }

    @Test
    fun withUnknownOnlyOnASavedContactGetsNoPopup() {
        flag("popup_on_unknown_only", true)
        val service = startedService()
        outgoingCall(service)
        // The idle event's work (contact lookup on the IO threads) has ended once the service stops
        // waiting; give it a moment on the main thread, then nothing must be shown.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertNull(service.overlayManager.popupView)
        assertEquals(1, AppTesting.count("SELECT COUNT(*) FROM contact_meta WHERE normalizedNumber = ? AND isInSystemContacts = 1", number))
    }

    @Test
    fun aRingingHotLeadPostsAnAlertThatOpensItsDetail() {
        flag("hot_lead_alerts", true)
        startedService()
        DeviceProvidersStandIn.addCall(number, System.currentTimeMillis() - 60_000, durationSeconds = 65, type = CallLog.Calls.OUTGOING_TYPE)
        runBlocking { SingletonCImpl.getImportCallLogUseCase(AppTesting.component)() }
        AppTesting.database.openHelper.writableDatabase.execSQL("UPDATE calls SET leadScoreManualOverride = 90 WHERE normalizedNumber = ?", arrayOf(number))
        phone(TelephonyManager.CALL_STATE_RINGING, TelephonyManager.EXTRA_STATE_RINGING)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        until("the alert") { notifications.allNotifications.any { shadowOf(it).contentTitle == "Hot lead calling: Ann Lee" } }
        val alert = notifications.allNotifications.first { shadowOf(it).contentTitle == "Hot lead calling: Ann Lee" }
        assertEquals("call_detail/" + android.net.Uri.encode(number), shadowOf(alert.contentIntent).savedIntent.getStringExtra("route"))
    }

    @Test
    fun withoutTheOverlayPermissionTheRealTimeSettingsAskForIt() {
        ShadowSettings.setCanDrawOverlays(false)
        AppTesting.signedIn()
        AppTesting.lock(false)
        AppTesting.launch("settings/real_time").use {
            compose.waitForText("Post-call popup")
            val service = startedService()
            phone(TelephonyManager.CALL_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_OFFHOOK)
            compose.waitForText("display over other apps", substring = true)
            assertNull(service.overlayManager.bubbleView)
        }
    }
}
