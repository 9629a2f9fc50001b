package app.call.tags

import androidx.datastore.preferences.core.Preferences
import app.data.SettingsRepository
import kotlinx.coroutines.flow.Flow
import settings.AppSettings

/** [SettingsRepository] over the DataStore-backed [AppSettings] ([store]). */
class SettingsRepositoryImpl(val store: AppSettings) : SettingsRepository

/** Every stored setting at once, re-emitted on each change. */
val AppSettings.combinedSettings: Flow<Preferences>
    get() = settingsFlow
