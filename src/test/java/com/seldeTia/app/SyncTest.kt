package com.seldeTia.app

import android.Manifest
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import app.calllog.Success
import com.seldeTia.app.AppTesting.app
import com.seldeTia.app.AppTesting.flag
import com.seldeTia.app.AppTesting.launch
import com.seldeTia.app.AppTesting.signedIn
import com.seldeTia.app.AppTesting.waitFor
import com.seldeTia.app.AppTesting.waitForText
import com.seldeTia.app.DaggerSeldeTiaApp_HiltComponents_SingletonC.SingletonCImpl
import com.seldeTia.app.data.work.CallSyncWorker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubs.device.DeviceProvidersStandIn

/** Onboarding, permissions and the call-log import with its scheduling, on the device stand-in providers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's height: each onboarding page's button is on screen
class SyncTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val now = System.currentTimeMillis()

    @Before
    fun deviceWithTwoCalls() {
        DeviceProvidersStandIn.install()
        DeviceProvidersStandIn.addContact("Ann Lee", "+1 212 555 0101")
        DeviceProvidersStandIn.addCall("+12125550101", now - 3_600_000)
        DeviceProvidersStandIn.addCall("+13105550199", now - 60_000)
        AppTesting.lock(false)
    }

    private fun callCount() = AppTesting.count("SELECT COUNT(*) FROM calls")

    private fun click(text: String) {
        compose.waitFor(hasText(text) and hasClickAction())
        compose.onAllNodes(hasText(text) and hasClickAction()).onLast().performClick()
    }

    @Test
    fun onboardingThroughTheFirstSyncImportsTheCallsAndOpensMain() {
        signedIn()
        flag("onboarding_complete", false)
        launch().use {
            for (title in listOf("Never miss a lead again.", "What seldeTia does for you", "A few permissions first", "Battery & background settings")) {
                compose.waitForText(title)
                click("Continue")
            }
            compose.waitForText("Done: 2 calls imported.")
            click("Go to the app")
            compose.waitForText("Pipeline")
        }
        assertEquals(2, callCount())
        assertEquals(1, AppTesting.count("SELECT COUNT(*) FROM contact_meta WHERE displayName = ?", "Ann Lee"))
    }

    @Test
    fun aSecondImportAddsOnlyTheNewCalls() = runBlocking {
        AppTesting.grantCorePermissions()
        val import = SingletonCImpl.getImportCallLogUseCase(AppTesting.component)
        assertEquals(Success(2), import())
        DeviceProvidersStandIn.addCall("+13105550199", now)
        assertEquals(Success(1), import())
        assertEquals(3, callCount())
    }

    /** The system's answer to the app's last permission request: all refused. */
    private fun refuse(scenario: androidx.test.core.app.ActivityScenario<MainActivity>) = scenario.onActivity { activity ->
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { -1 })
    }

    @Test
    fun permissionsRefusedForGoodOpenTheDeniedScreen() {
        signedIn()
        val core = arrayOf(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE)
        shadowOf(app).denyPermissions(*core)
        core.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        launch().use { scenario ->
            click("Grant permissions")
            refuse(scenario)
            compose.waitForIdle()
            // Refused a second time with "don't ask again": the system stops asking for a rationale.
            core.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, false) }
            scenario.moveToState(androidx.lifecycle.Lifecycle.State.STARTED).moveToState(androidx.lifecycle.Lifecycle.State.RESUMED)
            compose.waitForText("Grant permissions")
            click("Grant permissions")
            refuse(scenario)
            compose.waitForText("Without these permissions", substring = true)
        }
    }

    @Test
    fun theSyncWorkerImportsAndSucceeds() = runBlocking {
        AppTesting.grantCorePermissions()
        val worker = TestListenableWorkerBuilder<CallSyncWorker>(app)
            .setWorkerFactory(app.workManagerConfiguration.workerFactory)
            .build()
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        assertEquals(2, callCount())
    }

    @Test
    fun theBootBroadcastSchedulesTheSync() {
        val workManager = WorkManager.getInstance(app)
        workManager.cancelAllWork().result.get()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val deadline = System.currentTimeMillis() + 10_000
        while (workManager.getWorkInfosForUniqueWork("seldeTia.sync.periodic").get().none { !it.state.isFinished } &&
            System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertTrue(workManager.getWorkInfosForUniqueWork("seldeTia.sync.periodic").get().any { !it.state.isFinished })
    }
}
