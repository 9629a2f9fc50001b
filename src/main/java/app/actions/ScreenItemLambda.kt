/*
 * Draws one of two screen fragments, chosen by the kind passed in, using three shared Compose
 * state holders. Kind 0 lays out a padded, full-width column with a section title and three
 * tertiary buttons, whose click actions are built over the contact, notes and spam states. Any
 * other kind emits two icon buttons, and their content comes from shared composables. The scope
 * argument is never read, so the same instance works with any caller scope.
 */
package app.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.StateSetterAction
import app.ui.ClearLambdaHolder as ClearLambda
import app.ui.click.EmptyClickAction
import app.ui.components.neo.NeoButton
import app.ui.compose.ButtonStyle
import app.ui.pipeline.PipelineScreenSingletons
import com.callvault.app.R

// Kind 0 renders the call detail "manage" section; any other kind renders the pipeline top bar actions.
internal class ScreenItemLambda(
    private val kind: Int,
    private val contactState: MutableState<Any?>,
    private val notesState: MutableState<Any?>,
    private val isSpamState: MutableState<Boolean>,
) : ComposeFunction1<Any, Unit> {

    @Composable
    override fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.cv_calldetail_manage_section),
                        style = MaterialTheme.typography.titleMedium,
                    )
                    // remember has no keys here, so each action built in this column keeps the
                    // state objects seen on first composition. Callers must pass the same
                    // MutableState instances on later recompositions.
                    NeoButton(
                        text = stringResource(R.string.detail_menu_edit_notes),
                        onClick = remember { ResetAllLambda(contactState, notesState, 0) },
                        modifier = Modifier.fillMaxWidth(),
                        variant = ButtonStyle.Tertiary,
                    )
                    NeoButton(
                        text = stringResource(R.string.detail_menu_clear_all),
                        onClick = remember { StateSetterAction(24, isSpamState) } as () -> Unit,
                        modifier = Modifier.fillMaxWidth(),
                        variant = ButtonStyle.Tertiary,
                    )
                    NeoButton(
                        text = stringResource(R.string.detail_menu_report_spam),
                        onClick = remember { EmptyClickAction(5) },
                        modifier = Modifier.fillMaxWidth(),
                        variant = ButtonStyle.Tertiary,
                    )
                }
            }
            else -> {
                // The content is a shared composable cast to the slot's type, and the click action
                // receives contactState.
                IconButton(
                    onClick = remember { ClearLambda(18, contactState) },
                    content = PipelineScreenSingletons.lambdaOverdueToLost as @Composable () -> Unit,
                )
                // This button is disabled while isSpamState is true, so a true value blocks this
                // click action on notesState.
                IconButton(
                    onClick = remember { ClearLambda(19, notesState) },
                    enabled = !isSpamState.value,
                    content = PipelineScreenSingletons.lambdaBulkSendCheck as @Composable () -> Unit,
                )
            }
        }
    }
}
