package com.seldeTia.app

import android.app.Activity
import android.content.Intent
import android.provider.CallLog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import app.call.score.InsightsRepository
import app.calllog.DateRange
import app.export2.ArchiveExporter
import app.export2.ExportColumns
import app.export2.ExportTimeout
import app.export2.NestDestination
import app.export2.ReportExporter
import app.export2.SheetExporter
import com.seldeTia.app.AppTesting.launch
import com.seldeTia.app.AppTesting.signedIn
import com.seldeTia.app.AppTesting.waitFor
import com.seldeTia.app.AppTesting.waitForText
import com.seldeTia.app.DaggerSeldeTiaApp_HiltComponents_SingletonC.SingletonCImpl as Container
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.apache.pdfbox.Loader
import org.apache.pdfbox.text.PDFTextStripper
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.device.DeviceProvidersStandIn
import stubs.device.DownloadsStandIn

/**
 * The export wizard, the exporters, quick export and stats, on three calls imported from the device
 * stand-in: Ann Lee an hour ago (incoming, 2 min), a missed call two days ago, an outgoing call 40
 * days ago. Files land in the Downloads stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ExportTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val now = System.currentTimeMillis()
    private val day = 86_400_000L
    private val lastWeek = ExportTimeout(DateRange(now - 7 * day, now))

    @Before
    fun importThreeCalls() = runBlocking<Unit> {
        DeviceProvidersStandIn.install()
        DownloadsStandIn.install()
        DeviceProvidersStandIn.addContact("Ann Lee", "+1 212 555 0101")
        DeviceProvidersStandIn.addCall("+12125550101", now - 3_600_000, durationSeconds = 120)
        DeviceProvidersStandIn.addCall("+13105550199", now - 2 * day, durationSeconds = 0, type = CallLog.Calls.MISSED_TYPE)
        DeviceProvidersStandIn.addCall("+14155550123", now - 40 * day, durationSeconds = 30, type = CallLog.Calls.OUTGOING_TYPE)
        AppTesting.lock(false)
        signedIn()
        Container.getImportCallLogUseCase(AppTesting.component)()
    }

    private fun click(text: String, substring: Boolean = false) {
        compose.waitFor(hasText(text, substring) and hasClickAction())
        // Scrolled into view where it sits in a scrolling column.
        compose.onAllNodes(hasText(text, substring) and hasClickAction()).onFirst().apply { runCatching { performScrollTo() } }.performClick()
    }

    private fun untick(column: String) = compose.onAllNodes(hasText(column) and hasClickAction()).onFirst()
        .performScrollTo().performSemanticsAction(SemanticsActions.OnClick)

    private fun downloaded(name: String) = DownloadsStandIn.files().getValue(name).toString(Charsets.UTF_8)

    @Test
    fun theWizardSavesTheChosenColumnsAndRangeAsCsvInDownloads() {
        launch("export").use {
            click("Csv")
            click("Last 7 days")
            for (column in listOf("Name", "SIM", "Tags", "Notes", "Lead score", "Location", "Bookmarked")) untick(column)
            click("Export")
            compose.waitForText("Saved seldeTia-", substring = true)
        }
        val (name, bytes) = DownloadsStandIn.files().entries.single()
        assertTrue(name, Regex("seldeTia-\\d{13}\\.csv").matches(name))
        val lines = bytes.toString(Charsets.UTF_8).trim().lines()
        assertEquals("Date,Number,Type,Duration (s)", lines[0])
        assertEquals(listOf("+12125550101,Incoming,120", "+13105550199,Missed,0"), lines.drop(1).map { it.substringAfter(',') })
    }

    @Test
    fun aPickedDestinationReceivesTheJsonRecords() {
        val picked = DownloadsStandIn.newDocument("my-calls.json")
        launch("export").use { scenario ->
            click("Json")
            click("Pick a location…")
            scenario.onActivity { activity ->
                val request = shadowOf(activity).nextStartedActivityForResult
                assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
                shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
            }
            compose.waitForText("Selected:", substring = true)
            click("Export")
            compose.waitForText("Saved my-calls.json")
        }
        val json = Json.parseToJsonElement(downloaded("my-calls.json")).jsonObject
        val calls = json.getValue("calls").jsonArray.map { it.jsonObject.getValue("rawNumber").jsonPrimitive.content }
        assertEquals(setOf("+12125550101", "+13105550199", "+14155550123"), calls.toSet())
        assertEquals("Ann Lee", json.getValue("contacts").jsonArray.single { it.jsonObject.getValue("displayName").jsonPrimitive.content == "Ann Lee" }.jsonObject.getValue("displayName").jsonPrimitive.content)
    }

    @Test
    fun theExcelExporterWritesTheChosenColumnsAndRangeAsCells() = runBlocking {
        val exporter = Container.getSheetExporter(AppTesting.component).get() as SheetExporter
        val columns = ExportColumns(false, true, true, true, true, false, false, false, false, false, false, false)
        exporter.export(lastWeek, columns, NestDestination("calls.xlsx"))
        XSSFWorkbook(DownloadsStandIn.files().getValue("calls.xlsx").inputStream()).use { book ->
            val sheet = book.getSheet("Calls")
            val rows = (0..sheet.lastRowNum).map { r -> sheet.getRow(r).map { it.toString() } }
            assertEquals(listOf("Number", "Name", "Type", "Duration (s)"), rows[0])
            assertEquals(listOf("+12125550101", "Ann Lee", "Incoming", "120.0"), rows[1])
            assertEquals(listOf("+13105550199", "", "Missed", "0.0"), rows[2])
            assertEquals(3, rows.size)
            assertEquals(2.0, book.getSheet("Summary").getRow(0).getCell(1).numericCellValue, 0.0)
        }
    }

    @Test
    fun theVcardExporterWritesOneCardPerNumberOfTheRange() = runBlocking {
        val exporter = Container.getReportExporter(AppTesting.component).get() as ReportExporter
        exporter.export(lastWeek, NestDestination("calls.vcf"))
        val cards = downloaded("calls.vcf").split("END:VCARD").filter { it.isNotBlank() }
        assertEquals(2, cards.size)
        assertTrue(cards[0].contains("FN:Ann Lee\r\n") && cards[0].contains("TEL;TYPE=CELL:+12125550101\r\n"))
        assertTrue(cards[1].contains("FN:+13105550199\r\n"))
    }

    @Test
    fun thePdfExporterWritesTheTotalsAndCallsOfTheRange() = runBlocking {
        val exporter = Container.getArchiveExporter(AppTesting.component).get() as ArchiveExporter
        exporter.export(lastWeek, NestDestination("calls.pdf"))
        val text = Loader.loadPDF(DownloadsStandIn.files().getValue("calls.pdf")).use { PDFTextStripper().getText(it) }
        assertTrue(text, text.contains("Calls: 2") && text.contains("Missed calls: 1"))
        assertTrue(text, text.contains("Ann Lee") && text.contains("+13105550199") && !text.contains("+14155550123"))
    }

    @Test
    fun quickExportFromHomeNamesItsFileWithTheTimeOfTheExport() {
        launch().use {
            click("Home")
            click("Quick export", substring = true)
            click("CSV")
            compose.waitForText("Saved seldeTia-quick-", substring = true)
            click("Share")
            val chooser = shadowOf(AppTesting.app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_SEND, chooser.action)
            assertEquals("text/csv", AppTesting.app.contentResolver.getType(chooser.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!))
            // The success line goes away by itself after 3 s.
            compose.waitUntil(5_000) { compose.onAllNodes(hasText("Saved seldeTia-quick-", substring = true)).fetchSemanticsNodes().isEmpty() }
        }
        val name = DownloadsStandIn.files().keys.single()
        val stamp = SimpleDateFormat("yyyyMMdd-HHmm", Locale.US)
        val minutes = listOf(now, System.currentTimeMillis()).map { stamp.format(Date(it)) }.toSet()
        assertTrue(name, minutes.any { name == "seldeTia-quick-$it.csv" })
        assertEquals(4, downloaded(name).trim().lines().size)
    }

    @Test
    fun statsOfAPresetShowItsMissedShareAndTalkTime() {
        launch("stats").use {
            compose.waitForText("of calls in this range", substring = true) // the first range's stats, before picking another
            click("7 days")
            compose.waitForText("You missed 50% of calls in this range", substring = true)
            compose.waitForText("2m 0s")
        }
    }

    @Test
    fun statsOfAFixedRangeCountItsCalls() = runBlocking {
        val stats = (Container.getInsightsRepository(AppTesting.component) as InsightsRepository)(DateRange(now - 7 * day, now))
        assertEquals(2, stats.overview.totalCalls)
        assertEquals(120L, stats.overview.totalDurationSec)
        assertEquals(0.5, stats.overview.missedRate, 0.0)
        assertEquals(mapOf("Incoming" to 1, "Missed" to 1), stats.callTypes.associate { it.label to it.count })
        assertEquals(2, stats.topByCount.size)
    }
}
