package app.ui.inquiries

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.calllog.ContactMeta
import app.tags.TagRow
import app.collections.holder.render as InquiryCard

// Item content for the inquiry list; the three row callbacks are remembered per row.
internal fun inquiryItemContent(
    items: List<Any?>,
    stateRef: State<InquiriesUiState>,
    callbacks: InquiriesViewModel,
    handlers: (ContactMeta) -> Unit,
    selected: MutableState<ContactMeta?>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val row = items[index] as ContactMeta
    val isSelected = stateRef.value.selected.contains(row.normalizedNumber)
    val onToggle = remember(stateRef, callbacks, row, handlers) {
        { if (stateRef.value.selected.isEmpty()) handlers(row) else callbacks.onRowClick(row) }
    }
    val onConvert = remember(callbacks, row) {
        { callbacks.onConvert(row) }
    }
    val onOpenDetail = remember(row) {
        { selected.value = row }
    }
    InquiryCard(row, isSelected, onToggle, onConvert, onOpenDetail)
}

// Item content for the tag list; each callback stores the tag in its state.
internal fun tagItemContent(
    items: List<Any?>,
    editTarget: MutableState<Any?>,
    editDialogOpen: MutableState<Boolean>,
    colorTarget: MutableState<Any?>,
    deleteTarget: MutableState<Any?>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val tag = items[index] as TagRow
    val onEditName = remember(tag) {
        { editTarget.value = tag; editDialogOpen.value = true }
    }
    val onEditColor = remember(tag) {
        { colorTarget.value = tag }
    }
    val onDelete = remember(tag) {
        { deleteTarget.value = tag }
    }
    TagRowUi(tag, onEditName, onEditColor, onDelete)
}
