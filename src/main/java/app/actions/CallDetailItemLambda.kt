/*
 * Renders one row of the call detail list from a shared view model and UI state, choosing the card
 * by the integer kind given at construction. Each card reads uiState.value during composition, so
 * it recomposes when that state changes. Its callbacks are wrapped in remember so they are not
 * rebuilt on every recomposition. Saving and tag removal go through the view model, and the
 * add-tag and set-follow-up actions are handed the shared saveState.
 */
package app.actions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.settings.LazyInitAction
import app.ui.HeroCardComponents
import app.ui.SaveState
import app.ui.click.EmptyClickAction
import app.navigation.StateSetterAction

// Item content of the call detail list: 0 = hero card, 1 = tags, otherwise follow-up card.
internal class CallDetailItemLambda(
    private val kind: Int,
    private val viewModel: CallDetailViewModel,
    private val uiState: State<CallDetailUiState>,
    private val saveState: MutableState<Boolean>,
) : ComposeFunction1<LazyItemScope, Unit> {

    @Composable
    override fun invoke(item: LazyItemScope) {
        when (kind) {
            0 -> {
                // The checks run in order, so a contact that is both in system contacts and
                // auto-saved shows as Saved, and a null contact fails both checks and shows
                // Unsaved.
                val state =
                    when {
                        uiState.value.contact?.isInSystemContacts == true -> SaveState.Saved
                        uiState.value.contact?.isAutoSaved == true -> SaveState.AutoSaved
                        else -> SaveState.Unsaved
                    }
                // The lead score falls back to 0 when there is no contact, and the name is null in
                // that case.
                HeroCardComponents.show(
                    name = uiState.value.contact?.displayName,
                    numberLabel = uiState.value.normalizedNumber,
                    saveState = state,
                    leadScore = uiState.value.contact?.computedLeadScore ?: 0,
                    onEdit = remember { EmptyClickAction(5) },
                    onSave = remember(viewModel) { HeroSaveAction(viewModel, saveState, 1) },
                    summary = uiState.value.summary,
                    onSummarize = null,
                )
            }
            1 ->
                TagsCard(
                    tags = uiState.value.tags,
                    onAdd = remember { StateSetterAction(22, saveState) },
                    onRemove =
                        remember(viewModel, uiState) {
                            TagUpdateHandler(viewModel, uiState, 1)
                        },
                    modifier = null,
                )
            else ->
                FollowUpCard(
                    followUpAt = uiState.value.followUpAt,
                    onSetFollowUp = remember { StateSetterAction(23, saveState) },
                    onClearFollowUp = viewModel::clearFollowUp,
                    onSnooze = remember(viewModel) { LazyInitAction(viewModel, 7) },
                    modifier = null,
                )
        }
    }
}
