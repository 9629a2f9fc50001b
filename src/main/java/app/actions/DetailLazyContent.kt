/*
 * Fills a lazy list with the call detail sections in a fixed order: hero, actions, stats, tags,
 * notes, follow-up, history and manage, then a trailing spacer. It is passed as the list's content
 * function. Each section receives the shared detail state and the toggle states it uses.
 */
package app.actions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.screens.ItemContentLambda
import app.ui.screens.ScreenContentLambda

class DetailLazyContent(
    val viewModel: CallDetailViewModel,
    val detailState: State<CallDetailUiState>,
    val heroState: MutableState<Boolean>,
    val tagsState: MutableState<Boolean>,
    val notesState: MutableState<*>,
    val notesEditState: MutableState<Boolean>,
    val notesDraftState: MutableState<*>,
    val followupState: MutableState<Boolean>,
    val manageState: MutableState<Boolean>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Keys give each section a stable identity across recompositions. They must stay unique,
        // because a lazy list rejects duplicate keys.
        scope.item(key = "hero") { CallDetailItemLambda(0, viewModel, detailState, heroState)(this) }
        // The unchecked cast lets the lambda object serve directly as item content.
        scope.item(key = "actions", content = ItemContentLambda(detailState, 1) as @Composable LazyItemScope.() -> Unit)
        scope.item(key = "stats", content = ItemContentLambda(detailState, 2) as @Composable LazyItemScope.() -> Unit)
        scope.item(key = "tags") { CallDetailItemLambda(1, viewModel, detailState, tagsState)(this) }
        scope.item(key = "notes", content = ScreenContentLambda(viewModel, detailState, notesState, notesEditState, notesDraftState) as @Composable LazyItemScope.() -> Unit)
        scope.item(key = "followup") { CallDetailItemLambda(2, viewModel, detailState, followupState)(this) }
        scope.item(key = "history", content = ItemContentLambda(detailState, 3) as @Composable LazyItemScope.() -> Unit)
        // The notes and edit states are cast to MutableState<Any?> to match what ScreenItemLambda
        // takes.
        scope.item(key = "manage") { ScreenItemLambda(0, notesState as MutableState<Any?>, notesEditState as MutableState<Any?>, manageState)(this) }
        // The spacer has no key, so the list identifies it by its position.
        scope.item(content = CallDetailComposables.spacerItem)
    }
}
