package app.content

/** Grant state of each permission the app asks for (onboarding, rationale and denied screens). */
data class PermissionState(
    val readCallLog: PermissionStatus,
    val readContacts: PermissionStatus,
    val writeContacts: PermissionStatus,
    val readPhoneState: PermissionStatus,
    val postNotifications: PermissionStatus,
    val scheduleExactAlarm: PermissionStatus,
    val systemAlertWindow: PermissionStatus,
)
