/*
 * Bundles fifteen UI actions into one no-argument callable and picks the action by kind. Each
 * action reads target, argument and state as whatever objects it needs. invoke casts the three
 * slots separately in each branch, so a kind paired with the wrong objects fails with
 * ClassCastException when the callback runs, not when it is built. The actions cover leaving the
 * splash screen, closing pickers after a choice, starting a backup, deleting notes and tags in a
 * view model's scope, launching contact-insert and share intents, a biometric prompt, a permission
 * request and password confirmation. The two secondary constructors fix kinds 3 and 7 with typed
 * parameters.
 */
package app.navigation

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.ContactsContract
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.actions.CallDetailViewModel
import app.actions.DeleteNote
import app.backup.BackupMode
import app.backup.BackupUiState
import app.backup.BackupViewModel
import app.calllog.RuleCondition.CompareOp as CompareOpItem
import app.calllog.Note
import app.calllog.Tag
import app.calllog.WeeklyDigest
import androidx.activity.result.ActivityResultLauncher
import app.content.PermissionManager
import app.tags.DeleteTagAction
import app.tags.TagRow
import app.tags.TagViewModel
import app.ui.compose.StateSetterLambda
import app.util.ActionRowRenderer
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.coroutines.launch
import layout.showBiometricPrompt

// Shared no-argument callback; what target, argument and state hold depends on kind.
@OptIn(ExperimentalMaterial3Api::class)
class ActionFactory(
    val target: Any?,
    val argument: Any?,
    val state: Any?,
    val kind: Int
) : () -> Unit {

    /**
     * Fixes kind 3. The parameters are declared as target, state, argument but are forwarded in
     * the primary order target, argument, state.
     */
    constructor(
        target: BackupViewModel,
        state: State<BackupUiState>,
        argument: MutableState<BackupMode>
    ) : this(target, argument, state, 3)

    /**
     * Fixes kind 7: the digest State goes to state, the Context to target and the share title to
     * argument.
     */
    constructor(
        state: State<WeeklyDigest?>,
        target: Context,
        argument: String
    ) : this(target, argument, state, 7)

    override fun invoke() {
        when (kind) {
            0 -> {
                val nav = target as NavController
                val permissionManager = argument as PermissionManager
                val isLoggedIn = state as State<Boolean>
                // Login is checked before permissions. A logged-in user missing core permissions
                // gets permission_rationale, and a logged-out user gets onboarding whatever the
                // permissions are.
                val destination =
                    if (!isLoggedIn.value) "onboarding"
                    else if (!permissionManager.hasCorePermissions()) "permission_rationale"
                    else "main"
                // Popping splash inclusively drops it from the back stack, so Back cannot return
                // to it. launchSingleTop avoids stacking a second copy of the destination.
                nav.navigate(destination) {
                    popUpTo("splash") { inclusive = true }
                    launchSingleTop = true
                }
            }

            1 -> {
                val pickRole = target as (CompareOpItem) -> Unit
                val role = argument as CompareOpItem
                val showRolePicker = state as MutableState<Boolean>
                pickRole(role)
                showRolePicker.value = false
            }

            2 -> {
                val pickTag = target as (Long?) -> Unit
                val tag = argument as Tag
                val showTagPicker = state as MutableState<Boolean>
                // Only the tag's id is passed on, as a nullable Long, and the picker is hidden
                // afterwards.
                pickTag(tag.id)
                showTagPicker.value = false
            }

            3 -> {
                val viewModel = target as BackupViewModel
                val uiState = state as State<BackupUiState>
                val modeState = argument as MutableState<BackupMode>
                // If a passphrase is already set, the backup starts at once with a null argument.
                // Otherwise only the mode switches to SetForBackup and no backup starts.
                if (uiState.value.passphraseSet) {
                    viewModel.startBackup(null)
                } else {
                    modeState.value = BackupMode.SetForBackup
                }
            }

            4 -> {
                val viewModel = target as CallDetailViewModel
                val note = argument as Note
                val pendingDelete = state as MutableState<Any?>
                // The deletion runs asynchronously in the view model's scope, and the
                // pending-delete state is cleared right away without waiting for it to finish.
                viewModel.viewModelScope.launch { DeleteNote(viewModel, note)() }
                pendingDelete.value = null
            }

            5 -> {
                val context = state as Context
                val number = argument as String
                val intent = Intent(Intent.ACTION_INSERT).apply {
                    type = ContactsContract.RawContacts.CONTENT_TYPE
                    putExtra(ContactsContract.Intents.Insert.PHONE, number)
                }
                // Any failure to start the contact-insert screen is swallowed, for example when no
                // app handles it, and the callback below runs either way.
                runCatching {
                    context.startActivity(intent)
                }
                val onDialed = target as () -> Unit
                onDialed()
            }

            6 -> {
                val pickedDate = state as MutableState<LocalDate?>
                val timePicker = argument as TimePickerState
                // Throws if no date is picked, so this may only be invoked once a date is picked.
                val date = pickedDate.value!!
                val callback = target as (LocalDate, LocalTime) -> Unit
                // The follow-up time: the picker's hour and minute, seconds and nanoseconds at 0.
                val time = LocalTime(timePicker.hour, timePicker.minute, 0, 0)
                callback(date, time)
            }

            7 -> {
                val digestState = state as State<WeeklyDigest?>
                val digest = digestState.value
                // If no digest is loaded yet, the action does nothing.
                if (digest != null) {
                    val context = target as Context
                    val shareTitle = argument as String
                    val text = ActionRowRenderer.digestText(context, digest)
                    val send = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_SUBJECT, shareTitle)
                        putExtra(Intent.EXTRA_TEXT, text)
                    }
                    context.startActivity(Intent.createChooser(send, shareTitle))
                }
            }

            // Shares the digest the same way as kind 7, but the digest is passed in directly and
            // the title sits in state rather than argument.
            8 -> {
                val context = target as Context
                val digest = argument as WeeklyDigest
                val shareTitle = state as String
                val text = ActionRowRenderer.digestText(context, digest)
                val send = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, shareTitle)
                    putExtra(Intent.EXTRA_TEXT, text)
                }
                context.startActivity(Intent.createChooser(send, shareTitle))
            }

            9 -> {
                val fallbackLabel = state as String
                val pendingLabel = argument as MutableState<String>
                val onAdd = target as (String) -> Unit
                // Surrounding whitespace is trimmed and empty input falls back to the fallback
                // label. For example, "  Work " becomes "Work" and "   " becomes fallbackLabel.
                val label = pendingLabel.value.trim().ifEmpty { fallbackLabel }
                onAdd(label)
            }

            10 -> {
                val activity = target as FragmentActivity?
                if (activity != null) {
                    val onAuthenticated = argument as () -> Unit
                    val onError = state as MutableState<Any?>
                    // Any previous error is cleared before the prompt, and the same state is
                    // handed to StateSetterLambda as the prompt's error callback.
                    onError.value = null
                    val onOtherError = StateSetterLambda(18, onError)
                    activity.showBiometricPrompt(onAuthenticated, onOtherError)
                }
            }

            11 -> {
                val permissionLauncher = target as ActivityResultLauncher<Array<String>>?
                if (permissionLauncher != null) {
                    val perms = buildList {
                        add(Manifest.permission.READ_CALL_LOG)
                        add(Manifest.permission.READ_CONTACTS)
                        add(Manifest.permission.READ_PHONE_STATE)
                        // POST_NOTIFICATIONS is a runtime permission only from API 33, so it is
                        // requested only there; older devices are asked for three permissions.
                        if (Build.VERSION.SDK_INT >= 33) add(Manifest.permission.POST_NOTIFICATIONS)
                    }
                    permissionLauncher.launch(perms.toTypedArray())
                }
                // With no launcher, no permissions are requested and onUnlocked is called directly
                // instead.
                if (permissionLauncher == null) {
                    val onUnlocked = state as () -> Unit
                    onUnlocked()
                }
            }

            12 -> {
                val categoryIds = state as MutableState<Set<String>>
                val onSave = target as (Set<String>) -> Unit
                val onClose = argument as () -> Unit
                // The selected ids are saved before the close callback runs.
                onSave(categoryIds.value)
                onClose()
            }

            13 -> {
                val viewModel = target as TagViewModel
                val row = argument as TagRow
                val pendingDelete = state as MutableState<Any?>
                val tag = row.tag
                // System tags are never deleted; their message is written to the view model's
                // selection state instead. pendingDelete is cleared in both cases.
                if (!tag.isSystem) {
                    viewModel.viewModelScope.launch { DeleteTagAction(viewModel, tag)() }
                } else {
                    viewModel.selection.value = "System tags can't be deleted."
                }
                pendingDelete.value = null
            }

            else -> {
                // Every kind not matched above, including 14 and negative values, is treated as
                // password confirmation with the current password and confirmation text.
                val confirmPass = target as (String, String) -> Unit
                val password = argument as MutableState<String>
                val confirm = state as MutableState<String>
                confirmPass(password.value, confirm.value)
            }
        }
    }
}
