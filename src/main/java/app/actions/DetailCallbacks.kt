/*
 * Sends a two-argument dialog result to one of four view models, chosen by kind, and hides the
 * dialog through the shared flag. Each branch casts both arguments and the view model to the types
 * it expects. The caller must pair each kind with matching arguments, or a ClassCastException is
 * thrown.
 */
package app.actions

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calllog.PipelineStage
import app.ui.pipeline.TagDeleteAction
import app.ui.stats.StatsViewModel
import app.ui.screens.TagPickerState
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function2

class DetailCallbacks(
    val viewModel: ViewModel,
    val showDialog: MutableState<Boolean>,
    val kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(o: Any?, o1: Any?) {
        // Any kind other than 0, 1 or 2 falls to the tag-picker branch.
        when (kind) {
            0 -> {
                val date = o as kotlinx.datetime.LocalDate
                val time = o1 as kotlinx.datetime.LocalTime
                // This branch hides the dialog before scheduling the reminder. The other branches
                // hide it after their call.
                showDialog.value = false
                val vm = viewModel as CallDetailViewModel
                vm.viewModelScope.launch { vm.scheduleReminder(date, time) }
            }
            1 -> {
                // The stage arrives first here, but assign takes the number first.
                val stage = o as PipelineStage
                val number = o1 as String
                (viewModel as TagDeleteAction).assign(number, stage)
                showDialog.value = false
            }
            2 -> {
                val startMillis = o as Long
                val endMillis = o1 as Long
                val vm = viewModel as StatsViewModel
                vm.viewModelScope.launch { vm.saveRange(startMillis, endMillis) }
                showDialog.value = false
            }
            else -> {
                val label = o as String
                val body = o1 as String
                val vm = viewModel as TagPickerState
                vm.viewModelScope.launch { vm.save(label, body) }
                showDialog.value = false
            }
        }
    }
}
