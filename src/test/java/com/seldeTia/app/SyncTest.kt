/*
 * Tests the call-log import end to end on DeviceProvidersStandIn, with two device calls and one
 * contact set up before each test. It covers the onboarding pages, the permission denial screens,
 * the import use case, the sync worker, and the scheduling done at start, on the exact-sync alarm
 * and on boot. WorkManager state is read by unique work name. Where a test needs workers to run
 * for this app, it reinitialises the test WorkManager with this app's worker factory. Imports are
 * counted with SQL on the calls table.
 */
package com.seldeTia.app

import android.Manifest
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.calllog.Success
import app.schedule.ExactSyncReceiver
import com.seldeTia.app.AppTesting.app
import com.seldeTia.app.AppTesting.flag
import com.seldeTia.app.AppTesting.launch
import com.seldeTia.app.AppTesting.signedIn
import com.seldeTia.app.AppTesting.waitFor
import com.seldeTia.app.AppTesting.waitForText
import com.seldeTia.app.DaggerSeldeTiaApp_HiltComponents_SingletonC.SingletonCImpl
import com.seldeTia.app.data.work.CallSyncWorker
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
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

    /**
     * One timestamp per test instance, so the call times in setup and later are relative to the
     * same instant.
     */
    private val now = System.currentTimeMillis()

    @Before
    fun deviceWithTwoCalls() {
        DeviceProvidersStandIn.install()
        DeviceProvidersStandIn.addContact("Ann Lee", "+1 212 555 0101")
        // One call is an hour old and one a minute old; the second number later gets a newer call.
        DeviceProvidersStandIn.addCall("+12125550101", now - 3_600_000)
        DeviceProvidersStandIn.addCall("+13105550199", now - 60_000)
        AppTesting.lock(false)
    }

    private fun callCount() = AppTesting.count("SELECT COUNT(*) FROM calls")

    private fun click(text: String) {
        compose.waitFor(hasText(text) and hasClickAction())
        // onLast picks one node where a single-node lookup would fail on several matches.
        compose.onAllNodes(hasText(text) and hasClickAction()).onLast().performClick()
    }

    @Test
    fun onboardingThroughTheFirstSyncImportsTheCallsAndOpensMain() {
        signedIn()
        // Onboarding is cleared after sign-in, so the launch shows the onboarding pages.
        flag("onboarding_complete", false)
        launch().use {
            // Four pages, each left by its Continue button; after the fourth, the first sync runs
            // and reports its count.
            for (title in listOf("Never miss a lead again.", "What seldeTia does for you", "A few permissions first", "Battery & background settings")) {
                compose.waitForText(title)
                click("Continue")
            }
            compose.waitForText("Done: 2 calls imported.")
            click("Go to the app")
            compose.waitForText("Pipeline")
        }
        assertEquals(2, callCount())
        // The contact's name reached contact_meta for its number during the import.
        assertEquals(1, AppTesting.count("SELECT COUNT(*) FROM contact_meta WHERE displayName = ?", "Ann Lee"))
    }

    @Test
    fun aSecondImportAddsOnlyTheNewCalls() = runBlocking {
        // The device calls can be read only with the permissions granted.
        AppTesting.grantCorePermissions()
        val import = SingletonCImpl.getImportCallLogUseCase(AppTesting.component)
        // The first import takes both device calls.
        assertEquals(Success(2), import())
        // A newer call from an already imported number counts as new; the earlier two are not
        // imported again, which gives 3 rows.
        DeviceProvidersStandIn.addCall("+13105550199", now)
        assertEquals(Success(1), import())
        assertEquals(3, callCount())
    }

    /** The system's answer to the app's last permission request: all refused (-1) or all granted (0). */
    private fun answer(scenario: androidx.test.core.app.ActivityScenario<MainActivity>, result: Int = -1) = scenario.onActivity { activity ->
        val request = shadowOf(activity).lastRequestedPermission
        // Every requested permission gets the same result, in an array as long as the request.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
    }

    @Test
    fun permissionsRefusedForGoodOpenTheDeniedScreenUntilGranted() {
        signedIn()
        val core = arrayOf(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE)
        // Denied with a rationale to show, which is the state after a first refusal.
        shadowOf(app).denyPermissions(*core)
        core.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        launch().use { scenario ->
            click("Grant permissions")
            answer(scenario)
            compose.waitForIdle()
            // Refused a second time with "don't ask again": the system stops asking for a rationale.
            core.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, false) }
            // Pausing and resuming the activity makes the screen check the permissions again.
            scenario.moveToState(androidx.lifecycle.Lifecycle.State.STARTED).moveToState(androidx.lifecycle.Lifecycle.State.RESUMED)
            compose.waitForText("Grant permissions")
            click("Grant permissions")
            answer(scenario)
            // With no rationale left after a refusal, the app shows its denied screen.
            compose.waitForText("Without these permissions", substring = true)
            // Granted after all: the denied screen's request is answered and the app goes on.
            shadowOf(app).grantPermissions(*core)
            click("Try again")
            // Answers the denied screen's own request, this time with grants.
            answer(scenario, 0)
            compose.waitForText("Pipeline")
        }
    }

    @Test
    fun theSyncWorkerImportsAndSucceeds() = runBlocking {
        AppTesting.grantCorePermissions()
        // Built with the app's worker factory, so the worker is constructed as the app's
        // WorkManager would construct it.
        val worker = TestListenableWorkerBuilder<CallSyncWorker>(app)
            .setWorkerFactory(app.workManagerConfiguration.workerFactory)
            .build()
        // doWork runs the import inside runBlocking and must return success.
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        assertEquals(2, callCount())
    }

    private val workManager get() = WorkManager.getInstance(app)

    /** The periodic sync's unfinished work, if any. */
    private fun periodic() = workManager.getWorkInfosForUniqueWork("seldeTia.sync.periodic").get().firstOrNull { !it.state.isFinished }

    /** Whether a one-shot sync ran through, waited for. */
    private fun oneShotSucceeded(): Boolean = waitFor({ it }) {
        // True once any run of seldeTia.sync.oneshot has reached SUCCEEDED.
        workManager.getWorkInfosForUniqueWork("seldeTia.sync.oneshot").get().any { it.state == WorkInfo.State.SUCCEEDED }
    }

    @Test
    fun theStartEnqueuesThePeriodicSyncAtTheStoredInterval() = runBlocking {
        flag("auto_sync_enabled", true)
        val interval = intPreferencesKey("sync_interval_minutes")
        val hour = TimeUnit.HOURS.toMillis(1)
        // Stores 60 minutes; as the next line notes, the running app reacts to this too.
        AppTesting.settings.set(interval, 60)
        waitFor({ it == hour }) { periodic()?.periodicityInfo?.repeatIntervalMillis } // the running app applies the change too
        // Cancels everything, so the schedule checked next comes only from StartupTasks.
        workManager.cancelAllWork().result.get()
        // Runs the start tasks in this runBlocking scope.
        StartupTasks(app)(this)
        // The repeat interval is in milliseconds: 3,600,000 for 60 minutes.
        assertEquals(hour, waitFor({ it == hour }) { periodic()?.periodicityInfo?.repeatIntervalMillis })
        // Sets the stored interval back to 15 minutes.
        AppTesting.settings.set(interval, 15)
    }

    @Test
    fun withSyncOnOpenTheStartImportsANewCall() = runBlocking {
        // With sync on open, the start should enqueue a one-shot import.
        flag("sync_on_app_open", true)
        AppTesting.grantCorePermissions()
        // WorkManager keeps its first instance in this JVM, bound to an earlier test's app: one for this app's workers.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        StartupTasks(app)(this)
        assertTrue(oneShotSucceeded())
        // Two calls show that the one-shot worker's import ran through.
        assertEquals(2, callCount())
    }

    @Test
    fun theExactSyncAlarmKeepsItsSyncAndImports() {
        AppTesting.grantCorePermissions()
        // WorkManager's bookkeeping is held until the receiver is done, as on a busy device, then runs in order.
        val held = LinkedBlockingQueue<Runnable>()
        var holding = true
        val tasks = Executors.newSingleThreadExecutor()
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app,
            Configuration.Builder().setWorkerFactory(app.workManagerConfiguration.workerFactory)
                .setTaskExecutor { if (holding) held.add(it) else tasks.execute(it) }.build(),
        )
        try {
            val alarm = Intent(ExactSyncReceiver.ACTION).setPackage(app.packageName)
            // The broadcast is delivered through the main looper, so the looper is idled right
            // after.
            app.sendBroadcast(alarm)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val receiver = shadowOf(app).getReceiversForIntent(alarm).single()
            // Blocks until the receiver's pending result finishes, up to 10 seconds, while
            // WorkManager's tasks are still held.
            shadowOf(shadowOf(receiver).originalPendingResult).future.get(10, TimeUnit.SECONDS)
        } finally {
            holding = false
            // The held tasks then run in their queued order on the single thread.
            held.forEach(tasks::execute)
        }
        assertTrue(oneShotSucceeded())
        assertEquals(2, callCount())
    }

    @Test
    fun theBootBroadcastSchedulesTheSync() {
        flag("auto_sync_enabled", true)
        // This app's own start schedules it too: let it end (its scope then holds the settings collector alone), then clear.
        val appScope = SeldeTiaApp::class.java.getDeclaredField("appScope").apply { isAccessible = true }.get(app) as CoroutineScope
        // A single child left means the start's scheduling job has ended and only the settings
        // collector remains.
        waitFor({ it == 1 }) { appScope.coroutineContext.job.children.count() }
        // Clears what the start scheduled, so periodic work found afterwards comes from the boot
        // broadcast.
        workManager.cancelAllWork().result.get()
        // Sent to this package only.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Polls until unfinished periodic work exists.
        assertTrue(waitFor({ it != null }) { periodic() } != null)
    }
}
