package com.seldeTia.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import com.seldeTia.app.AppTesting.app
import com.seldeTia.app.AppTesting.launch
import com.seldeTia.app.AppTesting.waitFor
import com.seldeTia.app.AppTesting.waitForText
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.device.DeviceProvidersStandIn

/** CSV contacts import into the device's contacts (the stand-in provider). */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp") // the preview's rows all on screen
class CsvImportTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun click(text: String) {
        compose.waitFor(hasText(text) and hasClickAction())
        compose.onAllNodes(hasText(text) and hasClickAction()).onLast().performClick()
    }

    @Test
    fun aCsvWithOneBadRowImportsTheGoodRowsAndReportsOneSkipped() {
        DeviceProvidersStandIn.install()
        AppTesting.signedIn()
        AppTesting.lock(false)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CONTACTS)
        val csv = File.createTempFile("contacts", ".csv").apply {
            writeText("Name,Phone\nAnn Lee,+1 212 555 0101\nNo Number,call me\nBo Chan,+1 310 555 0199\n")
        }
        launch("csv_import").use { scenario ->
            click("Pick CSV file")
            compose.waitForIdle()
            scenario.onActivity { activity ->
                val request = shadowOf(activity).nextStartedActivityForResult
                shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(csv)))
            }
            compose.waitForText("2 contacts found, 1 rows skipped")
            compose.waitForText("Bo Chan")
            click("Import")
            compose.waitForText("Imported 2 contacts.")
        }
        assertEquals(
            listOf("Ann Lee" to "+1 212 555 0101", "Bo Chan" to "+1 310 555 0199"),
            DeviceProvidersStandIn.contacts.written(),
        )
    }
}
