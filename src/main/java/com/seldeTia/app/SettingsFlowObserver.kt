package com.seldeTia.app

import androidx.datastore.preferences.core.Preferences
import com.posthog.PostHog
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Applies the settings that the whole process follows on each change of [SeldeTiaApp]'s settings;
 * [mode] 0 (the only one) is the analytics consent, which opts PostHog in or out.
 */
internal class SettingsFlowObserver(private val app: SeldeTiaApp, private val mode: Int) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        if (mode == 0) {
            if (app.settingsDataStore.preference21.first()) PostHog.optIn() else PostHog.optOut()
        }
    }
}
