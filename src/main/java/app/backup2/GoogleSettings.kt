package app.backup2

import android.content.Context

/**
 * A Google sign-in or Drive setting (endpoint URL, OAuth client id or secret): the system property
 * named like the string resource [id] (`google_oauth_token_url`, `drive_api_base_url`, …) when it
 * is set, else the resource. The start command and the tests point the URLs at the loopback
 * stand-ins this way.
 */
fun Context.setting(id: Int): String = System.getProperty(resources.getResourceEntryName(id)) ?: getString(id)
