package com.seldeTia.app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.seldeTia.app.AppData.contactMetaDao
import com.seldeTia.app.AppTesting.app
import com.seldeTia.app.AppTesting.launch
import com.seldeTia.app.AppTesting.waitForText
import com.seldeTia.app.data.local.entity.ContactMetaEntity
import com.seldeTia.app.data.work.LeadScoreRecomputeWorker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import settings.AppSettings

/** Lead scoring: a weight moved on the settings screen is saved and the recompute worker rescores every contact with it. */
@RunWith(RobolectricTestRunner::class)
class LeadScoringTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun score() = runBlocking { contactMetaDao.getByNumber("+15550001")!!.computedLeadScore }

    @Test
    fun aChangedWeightChangesTheRecomputedScore() {
        AppTesting.signedIn()
        AppTesting.lock(false)
        runBlocking { AppTesting.settings.set(AppSettings.LEAD_SCORE_WEIGHTS, "") }
        val factory = app.workManagerConfiguration.workerFactory
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setWorkerFactory(factory).setExecutor(SynchronousExecutor()).build(),
        )
        // Half the call count and half the duration that saturate, called just now.
        val now = System.currentTimeMillis()
        runBlocking {
            contactMetaDao.upsert(ContactMetaEntity("+15550001", firstCallDate = now, lastCallDate = now, totalCalls = 25, totalDuration = 3_600))
            TestListenableWorkerBuilder<LeadScoreRecomputeWorker>(app).setWorkerFactory(factory).build().doWork()
        }
        assertEquals(50 * 0.4 + 50 * 0.3 + 100 * 0.3, score().toDouble(), 1.0)
        launch("settings/lead_scoring").use {
            compose.waitForText("Call frequency", substring = true)
            // The first slider is the frequency weight.
            compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).onFirst()
                .performSemanticsAction(SemanticsActions.SetProgress) { it(1f) }
            // The save waits 400 ms on the main looper, whose clock moves only when told.
            compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); score() >= 94 }
        }
        assertEquals(50 + 50 * 0.3 + 100 * 0.3, score().toDouble(), 1.0)
    }
}
