/*
 * Packs a UI action into a no-argument callback, where kind picks how the four untyped slots are
 * cast and used. The secondary constructors reorder their arguments into the slots and fix the
 * kind: 1 for a backup restore, 3 for a settings reset and 5 for confirming a date range. Kind 0
 * starts a sign-up task, and kind 4 stores a range start date. Each call returns Unit.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.screens

import androidx.compose.material3.DatePickerState
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.backup.BackupViewModel
import app.backup.RestoreBackupFromUri
import app.settings2.resetStatesJob
import app.settings2.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.screens.SignUpRunner as NoteWriteCallable

class UiActionCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * pendingUri goes into second, which kind 1 clears after launching the restore.
     */
    constructor(vm: BackupViewModel, uri: Uri, passphrase: String, pendingUri: MutableState<*>) :
        this(vm, pendingUri, uri, passphrase, 1)

    constructor(controller: DatePickerState, onConfirm: (Long, Long) -> Unit, holder: MutableState<*>, stateHolder: MutableState<*>) :
        this(controller, holder, stateHolder, onConfirm, 5)

    constructor(scope: CoroutineScope, busy: MutableState<*>, viewModel: SettingsViewModel, other: MutableState<*>) :
        this(scope, busy, other, viewModel, 3)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val email = (second as MutableState<String>).value
                val password = (third as MutableState<String>).value
                val inquiryDetails = (fourth as MutableState<String>).value
                val owner = first as AuthViewModel
                owner.launchTask(
                    NoteWriteCallable(owner, email, password, inquiryDetails),
                )
            }
            2 -> error("UiActionCallback kind $kind is not an app kind")
            3 -> {
                // The busy flag becomes true synchronously, before the launched coroutine first
                // runs.
                val cb = second as MutableState<Boolean>
                cb.value = true
                (first as CoroutineScope).launch {
                    resetStatesJob(
                        fourth as SettingsViewModel,
                        cb, third as MutableState<Boolean>,
                    )
                }
            }
            4 -> {
                val controller = first as DatePickerState
                val startDateMillis = controller.selectedDateMillis
                val holder = second as MutableState<Long?>
                val stateHolder = third as MutableState<Boolean>
                holder.value = startDateMillis
                stateHolder.value = false
                // Reads back the date just written, so the fourth flag is raised only when a start
                // date was selected.
                if (holder.value != null) {
                    (fourth as MutableState<Boolean>).value = true
                }
            }
            1 -> {
                val vm = first as BackupViewModel
                val uri = third as Uri
                val password = fourth as String
                // isWorking is set and any old message is dropped before restoring. The pending
                // URI is cleared right after the launch, not when the restore ends.
                vm.uiState.update { it.copy(isWorking = true, message = null) }
                vm.viewModelScope.launch {
                    RestoreBackupFromUri(
                        vm, uri,
                        password
                    )
                }
                (second as MutableState<String?>).value = null
            }
            else -> {
                // Kind 5, built by the date-range constructor, lands here.
                val controller = first as DatePickerState
                val endDateMillis = controller.selectedDateMillis
                val holder = second as MutableState<Long?>
                val stateHolder = third as MutableState<Boolean>
                val onConfirm = fourth as (Long, Long) -> Unit
                val start = holder.value
                stateHolder.value = false
                // Confirms only when both dates exist and the end is not before the start. For
                // example, start 1000 and end 500 just closes the picker, while equal dates pass.
                if (start != null && endDateMillis != null && endDateMillis >= start) {
                    onConfirm(start, endDateMillis)
                }
            }
        }
        return Unit
    }
}
