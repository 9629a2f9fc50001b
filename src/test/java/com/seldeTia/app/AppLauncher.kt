package com.seldeTia.app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.device.DeviceProvidersStandIn
import stubs.device.DownloadsStandIn
import stubs.google.DriveStandIn
import stubs.google.GoogleOAuthStandIn
import stubs.supabase.SupabaseStandIn

/**
 * The start command (README "Start"), not a test: starts [MainActivity] under Robolectric as the
 * launcher would, with the optional `-Droute=…` as the activity's `route` extra, waits for the first
 * screen, prints its text and saves a screenshot to target/start-screen.png. The app's Supabase
 * client talks to the stand-in (stubs/server) on loopback, and so do the Google sign-in and Drive
 * clients; the device's call log, contacts and Downloads are the stand-in providers (empty).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun launch(): Unit = SupabaseStandIn().use { supabase ->
        System.setProperty("supabase.url", supabase.url)
        val oauth = GoogleOAuthStandIn()
        val drive = DriveStandIn(oauth::isAccessToken)
        mapOf(
            "google_oauth_authorize_url" to oauth.authorizeUrl, "google_oauth_token_url" to oauth.tokenUrl,
            "drive_api_base_url" to drive.url, "cv_drive_oauth_client_id" to oauth.clientId,
            "cv_drive_oauth_client_secret" to oauth.clientSecret,
        ).forEach(System::setProperty)
        DeviceProvidersStandIn.install()
        DownloadsStandIn.install()
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .setAction(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
        // A missing or blank route property adds no extra, so the intent carries no route.
        System.getProperty("route")?.takeIf { it.isNotBlank() }?.let { intent.putExtra("route", it) }
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            compose.waitForIdle()
            // A depth of Int.MAX_VALUE prints the whole unmerged tree, down to every text node.
            println(compose.onRoot(useUnmergedTree = true).printToString(Int.MAX_VALUE))
            val file = File("target/start-screen.png")
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                // The bitmap is sized to the decor view as laid out, and the view draws its
                // current frame into it.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            println("Screenshot: " + file.absolutePath)
        }
        drive.close()
        oauth.close()
    }
}
