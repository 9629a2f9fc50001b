package app.tags

import D.m_2
import X.b_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.a_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.calllog.Tag
import app.components.EmptyStateView
import app.icons.ActionButton
import app.tags.TagRow

/** Compose lambdas from `TagsManagerScreen`. */
internal class TagsScreenLambdas(private val kind: Int) {

    @Composable
    operator fun invoke() {
        when (kind) {
            // Kind 0 is the empty list view; every other kind draws the fixed two-row sample list.
            0 -> EmptyStateView(
                ActionButton.icon(),
                "No tags yet",
                "Tags help you sort inquiries from customers, vendors, and follow-ups."
            )
            else -> Column(
                a_2.h(Modifier, 16f),
                m_2.g(10f),
                b_2.I
            ) {
                // Fixed sample data: ids 1 and 2, with counts 12 and 3 passed beside each tag.
                TagRow(
                    TagListItem(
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
                // Second sample row; its flag is false and its position is 1, so the two rows
                // differ in both.
                TagRow(
                    TagListItem(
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

    /**
     * Only kinds 0 and 1 are exposed, so the else branch always renders the sample list.
     */
    companion object {
        val emptyStateLambda = TagsScreenLambdas(0)
        val tagListLambda = TagsScreenLambdas(1)
    }
}
