/*
 * Lazy-list item body that Compose invokes once per index. It first records whether scope and
 * index changed and skips work when nothing did. Otherwise it takes the item at that index and
 * casts it to the type for its kind. Each branch runs in its own replace group with a distinct
 * key, so Compose keeps the two layouts' slots apart. The callback receives a String for kind 0
 * and a MessageTemplate otherwise, so its parameter type must accept what the kind passes.
 */
package contacts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.backup.QuickReplyTemplateRow
import app.calllog.ContactMeta
import app.calllog.MessageTemplate
import app.ui.components.neo.NeoSurface
import theme.NeoTextColors

/**
 * Row content of `items(count, key, contentType, itemContent)`: kind 0 one saved contact of My
 * contacts (tap: [callback] with its normalized number), kind 1 one template of the bulk-blast
 * picker (tap: [callback] with the template).
 */
class ContactItemContent(
    val kind: Int,
    val callback: Function1<*, *>,
    val items: List<*>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // When the caller left scope's change bits (mask 6) unknown, the composer is asked: 4
        // marks changed, 2 unchanged.
        var flags = if ((changed and 6) == 0) {
            (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            changed
        }
        // The same check for index in the next three-bit slot (mask 0x30): 32 marks changed, 16
        // unchanged.
        if ((changed and 0x30) == 0) {
            flags = flags or (if (composer.changed(index)) 32 else 16)
        }
        // The body is skipped only when flags masked by 0x93 equal 146 and the composer may skip.
        // Scope unchanged (2) plus index unchanged (16) give 18, and the remaining 128 must
        // already be set in changed.
        if ((flags and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Trace events are emitted only while tracing is active; the end call at the bottom
        // mirrors this start.
        if (isTraceInProgress()) {
            traceEventStart(-632812321, flags, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)")
        }
        // The unchecked cast only fixes the call shape; a callback whose parameter type does not
        // fit the kind's argument throws ClassCastException when tapped.
        val onPick = callback as (Any?) -> Any?
        when (kind) {
            0 -> {
                // An index outside items throws, so the count given to items must equal this
                // list's size.
                val contact = items[index] as ContactMeta
                composer.startReplaceGroup(-1466245712)
                composer.render {
                    NeoSurface(Modifier.fillMaxWidth().clickable { onPick(contact.normalizedNumber) }) {
                        Column(Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
                            // A contact without a name shows its number once.
                            Text(
                                contact.displayName ?: contact.normalizedNumber,
                                color = NeoTextColors.primary,
                                style = MaterialTheme.typography.titleMedium,
                            )
                            if (contact.displayName != null) {
                                Text(
                                    contact.normalizedNumber,
                                    color = NeoTextColors.secondary,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                        }
                    }
                }
                composer.endReplaceGroup()
            }
            else -> {
                val template = items[index] as MessageTemplate
                composer.startReplaceGroup(-1466237009)
                composer.render {
                    QuickReplyTemplateRow(template) { onPick(template) }
                    HorizontalDivider()
                }
                composer.endReplaceGroup()
            }
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

/** Runs composable [content] from a class that drives the composer itself. */
private fun Composer.render(content: @Composable () -> Unit) {
    // Invokes the lambda as a two-argument function of this composer with changed flags 1, so it
    // runs inside the caller's current group.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}
