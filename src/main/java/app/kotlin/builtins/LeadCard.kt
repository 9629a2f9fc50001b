/*
 * Provides two pipeline-board pieces: a clickable, selection-tinted card for one lead, and a fully
 * expanded bottom sheet of stages for moving it. The card's body comes from ScreenComposables and
 * the sheet's from ScreenLambda. Both are adapted through asComposable into ColumnScope content
 * slots.
 */
@file:JvmName("AppHelpers")
@file:JvmMultifileClass

package app.kotlin.builtins

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.calllog.PipelineStage
import app.compose.util.asComposable
import app.ui.compose.ScreenComposables
import app.ui.compose.ScreenLambda
import app.ui.pipeline.LeadInfo

/**
 * One lead of the pipeline board: the card body of [ScreenComposables] (name, number, calls and
 * [ScoreBadge]); [selected] tints it; in [selectionMode] a long press does nothing (a tap toggles).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LeadCard(lead: LeadInfo, selected: Boolean, selectionMode: Boolean, onClick: () -> Unit, onLongClick: () -> Unit) {
    // Passing null as onLongClick removes the long-press action in selection mode, so only onClick
    // reacts there. A selected card uses secondaryContainer, and any other card uses the default
    // card colours.
    Card(
        Modifier.fillMaxWidth().combinedClickable(onClick = onClick, onLongClick = if (selectionMode) null else onLongClick),
        colors = if (selected) CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer) else CardDefaults.cardColors(),
        content = ScreenComposables(lead, 4).asComposable<@Composable ColumnScope.() -> Unit>(),
    )
}

/** The "Move to stage" sheet: the stages with [current] marked; [onPick] gets the picked one. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StagePickerSheet(current: PipelineStage, onPick: (PipelineStage) -> Unit, onDismiss: () -> Unit) {
    // skipPartiallyExpanded opens the sheet fully at once, and any dismissal of it calls
    // onDismiss.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        content = ScreenLambda(14, current, onPick).asComposable<@Composable ColumnScope.() -> Unit>(),
    )
}
