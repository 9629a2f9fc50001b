/*
 * Builds a snapshot of seven permission grants and publishes it through a StateFlow that is filled
 * once at construction, without an activity, and replaced on every refresh call. Runtime
 * permissions go through runtimeStatus. It checks the grant, then uses the activity's rationale
 * answer to record or consult a stored set of permissions whose rationale the system once asked
 * for. Exact-alarm and overlay grants come from direct system queries and are only ever Granted or
 * Denied. hasCorePermissions checks grants directly rather than the published snapshot, so it is
 * current even before a refresh.
 */
package app.content

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Reads the app's permission grants into [permissions]. The core permissions (call log, contacts,
 * phone state) gate the main screen; the others are shown on the onboarding permissions page.
 *
 * A refused runtime permission is [PermissionStatus.PermanentlyDenied] when the system once asked
 * for a rationale (the user refused it before) and no longer does: the request dialog will not
 * appear again. Those "rationale seen" marks are kept in private preferences across restarts.
 */
class PermissionManager(private val context: Context) {

    /**
     * Holds one string set under KEY_RATIONALE_SEEN: the permissions for which the system has
     * asked for a rationale and which are not granted now.
     */
    private val prefs = context.getSharedPreferences("seldeTia_permissions", Context.MODE_PRIVATE)

    /**
     * Must stay below prefs: property initializers run top to bottom, and read() reaches prefs
     * through seen(). At construction there is no activity, so a refused permission is
     * PermanentlyDenied only if an earlier run marked it.
     */
    private val _permissions = MutableStateFlow(read(null))

    /** Current grant state; re-read on every [refresh] / [refreshStatuses]. */
    val permissions: StateFlow<PermissionState> = _permissions.asStateFlow()

    /** True when READ_CALL_LOG, READ_CONTACTS and READ_PHONE_STATE are all granted. */
    fun hasCorePermissions(): Boolean = CORE_PERMISSIONS.all { isGranted(it) }

    /** The same check under the getter name Java callers use. */
    fun getHasCorePermissions(): Boolean = hasCorePermissions()

    /** Re-reads the grants when the activity resumes; the user may have changed them in settings. */
    fun refresh(activity: Activity) {
        // Same read as refreshStatuses, but always with an activity, so rationale answers can add
        // new marks.
        _permissions.value = read(activity)
    }

    /**
     * Re-reads the grants after a permission request returned. Without an activity the rationale
     * cannot be asked for, so only the marks stored earlier decide a permanent denial.
     */
    fun refreshStatuses(activity: Activity?) {
        // With null, the stored marks decide alone, but a granted permission still clears its
        // mark.
        _permissions.value = read(activity)
    }

    /**
     * Each runtimeStatus call may write preferences, so one read can clear some marks and add
     * others.
     */
    private fun read(activity: Activity?): PermissionState =
        PermissionState(
            readCallLog = runtimeStatus(activity, Manifest.permission.READ_CALL_LOG),
            readContacts = runtimeStatus(activity, Manifest.permission.READ_CONTACTS),
            writeContacts = runtimeStatus(activity, Manifest.permission.WRITE_CONTACTS),
            readPhoneState = runtimeStatus(activity, Manifest.permission.READ_PHONE_STATE),
            // POST_NOTIFICATIONS is a runtime permission only from API 33.
            postNotifications = if (Build.VERSION.SDK_INT >= 33) {
                runtimeStatus(activity, Manifest.permission.POST_NOTIFICATIONS)
            } else {
                // Below API 33 notifications need no grant, so the screens see them as Granted.
                PermissionStatus.Granted
            },
            scheduleExactAlarm = exactAlarmStatus(),
            systemAlertWindow = if (Settings.canDrawOverlays(context)) PermissionStatus.Granted else PermissionStatus.Denied,
        )

    /**
     * Trace over the system's usual answers: never requested gives not granted, no rationale, no
     * mark, so Denied. After one refusal the rationale is asked for, so the mark is set and the
     * result is still Denied. After a further refusal there is no rationale and the mark exists,
     * so PermanentlyDenied.
     */
    private fun runtimeStatus(activity: Activity?, permission: String): PermissionStatus {
        // A grant wins over any stored mark.
        if (isGranted(permission)) {
            // A grant clears the mark, so a later revoke starts over from Denied.
            if (permission in seen()) prefs.edit().putStringSet(KEY_RATIONALE_SEEN, seen() - permission).apply()
            return PermissionStatus.Granted
        }
        if (activity == null) {
            // The mark alone decides, because without an activity the rationale cannot be asked
            // for.
            return if (permission in seen()) PermissionStatus.PermanentlyDenied else PermissionStatus.Denied
        }
        // The system asks for a rationale only after a refusal, so this is where a mark is first
        // recorded. The status stays Denied because the dialog can still appear.
        if (activity.shouldShowRequestPermissionRationale(permission)) {
            // apply() updates the in-memory preferences at once, so the next permission's seen()
            // already includes this mark.
            if (permission !in seen()) prefs.edit().putStringSet(KEY_RATIONALE_SEEN, seen() + permission).apply()
            return PermissionStatus.Denied
        }
        // No rationale now means one of two cases: never requested (no mark, Denied) or refused
        // past the rationale (mark, PermanentlyDenied).
        return if (permission in seen()) PermissionStatus.PermanentlyDenied else PermissionStatus.Denied
    }

    /**
     * The set that getStringSet returns must not be modified, so callers build new sets with + and
     * - instead.
     */
    private fun seen(): Set<String> = prefs.getStringSet(KEY_RATIONALE_SEEN, emptySet()) ?: emptySet()

    /**
     * Checks the app's own grant through the context, so no activity is needed.
     */
    private fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** Exact alarms need the user's grant from API 31; before that they are always allowed. */
    private fun exactAlarmStatus(): PermissionStatus {
        if (Build.VERSION.SDK_INT < 31) return PermissionStatus.Granted
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // A settings toggle, not a request dialog, so the result is only Granted or Denied.
        return if (alarmManager.canScheduleExactAlarms()) PermissionStatus.Granted else PermissionStatus.Denied
    }

    companion object {
        /** The permissions without which the app cannot show the call log. */
        val CORE_PERMISSIONS = listOf(
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_PHONE_STATE,
        )

        /**
         * Preference key of the rationale-seen set; renaming it would lose the marks stored in
         * earlier runs.
         */
        private const val KEY_RATIONALE_SEEN = "rationale_seen"
    }
}
