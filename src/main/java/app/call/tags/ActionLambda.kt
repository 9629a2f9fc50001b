/*
 * A single Function1 class that stands in for many small UI callbacks: the integer kind picks the
 * behaviour, and the three captured values are cast back to whatever that kind expects. Each kind
 * reads its inputs from first, second and third plus the invoke argument, then acts through a view
 * model, navigation controller or Compose state. A caller must pair a kind with values of the
 * matching types, or the casts throw ClassCastException.
 */
package app.call.tags

import android.app.Activity
import android.content.ClipData
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.draganddrop.DragAndDropSourceScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.draganddrop.DragAndDropTransferData
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptionsBuilder
import io.github.jan.supabase.auth.providers.builtin.Email.Config as SignUpCredentials
import app.autotag.AutoTagRulesUiState
import app.autotag.AutoTagRulesViewModel
import app.autotag.RuleEditorDialog
import app.actions.CallDetailViewModel
import app.calllog.ContactMeta
import app.calllog.Note
import app.calllog.PipelineStage
import app.calllog.Tag
import androidx.navigation.NavHostController
import app.calllog.Call
import app.navigation.NavRoute
import app.navigation.NavRouteHandler as RouteConfigurator
import app.call.tags.ConfigLambda as PermissionCheckFallback
import app.content.PermissionManager
import app.content.PermissionState
import app.content.PermissionStatus
import app.search.SearchResultCard
import search.SearchUiState
import search.SearchViewModel
import app.tags.TagViewModel
import app.ui.inquiries.AutoSaveContact
import app.ui.inquiries.InquiriesViewModel
import app.ui.pipeline.LeadInfo
import app.ui.pipeline.TagDeleteAction
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// Kind 12 (Ktor request configuration of a client library, under R8 names) is in
// ActionLambdaLibraryKinds.kt.

// Callbacks over up to three captured values, selected by [kind].
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalFoundationApi::class)
class ActionLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Stores currentRoute as first and routes as second, so kind 2 finds them there; the order
     * here differs from the parameter order.
     */
    constructor(routes: List<NavRoute>, currentRoute: String, router: NavHostController) :
        this(currentRoute, routes, router, 2)

    /**
     * Every kind returns Unit except 12, which throws.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        // Fills a sign-up config with email and password; a full name goes into user metadata only
        // when it is non-blank, so a name of "  " leaves data untouched.
        0 -> Unit.also {
            val sb = arg as SignUpCredentials
            sb.email = first as String
            sb.password = second as String
            val name = third as String?
            if (!name.isNullOrBlank()) {
                sb.data = JsonObject(mapOf("full_name" to JsonPrimitive(name)))
            }
        }
        // Core permissions are checked first and lead to "main". Otherwise the screen changes only
        // if at least one of the three permissions is permanently denied; plain denial keeps the
        // user where they are.
        1 -> Unit.also {
            val permitted = (first as PermissionManager).hasCorePermissions()
            val handler = second as NavHostController
            if (permitted) {
                handler.navigate("main", PermissionCheckFallback(23) as NavOptionsBuilder.() -> Unit)
            } else {
                val state = (third as State<PermissionState>).value
                val states = listOf(
                    state.readCallLog,
                    state.readContacts,
                    state.readPhoneState
                )
                if (states.any { it == PermissionStatus.PermanentlyDenied }) {
                    handler.navigate("permission_denied", PermissionCheckFallback(24) as NavOptionsBuilder.() -> Unit)
                }
            }
        }
        // For example, with routes [home, calls] and index 1 the target is "calls"; if
        // currentRoute is already "calls", nothing is navigated, which avoids pushing a duplicate
        // destination.
        2 -> Unit.also {
            val index = arg as Int
            val route = (second as List<NavRoute>)[index].route
            val currentRoute = first as String
            if (route != currentRoute) {
                val router = third as NavHostController
                router.navigate(route, RouteConfigurator(router, 6) as NavOptionsBuilder.() -> Unit)
            }
        }
        3 -> Unit.also {
            val scope = arg as LazyListScope
            val rules = (first as State<AutoTagRulesUiState>).value.rules
            // Compose's lazy lists reject duplicate keys, so each rule id must be unique within
            // the list.
            scope.items(rules, key = { row -> row.rule.id }) { rule ->
                RuleEditorDialog(
                    rule = rule,
                    viewModel = third as AutoTagRulesViewModel,
                    onClose = second as (Any?) -> Any?
                )
            }
        }
        // A non-null note in second means an existing note is being edited, so it is updated
        // rather than saved as new. Blank text saves nothing, but the dialog flag in third is
        // still cleared.
        4 -> Unit.also {
            val name = arg as String
            val isCorrecting = (second as MutableState<Note?>).value
            val vm = first as CallDetailViewModel
            if (isCorrecting != null) {
                if (!name.isBlank()) vm.viewModelScope.launch { vm.updateNote(isCorrecting, name) }
            } else {
                if (!name.isBlank()) vm.viewModelScope.launch { vm.saveNote(name) }
            }

            (third as MutableState<Boolean>).value = false
        }
        // The contact is saved in the view model's scope under the captured normalized number, and
        // the state in third is reset to null at once.
        5 -> Unit.also {
            val contactName = arg as String
            val saveContactState = second as ContactMeta
            val vm = first as InquiriesViewModel
            val number = saveContactState.normalizedNumber
            vm.viewModelScope.launch { AutoSaveContact(vm, number, contactName) }
            (third as MutableState<String?>).value = null
        }
        // Moves the lead held in second to the chosen stage, then clears the pending state in
        // third.
        6 -> Unit.also {
            val stage = arg as PipelineStage
            val number = (second as LeadInfo).number
            (first as TagDeleteAction).moveToStage(number, stage)
            (third as MutableState<Any?>).value = null
        }
        // A long-press haptic pulse comes first, then the lead's number starts a drag as a
        // plain-text clip, so drop targets read the number from that clip's text.
        7 -> Unit.also {
            val he = first as HapticFeedback
            he.performHapticFeedback(HapticFeedbackType.LongPress)
            val lb = third as LeadInfo
            val ja = second as DragAndDropSourceScope
            ja.startTransfer(DragAndDropTransferData(ClipData.newPlainText("cv_pipeline_number", lb.number)))
        }
        // In selection mode the tapped number is toggled in the set: {"555"} tapped on 555 becomes
        // {} and {} becomes {"555"}. Outside selection mode the number goes to the callback in
        // first.
        8 -> Unit.also {
            val n = arg as LeadInfo
            val active = second as MutableState<Boolean>
            val value = active.value
            val number = n.number
            if (value) {
                val selectedTags = third as MutableState<Set<String>>
                selectedTags.value = if (selectedTags.value.contains(number)) {
                    selectedTags.value - number
                } else {
                    selectedTags.value + number
                }
            } else {
                (first as Function1<Any?, Any?>).invoke(number)
            }
        }
        // Same toggle as kind 8 with the captured values in another order; outside selection mode
        // the tapped lead is stored in third rather than passed to a callback.
        9 -> Unit.also {
            val obj = arg as LeadInfo
            val active = first as MutableState<Boolean>
            if (active.value) {
                val selectedTags = second as MutableState<Set<String>>
                val number = obj.number
                selectedTags.value = if (selectedTags.value.contains(number)) {
                    selectedTags.value - number
                } else {
                    selectedTags.value + number
                }
            } else {
                (third as MutableState<LeadInfo?>).value = obj
            }
        }
        10 -> Unit.also {
            val scope = arg as LazyListScope
            val results = (first as State<SearchUiState>).value.results
            // Each result must be a Call, because its systemId is the item key; any other type
            // throws while keys are computed.
            scope.items(results, key = { result -> (result as Call).systemId }) { result ->
                SearchResultCard(
                    result = result,
                    viewModel = second as SearchViewModel,
                    onClose = third as (Any?) -> Any?
                )
            }
        }
        // Merges the tag in second into the tapped target's id, launched asynchronously, and
        // clears the merge state in third without waiting.
        11 -> Unit.also {
            val target = arg as Tag
            val vm = first as TagViewModel
            val victim = second as Tag
            val targetId = target.id
            vm.viewModelScope.launch { vm.mergeTags(victim, targetId) }
            (third as MutableState<Tag?>).value = null
        }
        // Kind 12 is never handled here, so building this class with 12 fails on the first call.
        12 -> error("ActionLambda kind 12 is not an app kind")
        else -> Unit.also {
            // Every other kind takes a result map, refreshes permission statuses (with or without
            // the activity), and only then forwards the map to the callback in third, so that
            // callback sees fresh statuses.
            val result = arg as Map<*, *>
            val act = first as Activity?
            val perm = second as PermissionManager
            if (act != null) {
                perm.refreshStatuses(act)
            } else {
                perm.refreshStatuses(null)
            }

            (third as Function1<Any?, Any?>).invoke(result)
        }
    }
}
