/*
 * Checks that the resource class in this package and the one in com.callvault.app give the same id
 * for the version string, and that the formatted string fills in its version name and number under
 * Robolectric with a plain Application.
 */
package com.seldeTia.app

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The build links one set of app resources, with R in both packages the code imports. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    @Test
    fun bothRPackagesResolveTheSameFormattedString() {
        val ctx = ApplicationProvider.getApplicationContext<Application>()
        assertEquals(com.callvault.app.R.string.settings_about_version, R.string.settings_about_version)
        assertEquals("Version 1.0.0 (1)", ctx.getString(com.callvault.app.R.string.settings_about_version, "1.0.0", 1))
    }
}
