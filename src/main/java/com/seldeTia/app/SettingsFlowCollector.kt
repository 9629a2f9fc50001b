package com.seldeTia.app

/**
 * Collects the app's settings flow with [SettingsFlowObserver].
 */
internal class SettingsFlowCollector(private val app: SeldeTiaApp) {
    /**
     * Suspends for as long as the settings flow emits; it returns only when that flow completes.
     */
    suspend operator fun invoke() {
        app.settingsDataStore.settingsFlow.collect(SettingsFlowObserver(app, 0))
    }
}
