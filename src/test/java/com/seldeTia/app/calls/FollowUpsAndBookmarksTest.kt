package com.seldeTia.app.calls

import android.app.AlarmManager
import android.app.NotificationManager
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.bookmarks.BookmarksViewModel
import app.followup.FollowUpViewModel
import com.seldeTia.app.AppTesting.waitFor
import com.seldeTia.app.DaggerSeldeTiaApp_HiltComponents_SingletonC.SingletonCImpl
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import org.junit.Assert.assertTrue
import com.seldeTia.app.AppData
import com.seldeTia.app.AppTesting
import com.seldeTia.app.AppTesting.launch
import com.seldeTia.app.AppTesting.waitForText
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Follow-ups and bookmarks set in call detail: the follow-up sections, the reminder alarm and notification, the bookmarks list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class FollowUpsAndBookmarksTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aFollowUpSetInDetailIsListedUnderTodayAndRemindsAtItsTime() {
        AppTesting.signedIn()
        AppTesting.lock(false)
        AppTesting.flag("demo_mode", false)
        AppTesting.flag("reminders_enabled", true)
        AppData.call(1, "+15550001")
        launch("call_detail/%2B15550001").use { scenario ->
            compose.waitForText("Set follow-up")
            compose.onNode(hasText("Set follow-up")).performClick()
            compose.onAllNodes(hasText("Today", substring = true) and hasClickAction()).onFirst().performClick()
            compose.onNode(hasText("Next")).performClick()
            compose.onNode(hasText("Set")).performClick()
            lateinit var followUps: FollowUpViewModel
            scenario.onActivity { followUps = ViewModelProvider(it)[FollowUpViewModel::class.java] }
            followUps.viewModelScope.launch { followUps.uiState.collect {} }
            // The write and the sections run on the main looper: idle it while waiting.
            compose.waitUntil(10_000) { compose.waitForIdle(); followUps.uiState.value.todayRows.any { it.call.normalizedNumber == "+15550001" } }

            val alarms = shadowOf(AppTesting.app.getSystemService(AlarmManager::class.java))
            val alarm = alarms.scheduledAlarms.single()
            assertEquals(runBlocking { AppData.callDao.getById(1) }!!.followUpDate, alarm.triggerAtMs)
            alarms.fireAlarm(alarm)
            val notifications = shadowOf(AppTesting.app.getSystemService(NotificationManager::class.java))
            compose.waitUntil(10_000) { compose.waitForIdle(); notifications.allNotifications.isNotEmpty() }
            val reminder = notifications.allNotifications.single()
            assertEquals("call_detail/%2B15550001", shadowOf(reminder.contentIntent).savedIntent.getStringExtra("route"))
        }
    }

    @Test
    fun clearingAFollowUpCancelsItsReminder() {
        AppData.call(1, "+15550001")
        val followUps = SingletonCImpl.getScoreCalculator(AppData.component)
        val alarms = shadowOf(AppTesting.app.getSystemService(AlarmManager::class.java))
        runBlocking { followUps.scheduleFollowUp(1, "+15550001", LocalDateTime(2030, 1, 2, 9, 0), TimeZone.UTC, null) }
        assertEquals(1, alarms.scheduledAlarms.size)
        runBlocking { followUps.clearFollowUp(1) }
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun aSnoozedFollowUpRemindsAtItsNewTime() {
        AppTesting.signedIn()
        AppTesting.lock(false)
        AppTesting.flag("demo_mode", false)
        AppData.call(1, "+15550001")
        runBlocking { SingletonCImpl.getScoreCalculator(AppData.component).scheduleFollowUp(1, "+15550001", LocalDateTime(2030, 1, 2, 9, 0), TimeZone.UTC, null) }
        val alarms = shadowOf(AppTesting.app.getSystemService(AlarmManager::class.java))
        val before = alarms.scheduledAlarms.single().triggerAtMs
        launch("call_detail/%2B15550001").use {
            compose.waitForText("Snooze")
            compose.onNode(hasText("Snooze")).performClick()
            compose.waitUntil(10_000) { compose.waitForIdle(); alarms.scheduledAlarms.singleOrNull()?.triggerAtMs.let { it != null && it != before } }
        }
        assertEquals(runBlocking { AppData.callDao.getById(1) }!!.followUpDate, alarms.scheduledAlarms.single().triggerAtMs)
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp") // a dialog with a text field never idles on a tall screen
    fun aNumberBookmarkedInDetailIsInTheBookmarksList() {
        AppTesting.signedIn()
        AppTesting.lock(false)
        AppTesting.flag("demo_mode", false)
        AppData.call(1, "+15550001")
        launch("call_detail/%2B15550001").use { scenario ->
            compose.waitFor(hasScrollToNodeAction())
            compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Bookmark call") and hasClickAction())
            compose.onAllNodes(hasText("Bookmark call") and hasClickAction()).onFirst().performClick()
            compose.waitForText("e.g. Asked for a price quote")
            compose.onNode(hasText("Save")).performClick()
            lateinit var bookmarks: BookmarksViewModel
            scenario.onActivity { bookmarks = ViewModelProvider(it)[BookmarksViewModel::class.java] }
            bookmarks.viewModelScope.launch { bookmarks.uiState.collect {} }
            compose.waitUntil(10_000) {
                compose.waitForIdle()
                bookmarks.uiState.value.others.any { it.call.normalizedNumber == "+15550001" && it.call.isBookmarked }
            }
        }
    }
}
