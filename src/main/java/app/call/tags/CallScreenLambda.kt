/*
 * Runs one of several UI callbacks, chosen by the integer kind, using the two values captured in
 * first and second and the argument passed to invoke. The cases fill an email sign-in config,
 * chain two callbacks, navigate to a route, start view-model coroutines, apply a filter or setting
 * and close a dialog by setting a MutableState<Boolean> to false, or add rows to a lazy list. The
 * kind decides which types first, second and the argument must have, and a wrong type fails with a
 * cast exception. Every case that does not throw returns Unit.
 */
package app.call.tags

import app.compose.util.asComposable

import android.app.Activity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.viewModelScope
import app.backup.SyncAfterSignIn
import app.backup.BackupViewModel
import app.actions.CallDetailViewModel
import app.actions.ReportFailureAction
import app.calls.CallsViewModel
import com.seldeTia.app.domain.model.FilterState
import contacts.ContactItemContent
import contacts.MyContactsUiState
import contenttype.ListItemContentType
import app.export2.ItemKeyProvider
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import io.github.jan.supabase.auth.providers.builtin.Email
import kotlinx.coroutines.launch
import app.autotag.ListIndexLambda
import app.feedback.LazyItemContent
import app.feedback.MappingFunction
import lists.MultiCaseLambda
import app.calllog.Tag
import app.navigation.NavRouteHandler
import app.settings2.SyncSettingsViewModel
import app.ui.stats.StatsViewModel
import app.ui.screens.TagPickerState
import tags.TagItemKeyLambda
import app.tags.TagViewModel

// Kinds 7 (kotlinx-coroutines-android HandlerContext), 11 (kotlinx.coroutines.sync Mutex) and
// the default kind (a client library's event handler), all under R8 names, are in
// CallScreenLambdaLibraryKinds.kt.

class CallScreenLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {
    /**
     * Reads from first and second only inside the chosen branch, so a kind is only as safe as the
     * values it was built with; kinds 7 and 11, and any value outside 0 to 16, throw
     * IllegalStateException through error.
     */
    override fun invoke(it: Any?): Any? {
        when (kind) {
            0 -> {
                // Both captured values must be non-null Strings, because `as String` fails on
                // null; they are written into the config passed in.
                val config = it as Email.Config
                config.email = first as String
                config.password = second as String
            }
            // The safe call skips first when it is null, but second must be present; when both are
            // given, first runs before second with the same argument.
            1 -> {
                (first as Function1<Any?, Any?>?)?.invoke(it)
                (second as Function1<Any?, Any?>).invoke(it)
            }
            2 -> {
                val route = it as String
                // Navigation is skipped when the route matches first, so picking the current route
                // pushes nothing: with first "calls", the argument "calls" does nothing and
                // "stats" navigates.
                if (route != first as String) {
                    val navController = second as NavHostController
                    navController.navigate(route, NavRouteHandler(navController, 7) as NavOptionsBuilder.() -> Unit)
                }
            }
            3 -> {
                val isIncrementalChange = it as Boolean
                val viewModel = first as BackupViewModel
                val activity = second as Activity
                // The sync runs in viewModelScope, so it is cancelled when the view model is
                // cleared, and the Boolean argument is passed straight through.
                viewModel.viewModelScope.launch {
                    SyncAfterSignIn(viewModel, isIncrementalChange, activity)
                }
            }
            4 -> {
                val reportText = it as String
                (second as MutableState<Boolean>).value = false
                // The dialog flag is already cleared, so the dialog closes at once while the
                // report runs later in the launched coroutine.
                val viewModel = first as CallDetailViewModel
                viewModel.viewModelScope.launch { ReportFailureAction(viewModel, reportText)() }
            }
            5 -> {
                // The filter is applied before the flag is cleared.
                val state = it as FilterState
                (first as CallsViewModel).applyFilter(state)
                (second as MutableState<Boolean>).value = false
            }
            6 -> {
                val scope = it as LazyListScope
                // The list is read from the State each time this block runs, so the rows match the
                // value current at that moment.
                val list = (first as State<*>).value as List<*>
                val navController = second as NavHostController
                scope.items(
                    list.size,
                    MultiCaseLambda(14, MappingFunction(0), list),
                    ListIndexLambda(list as List<Any>, 5),
                    (composableLambdaInstance(-632812321, true, LazyItemContent(list, navController, 0)).asComposable<@Composable LazyItemScope.(Int) -> Unit>()),
                )
            }
            7 -> error("CallScreenLambda kind 7 is not an app kind")
            8 -> {
                val scope = it as LazyListScope
                // Only the contacts field of the current UI state becomes rows, and second is
                // handed to each row's content.
                val contacts = ((first as State<*>).value as MyContactsUiState).contacts
                val callback = second as Function1<*, *>
                scope.items(
                    contacts.size,
                    MultiCaseLambda(18, MappingFunction(8), contacts),
                    ListIndexLambda(contacts, 7),
                    (composableLambdaInstance(-632812321, true, ContactItemContent(0, callback, contacts)).asComposable<@Composable LazyItemScope.(Int) -> Unit>()),
                )
            }
            9 -> {
                val scope = it as LazyListScope
                // The list is used as captured, with no State read in between.
                val popularTags = first as List<*>
                val callback = second as Function1<*, *>
                scope.items(
                    popularTags.size,
                    MultiCaseLambda(21, MappingFunction(16), popularTags),
                    ListIndexLambda(popularTags as List<Any>, 9),
                    (composableLambdaInstance(-632812321, true, ContactItemContent(1, callback, popularTags)).asComposable<@Composable LazyItemScope.(Int) -> Unit>()),
                )
            }
            10 -> {
                val floatValue = it as Float
                (second as MutableFloatState).floatValue = floatValue
                // The slider state keeps the raw float while the view model gets toInt, which
                // truncates, so 12.8 stays 12.8 on the slider and is saved as 12.
                val value = floatValue.toInt()
                val viewModel = first as SyncSettingsViewModel
                // Cancelling the previous job first means a fast-moving slider leaves only the
                // latest value being saved, not one save per drag step (inlined setMaxNumbers).
                viewModel.setMaxNumbers(value)
            }
            11 -> error("CallScreenLambda kind 11 is not an app kind")
            12 -> {
                val period = it as Int
                val viewModel = first as StatsViewModel
                // The period is set before the flag is cleared.
                viewModel.setPeriod(period)
                (second as MutableState<Boolean>).value = false
            }
            13 -> {
                // The dialog closes before the callback gets the new tag.
                val newTag = it as Tag
                (second as MutableState<Boolean>).value = false
                (first as Function1<Any?, Any?>).invoke(newTag)
            }
            14 -> {
                val tag = it as Tag
                val viewModel = first as TagViewModel
                // The tag is saved before the flag is cleared.
                viewModel.saveTag(tag)
                (second as MutableState<Boolean>).value = false
            }
            15 -> {
                val scope = it as LazyListScope
                val keyProvider = ItemKeyProvider(1)
                // The cast needs an ArrayList specifically, so any other List implementation fails
                // here; a new ItemKeyProvider is made on each run.
                val list = first as ArrayList<*>
                val callback = second as Function1<*, *>
                scope.items(
                    list.size,
                    TagItemKeyLambda(0, keyProvider, list),
                    ListItemContentType(4, list),
                    (composableLambdaInstance(-632812321, true, LazyItemContent(list, callback, 1)).asComposable<@Composable LazyItemScope.(Int) -> Unit>()),
                )
            }
            16 -> {
                val scope = it as LazyListScope
                // Unlike kind 15, the rows come from a State value, and the picker state goes to
                // every row.
                val list = (first as State<*>).value as List<*>
                val keyProvider = ItemKeyProvider(3)
                val pickerState = second as TagPickerState
                scope.items(
                    list.size,
                    TagItemKeyLambda(2, keyProvider, list),
                    ListIndexLambda(list as List<Any>, 15),
                    (composableLambdaInstance(-632812321, true, LazyItemContent(list, pickerState, 2)).asComposable<@Composable LazyItemScope.(Int) -> Unit>()),
                )
            }
            else -> error("CallScreenLambda kind $kind is not an app kind")
        }
        // Every non-throwing branch returns Unit.
        return Unit
    }
}
