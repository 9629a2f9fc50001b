package app.call.tags

import android.app.Activity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.viewModelScope
import backup.AccessibilityEnabler
import app.backup.BackupViewModel
import app.actions.CallDetailViewModel
import app.actions.ReportFailureAction
import calls.CallsViewModel
import com.seldeTia.app.domain.model.FilterState
import contacts.ContactItemContent
import contacts.MyContactsUiState
import contenttype.ListItemContentType
import app.export2.ItemKeyProvider
import kotlinx.coroutines.launch
import app.autotag.ListIndexLambda
import listitems.LazyItemContent
import app.feedback.MappingFunction
import lists.MultiCaseLambda
import app.calllog.Tag
import app.navigation.NavRouteHandler
import app.settings2.SyncSettingsViewModel
import settings.UpdateValueAction
import app.ui.stats.SetPeriodCoroutine
import app.ui.stats.StatsViewModel
import tagpicker.TagPickerState
import app.tags.SaveTagAction
import tags.TagItemKeyLambda
import app.tags.TagViewModel

/**
 * One callable shared by many UI callbacks; kind picks the branch, and first and second must hold
 * the types that branch casts them to, or a ClassCastException is thrown.
 */
class CallScreenLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        when (kind) {
            0 -> {
                val config = it as z5.j_2
                config.d = first as String
                config.e = second as String
            }
            // The first callback is optional and skipped when null; the second is required and
            // always runs after it.
            1 -> {
                (first as Function1<Any?, Any?>?)?.invoke(it)
                (second as Function1<Any?, Any?>).invoke(it)
            }
            2 -> {
                val route = it as String
                // Navigating only when the route differs from the current one keeps a tap on the
                // active destination from stacking a duplicate entry.
                if (route != first as String) {
                    val navController = second as H1.H_2
                    navController.l(route, NavRouteHandler(navController, 7))
                }
            }
            3 -> {
                val isIncrementalChange = it as Boolean
                val viewModel = first as BackupViewModel
                val activity = second as Activity
                viewModel.viewModelScope.launch(
                    block = AccessibilityEnabler(viewModel, isIncrementalChange, activity, null),
                )
            }
            4 -> {
                val reportText = it as String
                (second as MutableState<Boolean>).value = false
                val viewModel = first as CallDetailViewModel
                viewModel.viewModelScope.launch(block = ReportFailureAction(viewModel, reportText, null))
            }
            5 -> {
                val state = it as FilterState
                (first as CallsViewModel).applyFilter(state)
                (second as MutableState<Boolean>).value = false
            }
            6 -> {
                val scope = it as LazyListScope
                // The list is read from the State when the lazy content is built, so the rows
                // follow the current value of that State.
                val list = (first as State<*>).value as List<*>
                val navController = second as H1.H_2
                scope.items(
                    list.size,
                    MultiCaseLambda(14, MappingFunction(0), list),
                    ListIndexLambda(list, 5),
                    (composableLambdaInstance(-632812321, true, LazyItemContent(list, navController, 0))
                        as @Composable LazyItemScope.(Int) -> Unit),
                )
            }
            7 -> {
                (first as g8.d_2).i.removeCallbacks(second as H3.e_2)
            }
            8 -> {
                val scope = it as LazyListScope
                val contacts = ((first as State<*>).value as MyContactsUiState).contacts
                val callback = second as Function1<*, *>
                scope.items(
                    contacts.size,
                    MultiCaseLambda(18, MappingFunction(8), contacts),
                    ListIndexLambda(contacts, 7),
                    (composableLambdaInstance(-632812321, true, ContactItemContent(0, callback, contacts))
                        as @Composable LazyItemScope.(Int) -> Unit),
                )
            }
            9 -> {
                val scope = it as LazyListScope
                val popularTags = first as List<*>
                val callback = second as Function1<*, *>
                scope.items(
                    popularTags.size,
                    MultiCaseLambda(21, MappingFunction(16), popularTags),
                    ListIndexLambda(popularTags, 9),
                    (composableLambdaInstance(-632812321, true, ContactItemContent(1, callback, popularTags))
                        as @Composable LazyItemScope.(Int) -> Unit),
                )
            }
            10 -> {
                // The slider state takes the raw float while the view model gets it truncated
                // toward zero, so 4.9 shows as 4.9 but saves as 4.
                val floatValue = it as Float
                (second as MutableFloatState).floatValue = floatValue
                val value = floatValue.toInt()
                val viewModel = first as SyncSettingsViewModel
                viewModel.updateJob?.cancel()
                // Cancelling the previous job first means a fast-moving slider leaves only the
                // latest value being saved, not one save per drag step.
                viewModel.updateJob = viewModel.viewModelScope.launch(
                    block = UpdateValueAction(viewModel, value, null),
                )
            }
            11 -> {
                val owner = (second as o8.b_2).c
                (first as o8.c_2).e(owner)
            }
            12 -> {
                val period = it as Int
                val viewModel = first as StatsViewModel
                viewModel.viewModelScope.launch(block = SetPeriodCoroutine(viewModel, period, null))
                (second as MutableState<Boolean>).value = false
            }
            13 -> {
                val newTag = it as Tag
                (second as MutableState<Boolean>).value = false
                (first as Function1<Any?, Any?>).invoke(newTag)
            }
            14 -> {
                val tag = it as Tag
                val viewModel = first as TagViewModel
                viewModel.viewModelScope.launch(block = SaveTagAction(viewModel, tag, null))
                (second as MutableState<Boolean>).value = false
            }
            15 -> {
                val scope = it as LazyListScope
                val keyProvider = ItemKeyProvider(1)
                val list = first as ArrayList<*>
                val callback = second as Function1<*, *>
                scope.items(
                    list.size,
                    TagItemKeyLambda(0, keyProvider, list),
                    ListItemContentType(4, list),
                    (composableLambdaInstance(-632812321, true, LazyItemContent(list, callback, 1))
                        as @Composable LazyItemScope.(Int) -> Unit),
                )
            }
            16 -> {
                val scope = it as LazyListScope
                val list = (first as State<*>).value as List<*>
                val keyProvider = ItemKeyProvider(3)
                val pickerState = second as TagPickerState
                scope.items(
                    list.size,
                    TagItemKeyLambda(2, keyProvider, list),
                    ListIndexLambda(list, 15),
                    (composableLambdaInstance(-632812321, true, LazyItemContent(list, pickerState, 2))
                        as @Composable LazyItemScope.(Int) -> Unit),
                )
            }
            else -> {
                val event = it as v5.b_2
                // Only this branch returns a value; every other kind returns Unit.
                return (first as F5.c_2).b(event, second)
            }
        }
        return Unit
    }
}
