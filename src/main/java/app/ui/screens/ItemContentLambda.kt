/*
 * Renders one of several small composable bodies chosen by switchId. Each branch reads its input
 * from the single stateHolder, whose value type must match the branch: Boolean for 0,
 * CallDetailUiState for 1 to 3, CallsUiState for 4 and CsvImportState for any other id. Every
 * branch first applies the same skip test, then runs its content through the private render
 * helper. Remembered click handlers and conditional content sit in replace groups with fixed keys,
 * so their slots line up between compositions.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.actions.CallDetailUiState
import app.ui.click.EmptyClickAction
import app.calllog.ContactMeta
import app.calls.CallsUiState
import app.dialer.work.Remember as ComposerGroups
import app.csvimport.CsvImportUiState as CsvImportState
import app.startup.HistoryTimeline
import com.callvault.app.R

/** Button and list item content shared by several screens; [switchId] selects which one. */
class ItemContentLambda(
    val stateHolder: State<*>,
    val switchId: Int,
) : Function3<Any, Composer, Int, Unit> {
    /**
     * The casts below throw ClassCastException when stateHolder holds a different type than its
     * branch expects, so whoever builds this object must pair switchId with the matching state.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        t: Any,
        composer: Composer,
        intValue: Int,
    ) {
        when (switchId) {
            0 -> {
                // Skips only when bit 4 of intValue is set, bit 0 is clear and the composer
                // reports skipping. For example, 16 masks to 16 and may skip, while 17 or 0 masks
                // to 17 or 0 and always runs the body. The parameter t is never read, so it plays
                // no part in the test.
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val isBusy = stateHolder.value as Boolean
                    composer.render {
                    Text(
                        text =
                            stringResource(
                                if (isBusy) R.string.auth_verify_continue_busy else R.string.auth_verify_continue,
                            ),
                    )
                    }
                }
            }

            1 -> {
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val state = stateHolder.value as CallDetailUiState
                    val normalizedNumber = state.normalizedNumber
                    val contact: ContactMeta? = state.contact
                    val displayName = contact?.displayName
                    // Both click handlers are created once, on the first composition when the slot
                    // holds Composer.Empty, and are then reused unchanged because no changed check
                    // can replace them. The group key must stay fixed for the stored values to be
                    // found again.
                    composer.startReplaceGroup(1932604312)
                    var rememberedClick = composer.rememberedValue()
                    if (rememberedClick == Composer.Empty) {
                        rememberedClick = EmptyClickAction(5)
                        composer.updateRememberedValue(rememberedClick)
                    }
                    val onClick = rememberedClick as () -> Unit
                    // The returned value is handled like rememberedValue: Composer.Empty means
                    // nothing is stored yet, so a fresh handler is made and written back.
                    var rememberedLongClick = ComposerGroups.rememberInGroup(composer, 1932605400)
                    if (rememberedLongClick == Composer.Empty) {
                        rememberedLongClick = EmptyClickAction(5)
                        composer.updateRememberedValue(rememberedLongClick)
                    }
                    val onLongClick = rememberedLongClick as () -> Unit
                    // Closes the group opened with key 1932604312; the start and end calls must
                    // stay paired on every path through this branch.
                    composer.endReplaceGroup()
                    composer.render {
                        ContactHeader(
                            normalized = normalizedNumber,
                            displayName = displayName,
                            onClick = onClick,
                            onLongClick = onLongClick,
                        )
                    }
                }
            }

            2 -> {
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.render {
                        StatsSection(
                            (stateHolder.value as CallDetailUiState).stats,
                        )
                    }
                }
            }

            3 -> {
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.render {
                        HistoryTimeline(
                            (stateHolder.value as CallDetailUiState).history,
                        )
                    }
                }
            }

            4 -> {
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val showBulk = (stateHolder.value as CallsUiState).bulkMode
                    // bulkMode true gives a 96.dp spacer; false gives 16.dp.
                    composer.render { Spacer(Modifier.height(if (showBulk) 96.dp else 16.dp)) }
                }
            }

            else -> {
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val state = stateHolder.value as CsvImportState
                    // Each branch sits in its own keyed group, so turning busy on or off swaps the
                    // indicator and the button text as whole groups instead of reusing one
                    // branch's slots for the other.
                    if (state.busy) {
                        composer.startReplaceGroup(-1318778562)
                        composer.render { CircularProgressIndicator(strokeWidth = 2.dp) }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1318776415)
                        composer.render {
                            Text(
                                text =
                                    stringResource(
                                        R.string.csv_import_button,
                                    ),
                            )
                        }
                        composer.endReplaceGroup()
                    }
                }
            }
        }
    }
}

/** Runs composable [content] from a class that drives the composer itself. */
private fun Composer.render(content: @Composable () -> Unit) {
    // Composable lambdas take the composer and a changed int as trailing arguments. Passing 1 sets
    // the lowest bit, the force flag, so the content runs instead of being skipped.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}
