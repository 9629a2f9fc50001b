package com.seldeTia.app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.stringPreferencesKey
import app.content.ContactImporter
import app.contacts.ContactGroupManager
import com.seldeTia.app.data.local.entity.NoteEntity
import app.settings2.FormStateViewModel
import app.settings2.SyncSettingsViewModel
import com.seldeTia.app.data.service.CallEnrichmentService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import android.content.Intent
import android.os.Looper
import java.time.Duration
import java.util.concurrent.CompletableFuture
import org.robolectric.Shadows.shadowOf
import androidx.work.WorkManager
import com.seldeTia.app.AppTesting.app
import com.seldeTia.app.AppTesting.flag
import com.seldeTia.app.AppTesting.launch
import com.seldeTia.app.AppTesting.signedIn
import com.seldeTia.app.AppTesting.waitFor
import com.seldeTia.app.AppTesting.waitForText
import com.seldeTia.app.DaggerSeldeTiaApp_HiltComponents_SingletonC.SingletonCImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.AppSettings
import stubs.device.DeviceProvidersStandIn

/** The settings screen's rows through its view model: switches persist and schedule; reset all wipes the data. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun signedInWithSwitchesOff() {
        signedIn()
        AppTesting.lock(false)
        for (name in listOf("wifi_only", "daily_summary_enabled", "block_hidden")) flag(name, false)
    }

    private fun scrollTo(text: String) {
        compose.waitFor(hasScrollToIndexAction())
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(text))
    }

    /** The switch of the row titled [title] (in the settings list unless [inList] is false). */
    private fun toggle(title: String, inList: Boolean = true) {
        if (inList) scrollTo(title) else compose.waitForText(title)
        val label = compose.onNode(hasText(title)).fetchSemanticsNode()
        val after = label.parent!!.children.dropWhile { it.id != label.id }
        // A clickable row holds its switch; a plain row has it as the next sibling of its label.
        val switch = label.children.firstOrNull { SemanticsProperties.ToggleableState in it.config }
            ?: after.first { SemanticsProperties.ToggleableState in it.config }
        compose.onNode(SemanticsMatcher("switch of $title") { it.id == switch.id }).performSemanticsAction(SemanticsActions.OnClick)
    }

    /** Lets the main looper run (the view model's writes resume there) until [check] holds. */
    private fun until(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!check()) {
            check(System.currentTimeMillis() < deadline) { "timed out: $what" }
            compose.waitForIdle()
            Thread.sleep(50)
        }
    }

    @Test
    fun switchesPersistAndScheduleWhatTheyName() {
        val settings = AppTesting.settings
        WorkManager.getInstance(app).cancelUniqueWork("daily_summary_worker").result.get()
        launch("settings").use {
            toggle("Sync on Wi-Fi only")
            until("Wi-Fi only stored") { runBlocking { settings.wifiOnly.first() } }
            toggle("Daily summary")
            until("daily summary scheduled") {
                runBlocking { settings.dailySummaryEnabled.first() } &&
                    WorkManager.getInstance(app).getWorkInfosForUniqueWork("daily_summary_worker").get().any { !it.state.isFinished }
            }
            toggle("Block hidden numbers")
            until("block hidden stored") { runBlocking { settings.preference18.first() } }
        }
    }

    @Test
    fun turningSyncOffCancelsThePeriodicSync() {
        flag("auto_sync_enabled", true)
        val periodic = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("seldeTia.sync.periodic").get().any { !it.state.isFinished } }
        launch("settings").use {
            until("sync scheduled") { periodic() }
            toggle("Sync call log")
            until("sync cancelled") { !periodic() }
        }
        flag("auto_sync_enabled", true)
    }

    @Test
    fun resetAllThroughItsTypedConfirmEmptiesTheData() {
        DeviceProvidersStandIn.install()
        DeviceProvidersStandIn.addCall("+12125550101", System.currentTimeMillis() - 60_000)
        runBlocking { SingletonCImpl.getImportCallLogUseCase(AppTesting.component)() }
        check(AppTesting.count("SELECT COUNT(*) FROM calls") > 0)
        launch("settings").use {
            scrollTo("Reset all data")
            // The privacy section is one tall list item: bring the row itself into the window before the tap.
            compose.onNode(hasText("Reset all data") and hasClickAction()).performScrollTo().performClick()
            compose.waitForText("Reset all data?")
            compose.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput("RESET")
            compose.onNode(hasText("Wipe")).performClick()
            until("data wiped") { AppTesting.count("SELECT COUNT(*) FROM calls") == 0 && !runBlocking { AppTesting.settings.onboardingComplete.first() } }
        }
    }

    @Test
    fun clearAllNotesEmptiesTheNotes() {
        DeviceProvidersStandIn.install()
        val call = DeviceProvidersStandIn.addCall("+12125550101", System.currentTimeMillis() - 60_000)
        runBlocking {
            SingletonCImpl.getImportCallLogUseCase(AppTesting.component)()
            AppTesting.database.noteDao().insert(NoteEntity(callSystemId = call, normalizedNumber = "+12125550101", content = "Call back"))
        }
        launch("settings").use {
            open("Clear all notes")
            until("notes cleared") { AppTesting.count("SELECT COUNT(*) FROM notes") == 0 }
        }
    }

    /** Opens the settings row titled [title] as a user would. */
    private fun open(title: String) {
        scrollTo(title)
        compose.onNode(hasText(title) and hasClickAction()).performScrollTo().performClick()
    }

    @Test
    fun theAutoSaveScreenStoresTheNamePrefix() {
        val settings = AppTesting.settings
        val stored = runBlocking { settings.companyName.first() }
        launch("settings").use {
            open("Auto-save contacts")
            // The view model first restores the stored fields; type once they show.
            compose.waitFor(hasSetTextAction() and hasText(stored))
            compose.onNode(hasSetTextAction() and hasText(stored)).performTextReplacement("Acme")
            until("prefix stored") {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the view model writes 400 ms after the last change
                runBlocking { settings.companyName.first() } == "Acme"
            }
            compose.waitFor(hasText("Acme", substring = true) and hasText("+919876543210", substring = true)) // the preview
        }
    }

    @Test
    fun theAutoSaveFieldsKeepTheStoredValuesWhileTheyAreRead() {
        val settings = AppTesting.settings
        runBlocking { settings.set(AppSettings.companyNameKey, "Kept") }
        val contacts = SingletonCImpl.getSystemContactsRepository(AppTesting.component).get() as ContactGroupManager
        val viewModel = FormStateViewModel(settings, contacts)
        // The writers' 400 ms pass before the stored values have come back from the store.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        until("fields restored") { viewModel.companyName.value == "Kept" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The writers' edits resume on the main looper: one from another thread queues behind them, so run the
        // looper until it is stored (a write left waiting there would hold the store for the next test).
        val written = CompletableFuture.runAsync { flag("block_hidden", false) }
        until("writes done") { written.isDone }
        assertEquals("Kept", runBlocking { settings.companyName.first() })
    }

    @Test
    fun theRealTimeScreenStoresThePopupSwitch() {
        flag("popup_enabled", true)
        launch("settings").use {
            open("Real-time")
            toggle("Post-call popup", inList = false)
            until("popup off stored") { !runBlocking { AppTesting.settings.autoPopupEnabled.first() } }
        }
    }

    @Test
    fun theUpdateSettingsStoreTheChannelAndGoBack() {
        val channel = stringPreferencesKey("update_channel")
        runBlocking { AppTesting.settings.set(channel, "stable") }
        launch("settings").use {
            open("Updates")
            compose.waitForText("Beta")
            compose.onNode(hasText("Beta") and hasClickAction()).performClick()
            until("beta stored") { runBlocking { AppTesting.settings.updateChannel.first() } == "beta" }
            // The screen's own back arrow (the first button) returns to the settings list.
            compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).onFirst().performClick()
            compose.waitForText("Auto-save contacts")
        }
    }

    @Test
    fun activeSyncSwitchesStoreAndRestartTheCallService() {
        flag("real_time_enabled", true)
        val importer = SingletonCImpl.getContactImporter(AppTesting.component).get() as ContactImporter
        val viewModel = SyncSettingsViewModel(AppTesting.settings, importer)
        val service = CallEnrichmentService::class.java.name
        viewModel.setEnabled(false)
        var stopped: Intent? = null
        until("call service stopped") { stopped = stopped ?: shadowOf(app).nextStoppedService; stopped != null }
        assertEquals(service, stopped!!.component?.className)
        assertFalse(runBlocking { AppTesting.settings.activeSyncEnabled.first() })
        while (shadowOf(app).nextStartedService != null) Unit // started before, by the app's own start
        viewModel.setEnabled(true)
        until("call service restarted") { shadowOf(app).peekNextStartedService() != null }
        assertEquals(service, shadowOf(app).nextStartedService.component?.className)
    }
}
