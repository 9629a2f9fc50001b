package app.ui.screens

import T.F1_2
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.work.impl.foreground.SystemForegroundService
import app.backup.BackupViewModel
import app.backup.RestoreBackupFromUri
import app.settings2.ResetStatesJob
import app.settings2.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Multiplexed no-argument callback: kind picks the action and the four slots are reread per kind.
 * The secondary constructors reorder their arguments into the slot layout each kind expects.
 */
class UiActionCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : () -> Any? {

    constructor(vm: BackupViewModel, uri: Uri, passphrase: String, pendingUri: MutableState<*>) :
        this(vm, pendingUri, uri, passphrase, 1)

    constructor(controller: F1_2, onConfirm: (Long, Long) -> Unit, holder: MutableState<*>, stateHolder: MutableState<*>) :
        this(controller, holder, stateHolder, onConfirm, 5)

    constructor(scope: CoroutineScope, busy: MutableState<*>, viewModel: SettingsViewModel, other: MutableState<*>) :
        this(scope, busy, other, viewModel, 3)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val email = (second as MutableState<String>).value
                val password = (third as MutableState<String>).value
                val inquiryDetails = (fourth as MutableState<String>).value
                val owner = first as ConvertDialogState
                owner.launchTask(
                    NoteWriteCallable(owner, email, password, inquiryDetails, null),
                )
            }
            2 -> {
                val updater = first as h2.n_2
                val uuid = second as UUID
                val foregroundInfo = third as X1.q_2
                val context = fourth as Context
                val id = uuid.toString()
                val workSpec = updater.c.getWorkSpec(id)
                // A missing or already finished WorkSpec is rejected here, before any processor
                // state is touched.
                if (workSpec == null || workSpec.state.a()) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                val processor = updater.b
                // The lock keeps the removal from g and the insert into f atomic, so a WorkSpec is
                // never seen in both maps or in neither.
                synchronized(processor.k) {
                    X1.z_2.d().e(Y1.n_2.l, "Moving WorkSpec ($id) to the foreground")
                    val wrapper = processor.g.remove(id) as Y1.V_2?
                    if (wrapper != null) {
                        // The wake lock is created and acquired only once, while no other
                        // foreground work holds it.
                        if (processor.a_3 == null) {
                            val wakeLock = h2.j_2.a(processor.b, "ProcessorForegroundLck")
                            processor.a_3 = wakeLock
                            wakeLock.acquire()
                        }
                        processor.f.put(id, wrapper)
                        val startIntent = f2.a_2.b(processor.b, b0.d_2.C(wrapper.a_3), foregroundInfo)
                        processor.b.startForegroundService(startIntent)
                    }
                }
                // The notify intent carries both the WorkSpec id and its generation, so a notice
                // from an older run can be told apart from the current one.
                val workGenerationalId = b0.d_2.C(workSpec)
                val systemId = f2.a_2.D
                val intent = Intent(
                    context,
                    SystemForegroundService::class.java,
                )
                intent.action = "ACTION_NOTIFY"
                intent.putExtra("KEY_NOTIFICATION_ID",
                    foregroundInfo.a
                )
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE",
                    foregroundInfo.b
                )
                intent.putExtra("KEY_NOTIFICATION", foregroundInfo.c)
                intent.putExtra("KEY_WORKSPEC_ID", workGenerationalId.a)
                intent.putExtra("KEY_GENERATION", workGenerationalId.b)
                context.startService(intent)
                return null
            }
            3 -> {
                val cb = second as MutableState<Boolean>
                // busy is set before the job launches, so the UI reflects work in progress before
                // the reset starts.
                cb.value = true
                val callback = ResetStatesJob(
                    fourth as SettingsViewModel,
                    cb, third as MutableState<Boolean>, null,
                )
                (first as CoroutineScope).launch(block = callback)
            }
            4 -> {
                val controller = first as F1_2
                val startDateMillis = controller.a()
                val holder = second as MutableState<Long?>
                val stateHolder = third as MutableState<Boolean>
                holder.value = startDateMillis
                stateHolder.value = false
                // This rereads the value just written, so the flag is set only when a start date
                // was actually picked.
                if (holder.value != null) {
                    (fourth as MutableState<Boolean>).value = true
                }
            }
            1 -> {
                val vm = first as BackupViewModel
                val uri = third as Uri
                val password = fourth as String
                // The restoring flag is raised and the old message cleared before launching, so
                // stale text never shows while the restore runs.
                vm.uiState.update { it.copy(isRestoring = true, restoreMessage = null) }
                vm.viewModelScope.launch(
                    block = RestoreBackupFromUri(
                        vm, uri,
                        password, null
                    ),
                )
                (second as MutableState<String?>).value = null
            }
            else -> {
                val controller = first as F1_2
                val endDateMillis = controller.a()
                val holder = second as MutableState<Long?>
                val stateHolder = third as MutableState<Boolean>
                val onConfirm = fourth as (Long, Long) -> Unit
                val start = holder.value
                // The dialog closes even when confirm is skipped. A start of 1000 with an end of
                // 999 is dropped, while equal dates are accepted.
                stateHolder.value = false
                if (start != null && endDateMillis != null && endDateMillis >= start) {
                    onConfirm(start, endDateMillis)
                }
            }
        }
        return Unit
    }
}
