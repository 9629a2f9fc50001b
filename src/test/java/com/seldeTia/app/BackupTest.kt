package com.seldeTia.app

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.backup2.BackupRestorer
import app.export2.NestDestination
import com.seldeTia.app.AppTesting.app
import com.seldeTia.app.AppTesting.launch
import com.seldeTia.app.AppTesting.waitFor
import com.seldeTia.app.AppTesting.waitForText
import com.seldeTia.app.DaggerSeldeTiaApp_HiltComponents_SingletonC.SingletonCImpl
import com.seldeTia.app.data.local.entity.CallTagCrossRef
import com.seldeTia.app.data.local.entity.NoteEntity
import com.seldeTia.app.data.local.entity.TagEntity
import com.seldeTia.app.data.work.DailyBackupWorker
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthorizationManagementActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import settings.AppSettings
import settings.ConfigStore
import stubs.device.DeviceProvidersStandIn
import stubs.device.DownloadsStandIn
import stubs.google.DriveStandIn
import stubs.google.GoogleOAuthStandIn

/**
 * Encrypted backup, restore and verify, the daily backup worker's retention, and the Drive upload.
 * The screen is 320dp wide: Robolectric loops on a text field in a dialog on wider screens
 * (robolectric/robolectric#8460), and the backup screen's passphrase is asked in one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h891dp")
class BackupTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val oauth = GoogleOAuthStandIn()
    private val drive = DriveStandIn(oauth::isAccessToken)
    /** The app's Google settings (system properties over the string resources), pointed at the stand-ins. */
    private val googleSettings = mapOf(
        "google_oauth_authorize_url" to oauth.authorizeUrl, "google_oauth_token_url" to oauth.tokenUrl,
        "drive_api_base_url" to drive.url, "cv_drive_oauth_client_id" to oauth.clientId,
        "cv_drive_oauth_client_secret" to oauth.clientSecret,
    )

    /**
     * Both are fetched from the generated component on every access, so they belong to the current
     * application.
     */
    private val restorer get() = SingletonCImpl.getBackupRestorer(AppTesting.component).get() as BackupRestorer
    /**
     * The secure preferences are where the backup screen saves the passphrase it was given.
     */
    private val securePrefs get() = (SingletonCImpl.getConfigStore(AppTesting.component).get() as ConfigStore).prefs

    @Before
    fun deviceWithCallsTagsAndNotes(): Unit = runBlocking {
        googleSettings.forEach(System::setProperty)
        DeviceProvidersStandIn.install()
        DownloadsStandIn.install()
        AppTesting.signedIn()
        AppTesting.lock(false)
        val now = System.currentTimeMillis()
        // addCall returns the call's systemId; the older call, one hour back, gets the tag and the
        // note below.
        val first = DeviceProvidersStandIn.addCall("+12125550101", now - 3_600_000)
        DeviceProvidersStandIn.addCall("+13105550199", now - 60_000)
        SingletonCImpl.getImportCallLogUseCase(AppTesting.component)()
        val tagId = AppTesting.database.tagDao().insert(TagEntity(name = "Hot lead", colorHex = "#FF0000"))
        // This links the older call to the new tag, stamped now and marked as applied by the user.
        AppTesting.database.tagDao().applyTag(CallTagCrossRef(first, tagId, now, "user"))
        AppTesting.database.noteDao().insert(NoteEntity(callSystemId = first, normalizedNumber = "+12125550101", content = "Call back Monday"))
    }

    @After
    fun stop() {
        googleSettings.keys.forEach(System::clearProperty)
        drive.close()
        oauth.close()
    }

    private fun click(text: String) {
        compose.waitFor(hasText(text) and hasClickAction())
        val node = compose.onAllNodes(hasText(text) and hasClickAction()).onLast()
        runCatching { node.performScrollTo() }
        node.performClick()
    }

    /** Every row of [table], in key order. */
    private fun rows(table: String, key: String): List<List<String?>> =
        AppTesting.database.openHelper.readableDatabase.query("SELECT * FROM `$table` ORDER BY $key").use { c ->
            generateSequence { if (c.moveToNext()) List(c.columnCount) { c.getString(it) } else null }.toList()
        }

    /**
     * Index 1 is the tags table; its size feeds the restore message below.
     */
    private fun snapshot() = listOf(rows("calls", "systemId"), rows("tags", "id"), rows("call_tag_cross_ref", "callSystemId"), rows("notes", "id"))

    /** "Back up now" with no saved passphrase: the dialog asks for one. */
    private fun backUpWithPassphrase(passphrase: String) {
        click("Back up now")
        compose.waitForText("Backup passphrase")
        // The dialog's passphrase field is the last text field in the tree.
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput(passphrase)
        click("Back up")
        compose.waitForText("Backup saved: seldeTia-backup-", substring = true)
    }

    @Test
    fun backUpThenRestoreIntoAnEmptiedDatabaseGivesTheSameData() {
        // Taken before the backup and compared with the state after the restore.
        val before = snapshot()
        launch("backup").use { scenario ->
            backUpWithPassphrase("correct horse")
            // The typed passphrase is saved in the secure preferences after the backup.
            assertEquals("correct horse", securePrefs.getString("backupPassphrase", null))
            // Downloads held no files before, so the backup is the only name there.
            val backup = DownloadsStandIn.names().single()
            assertTrue(backup.matches(Regex("seldeTia-backup-\\d+\\.cvb")))

            val db = AppTesting.database.openHelper.writableDatabase
            // Rows that name calls or tags are deleted before the calls and tags tables
            // themselves.
            listOf("call_tag_cross_ref", "notes", "tags", "calls").forEach { db.execSQL("DELETE FROM `$it`") }
            assertEquals(0, AppTesting.count("SELECT COUNT(*) FROM calls"))

            click("Restore…")
            // Clicking Restore starts the system picker; pick answers it with the backup's URI.
            pick(scenario, DownloadsStandIn.uriOf(backup))
            compose.waitForText("Replace all data?")
            click("Replace")
            // The message counts 2 calls and as many tags as the snapshot held, which includes any
            // rows the database itself created.
            compose.waitForText("Restored 2 calls, ${before[1].size} tags.")
        }
        assertEquals(before, snapshot())
    }

    @Test
    fun theRetentionSliderStoresTheDaysItShows() {
        launch("backup").use {
            compose.waitForText("Keep backups for", substring = true)
            // Sets the slider's progress to 4 through its semantics action, as a drag would.
            compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performSemanticsAction(SemanticsActions.SetProgress) { it(4f) }
            compose.waitForText("Keep backups for 4 days")
        }
        // The stored retention count must equal the 4 shown on screen.
        assertEquals(4, runBlocking { AppTesting.settings.retentionCount.first() })
    }

    /** The system file picker's answer: [uri] picked. */
    private fun pick(scenario: ActivityScenario<MainActivity>, uri: Uri) {
        // Waiting for idle ensures the picker request has been started before it is read.
        compose.waitForIdle()
        scenario.onActivity { activity ->
            val request = shadowOf(activity).nextStartedActivityForResult
            // Answers the request with RESULT_OK and the URI as the intent data, as the picker
            // would.
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        }
    }

    @Test
    fun verifyCountsWhatTheBackupHoldsAndFailsOnAWrongPassphrase() = runBlocking {
        // Skips the UI entirely: the backup is written to the restorer's default destination.
        val uri = restorer.createBackup("correct horse", NestDestination(restorer.defaultDestination())).uri
        val ok = restorer.verify(uri, "correct horse")
        assertTrue(ok.ok)
        // The backup must hold 2 calls, as many tags as the table holds, and 1 note.
        assertEquals(listOf(2, AppTesting.count("SELECT COUNT(*) FROM tags"), 1), listOf(ok.callCount, ok.tagCount, ok.noteCount))
        val wrong = restorer.verify(uri, "wrong horse")
        // A wrong passphrase gives ok false with this message, rather than throwing.
        assertFalse(wrong.ok)
        assertEquals("Wrong passphrase, or the backup file is damaged.", wrong.message)
    }

    @Test
    fun theDailyWorkerBacksUpAndKeepsOnlyTheNewestFiles() = runBlocking {
        // The worker needs auto backup turned on, a retention of 3 and a saved passphrase.
        AppTesting.settings.set(AppSettings.autoBackupEnabled, true)
        AppTesting.settings.set(AppSettings.backupRetentionDays, 3)
        securePrefs.edit().putString("backupPassphrase", "correct horse").commit()
        // Times here are in seconds: a day is 86 400 and now is divided down from milliseconds.
        val day = 86_400L
        val now = System.currentTimeMillis() / 1000
        // Five old backups whose names give their age in days, from 5 down to 1.
        for (age in 5 downTo 1) DownloadsStandIn.add("seldeTia-backup-$age.cvb", ByteArray(1), now - age * day)
        // A file that is not a backup, and older than all of them.
        DownloadsStandIn.add("report.csv", ByteArray(1), now - 9 * day)
        // Built with the app's own worker factory, so the worker gets its dependencies the same
        // way it does in the app.
        val worker = TestListenableWorkerBuilder<DailyBackupWorker>(app)
            .setWorkerFactory(app.workManagerConfiguration.workerFactory)
            .build()
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        val names = DownloadsStandIn.names()
        // With a retention of 3, the backups aged 5, 4 and 3 days are deleted, while those aged 2
        // and 1 are kept. report.csv is kept even though it is the oldest file.
        assertEquals(listOf("report.csv", "seldeTia-backup-2.cvb", "seldeTia-backup-1.cvb"), names.take(3))
        // The fourth name is the new backup, named with a 13-digit number.
        assertTrue(names.drop(3).single().matches(Regex("seldeTia-backup-\\d{13}\\.cvb")))
    }

    @Test
    fun aSignedInUploadLandsInTheDriveBackupsFolder() {
        // The browser must be installed before launch, so that sign-in finds one.
        installBrowser()
        launch("backup").use { scenario ->
            backUpWithPassphrase("correct horse")
            click("Sign in with Google")
            finishSignInInBrowser(scenario)
            compose.waitForText("Signed in as ${oauth.email}")
            click("Upload now")
            val name = DownloadsStandIn.names().single()
            compose.waitForText("Uploaded to Drive: $name")
            // Exactly one file must be in the backups folder, with the same name and bytes as the
            // local backup.
            val uploaded = drive.filesIn("seldeTia Backups").single()
            assertEquals(name, uploaded.name)
            assertArrayEquals(DownloadsStandIn.bytesOf(name), uploaded.content)
        }
    }

    /** A browser on the device, so that AppAuth has one to open the sign-in page in. */
    private fun installBrowser() {
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(app.packageManager).apply {
            // The package record gets a signatures array, so code that reads signatures when
            // matching browsers finds one.
            installPackage(PackageInfo().apply { packageName = browser.packageName; signatures = arrayOf(Signature("00")) })
            addActivityIfNotPresent(browser)
            // A VIEW filter for http and https with the BROWSABLE and DEFAULT categories is what
            // makes the activity count as a browser.
            addIntentFilterForActivity(
                browser,
                IntentFilter(Intent.ACTION_VIEW).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    addCategory(Intent.CATEGORY_DEFAULT)
                    addDataScheme("http")
                    addDataScheme("https")
                },
            )
        }
    }

    /**
     * What Android, the browser and AppAuth's activities do once sign-in starts: AppAuth's activity
     * opens the authorization page in the browser (the stand-in signs in at once and redirects),
     * the redirect opens the activity that the manifest gives it, which hands it back to AppAuth's
     * activity, whose answer reaches the app's activity.
     */
    private fun finishSignInInBrowser(scenario: ActivityScenario<MainActivity>) {
        lateinit var start: Intent
        // Waits until the app has started AppAuth's management activity, and keeps that intent.
        compose.waitUntil(10_000) { shadowOf(app).nextStartedActivity?.also { start = it } != null }
        // setup runs the activity to resumed, and on the way it starts the browser intent for the
        // authorization page.
        val management = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, start).setup()
        val page = shadowOf(app).nextStartedActivity.data.toString()
        val connection = URL(page).openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header, which is the redirect back into the
        // app, can be read.
        connection.instanceFollowRedirects = false
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(connection.getHeaderField("Location")))
        connection.disconnect()
        // Finds the activity the manifest assigns to the redirect; !! fails the test if none
        // matches.
        val receiver = app.packageManager.resolveActivity(redirect, 0)!!.activityInfo.name
        // Creating the receiver is enough for it to hand the redirect on to the management
        // activity.
        Robolectric.buildActivity(Class.forName(receiver).asSubclass(Activity::class.java), redirect).create()
        // The management activity is paused, given the forwarded intent and resumed, in the order
        // the platform uses, so that it reads the result.
        management.pause().newIntent(shadowOf(app).nextStartedActivity).resume()
        val answer = shadowOf(app).nextStartedActivity
        // The management activity's answer is delivered to the running MainActivity through
        // onNewIntent.
        scenario.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, answer) }
    }
}
