package app.data

/** The app's stored settings as one repository; implemented by [app.call.tags.SettingsRepositoryImpl]. */
interface SettingsRepository
