/*
 * Draws one option row of a wizard step: a radio button and its label, with selection owned by the
 * caller.
 */
@file:JvmName("u_2")
@file:JvmMultifileClass

package androidx.fragment.app

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import theme.NeoColors

/** One choice of an export-wizard step: a radio button and [label]; tapping the row runs [onClick]. */
@Composable
fun o(label: String, selected: Boolean, onClick: () -> Unit) {
    // selectable on the full-width row runs onClick on a tap anywhere in it, and Role.RadioButton
    // lets accessibility services announce it as a radio choice.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(selected = selected, onClick = onClick, role = Role.RadioButton)
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onClick is null, so the button takes no clicks of its own and the row stays the single
        // touch target.
        RadioButton(selected = selected, onClick = null)
        Text(label, color = NeoColors.textPrimary, style = MaterialTheme.typography.bodyLarge)
    }
}
