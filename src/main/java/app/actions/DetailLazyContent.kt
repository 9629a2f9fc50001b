package app.actions

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.screens.ItemContentLambda
import app.ui.screens.ScreenContentLambda

class DetailLazyContent(
    val viewModel: CallDetailViewModel,
    val detailState: State<CallDetailUiState>,
    val heroState: MutableState<Boolean>,
    val tagsState: MutableState<Boolean>,
    val notesState: MutableState<Boolean>,
    val notesEditState: MutableState<Boolean>,
    val notesDraftState: MutableState<Boolean>,
    val followupState: MutableState<Boolean>,
    val manageState: MutableState<Boolean>,
) : Function1<LazyListScope, Unit> {
    /**
     * Stable string keys keep each item's state and scroll position across recompositions, and
     * call order fixes the on-screen order.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item(key = "hero") { CallDetailItemLambda(viewModel, detailState, heroState, 0)() }
        scope.item(key = "actions") { ItemContentLambda(detailState, 1)() }
        scope.item(key = "stats") { ItemContentLambda(detailState, 2)() }
        scope.item(key = "tags") { CallDetailItemLambda(viewModel, detailState, tagsState, 1)() }
        // Notes gets all three notes flags so viewing, editing and the draft can be toggled
        // separately.
        scope.item(key = "notes") { ScreenContentLambda(viewModel, detailState, notesState, notesEditState, notesDraftState)() }
        scope.item(key = "followup") { CallDetailItemLambda(viewModel, detailState, followupState, 2)() }
        scope.item(key = "history") { ItemContentLambda(detailState, 3)() }
        // Manage shares the notes flags, so its content can depend on whether notes are open or
        // being edited.
        scope.item(key = "manage") { CallDetailScreenItem(notesState, notesEditState, manageState, 0)() }
        // The footer has no key, so it is tracked by its position at the end of the list.
        scope.item(content = DetailListFooter.content)
    }
}
