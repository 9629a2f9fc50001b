/*
 * Reacts to every settings emission by applying the analytics consent again, and reschedules the
 * daily sync only when one of the sync settings has actually changed.
 */
package com.seldeTia.app

import androidx.datastore.preferences.core.Preferences
import com.posthog.PostHog
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Applies the settings that the whole process follows on each change of [SeldeTiaApp]'s settings;
 * [mode] 0 (the only one) is the analytics consent, which opts PostHog in or out, and the call-log
 * sync schedule, applied again when one of its settings changes ([StartupTasks] applies it at start).
 */
internal class SettingsFlowObserver(private val app: SeldeTiaApp, private val mode: Int) : FlowCollector<Preferences> {
    private var syncSettings: List<Any>? = null

    /**
     * The emitted Preferences are never read; each setting's current value comes from its own
     * flow's first().
     */
    override suspend fun emit(value: Preferences) {
        if (mode == 0) {
            if (app.settingsDataStore.preference21.first()) PostHog.optIn() else PostHog.optOut()
            val settings = app.settingsDataStore
            val sync = listOf(settings.autoSyncEnabled.first(), settings.syncIntervalMinutes.first(), settings.wifiOnly.first(), settings.chargingOnly.first())
            // The first emission only records a baseline. For example, a stored [true, 60, false,
            // false] followed by [true, 30, false, false] fails list equality, so the sync is
            // rescheduled; an unchanged list does nothing.
            if (syncSettings != null && sync != syncSettings) app.syncScheduler.scheduleDailySync()
            syncSettings = sync
        }
    }
}
