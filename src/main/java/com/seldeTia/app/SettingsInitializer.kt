/*
 * Writes false under AppSettings.settingKey through the activity's settings.
 */
package com.seldeTia.app

import settings.AppSettings

suspend fun MainActivity.initializeSettings() {
    settings.set(AppSettings.settingKey, false)
}
