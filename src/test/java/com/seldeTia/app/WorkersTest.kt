package com.seldeTia.app

import android.app.Notification
import android.app.NotificationManager
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import com.seldeTia.app.AppTesting.app
import com.seldeTia.app.AppTesting.flag
import com.seldeTia.app.AppTesting.waitFor
import com.seldeTia.app.DaggerSeldeTiaApp_HiltComponents_SingletonC.SingletonCImpl
import com.seldeTia.app.data.local.entity.SkippedUpdateEntity
import com.seldeTia.app.data.work.DailySummaryWorker
import com.seldeTia.app.data.work.StaleLeadNudgeWorker
import com.seldeTia.app.data.work.UpdateCheckWorker
import com.seldeTia.app.data.work.WeeklyDigestWorker
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.device.DeviceProvidersStandIn
import stubs.updates.UpdateServerStandIn

/** The four scheduled workers, run from the app's own worker factory, and their scheduling at start. */
@RunWith(RobolectricTestRunner::class)
class WorkersTest {
    private val updates = UpdateServerStandIn()

    @After
    fun stop() {
        System.clearProperty("update.check_url")
        updates.close()
    }

    private inline fun <reified W : ListenableWorker> run(): ListenableWorker.Result = runBlocking {
        TestListenableWorkerBuilder<W>(app).setWorkerFactory(app.workManagerConfiguration.workerFactory).build().startWork().get()
    }

    private fun notifications(): List<Notification> =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    private fun Notification.route() = shadowOf(contentIntent).savedIntent.getStringExtra("route")

    private fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    private fun pending(name: String) =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().any { !it.state.isFinished }

    @Test
    fun theStartSchedulesTheEnabledWorkers() {
        flag("stale_lead_nudge_enabled", true)
        flag("weekly_digest_enabled", true)
        waitFor({ it }) { pending("weekly_digest_worker") }
        assertTrue(pending("UpdateCheckWorker_periodic"))
        assertTrue(pending("stale_lead_nudge_worker"))
        assertTrue(pending("weekly_digest_worker"))
    }

    @Test
    fun theDailySummaryCountsYesterdaysCallsAndOpensMain() = runBlocking {
        DeviceProvidersStandIn.install()
        val yesterdayNoon = java.util.Calendar.getInstance().apply {
            add(java.util.Calendar.DAY_OF_YEAR, -1); set(java.util.Calendar.HOUR_OF_DAY, 12)
        }.timeInMillis
        DeviceProvidersStandIn.addCall("+12125550101", yesterdayNoon, durationSeconds = 120)
        DeviceProvidersStandIn.addCall("+13105550199", yesterdayNoon + 60_000, durationSeconds = 0, type = android.provider.CallLog.Calls.MISSED_TYPE)
        AppTesting.grantCorePermissions()
        SingletonCImpl.getImportCallLogUseCase(AppTesting.component)()
        flag("daily_summary_enabled", true)
        assertEquals(ListenableWorker.Result.success(), run<DailySummaryWorker>())
        val summary = notifications().single()
        assertTrue(summary.text(), summary.text().startsWith("2 calls · 1 missed · 2 min talk time"))
        assertEquals("daily_summary", summary.route())
        // The one-shot request enqueues the next morning's run.
        assertTrue(pending("daily_summary_worker"))
    }

    @Test
    fun theStaleLeadNudgeNamesLeadsNotCalledForOverThirtyDays() {
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        val db = AppTesting.database.openHelper.writableDatabase
        for ((number, name, age) in listOf(Triple("+1001", "Old Lead", 40 * day), Triple("+1002", "Fresh Lead", 3 * day))) {
            db.execSQL(
                "INSERT INTO contact_meta (normalizedNumber, displayName, isInSystemContacts, isAutoSaved, firstCallDate, lastCallDate, totalCalls, totalDuration, incomingCount, outgoingCount, missedCount, computedLeadScore, updatedAt) VALUES (?, ?, 0, 1, ?, ?, 1, 0, 1, 0, 0, 10, ?)",
                arrayOf(number, name, now - age, now - age, now),
            )
        }
        flag("stale_lead_nudge_enabled", true)
        assertEquals(ListenableWorker.Result.success(), run<StaleLeadNudgeWorker>())
        val nudge = notifications().single()
        assertEquals("1 leads not contacted in over 30 days", nudge.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Old Lead", nudge.text())
    }

    @Test
    fun theUpdateCheckOffersANewerVersionUnlessItWasSkipped() = runBlocking {
        System.setProperty("update.check_url", updates.url)
        updates.publish(2, "1.1.0")
        flag("auto_check_updates", true)
        flag("update_alerts", true)
        AppTesting.settings.set(androidx.datastore.preferences.core.stringPreferencesKey("update_channel"), "stable")
        SingletonCImpl.skippedUpdateDao(AppTesting.component).insert(SkippedUpdateEntity(2))
        assertEquals(ListenableWorker.Result.success(), run<UpdateCheckWorker>())
        assertTrue(notifications().isEmpty())
        updates.publish(3, "1.2.0")
        assertEquals(ListenableWorker.Result.success(), run<UpdateCheckWorker>())
        val offer = notifications().single()
        assertEquals("Version 1.2.0 is ready to install.", offer.text())
        assertEquals("update_available", offer.route())
    }

    @Test
    fun theWeeklyDigestOpensItsScreen() {
        flag("weekly_digest_enabled", true)
        assertEquals(ListenableWorker.Result.success(), run<WeeklyDigestWorker>())
        val digest = notifications().single()
        assertTrue(digest.text(), digest.text().startsWith("0 calls"))
        assertEquals("weekly_digest", digest.route())
    }
}
