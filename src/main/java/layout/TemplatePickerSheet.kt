@file:JvmName("TemplateSheets")

package layout

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import app.calllog.MessageTemplate
import app.ui.common.TemplatePickerList

/** Bottom sheet listing the message [templates]; tapping one calls [onPick], closing it [onDismiss]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TemplatePickerSheet(templates: List<MessageTemplate>, onPick: (MessageTemplate) -> Unit, onDismiss: () -> Unit) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        TemplatePickerList(templates, onPick)
    }
}
