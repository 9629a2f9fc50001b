/*
 * Provides two fixed Compose contents chosen by kind: an empty-state view with a label icon and
 * explanatory text, or a column of two sample tag rows built from hard-coded Tag values. The
 * companion object keeps one shared instance of each. Invoking one drops the incoming changed
 * value and passes the composer to a file-private render helper, which runs the content with a
 * changed value of 1.
 */
package app.tags

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Label
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calllog.Tag
import app.ui.components.neo.EmptyState as EmptyStateView
import app.tags.TagRow

/** Compose lambdas from `TagsManagerScreen`. */
internal class TagsScreenLambdas(private val kind: Int) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) = composer.render {
        when (kind) {
            // Only kind 0 shows the empty state; every other kind, including unexpected ones,
            // falls through to the sample list.
            0 -> EmptyStateView(
                Icons.Filled.Label,
                "No tags yet",
                "Tags help you sort inquiries from customers, vendors, and follow-ups."
            )
            else -> Column(
                Modifier.padding(16.dp),
                Arrangement.spacedBy(10.dp),
                Alignment.Start
            ) {
                // First sample: a Tag with id 1, passed to TagRow with 12. The three empty lambdas
                // make every callback of the list item do nothing.
                TagListItem(
                    TagRow(
                        Tag(
                            1L,
                            "Inquiry",
                            "#4F7CFF",
                            "📝",
                            true,
                            0,
                            null
                        ),
                        12
                    ),
                    {},
                    {},
                    {}
                )
                // Second sample: a Tag with id 2, passed to TagRow with 3. It has its own color
                // and emoji, and its fifth and sixth Tag arguments (false, 1) differ from the
                // first sample's (true, 0).
                TagListItem(
                    TagRow(
                        Tag(
                            2L,
                            "Wholesale",
                            "#1FB5A8",
                            "📦",
                            false,
                            1,
                            null
                        ),
                        3
                    ),
                    {},
                    {},
                    {}
                )
            }
        }
    }

    companion object {
        @JvmField val emptyStateLambda = TagsScreenLambdas(0)
        @JvmField val tagListLambda = TagsScreenLambdas(1)
    }
}

/**
 * This helper repeats the one in TagsManagerLambdas.kt. Private top-level functions are visible
 * only in their own file, so the two do not clash within the package.
 */
private fun Composer.render(content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}
