/*
 * Wraps a composable lambda in one of two layouts picked by kind: a full-width column with a
 * centered drag handle above the padded content, or the padded content alone in a box. Both
 * branches call the lambda directly with the current composer and 0.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import theme.NeoColors as ThemeColors

/**
 * NeoBottomSheet, NeoCard — content wrappers.
 * Kind=0: NeoBottomSheet — full-width Column with a drag handle above the padded content.
 * Other kinds: NeoCard — Box with padded content.
 */
class ContentWrapperLambda(val content: ComposableLambda, val kind: Int) {
    /**
     * Must run inside a composition, since it reads currentComposer.
     */
    @Composable
    operator fun invoke() {
        // Only 0 picks the sheet layout, and any other value, negatives included, falls to the
        // card layout.
        when (kind) {
            0 -> Column(modifier = Modifier.fillMaxWidth()) {
                // The handle is 36 by 4dp with 8dp above and 4dp below, and the 999dp radius
                // exceeds half its height, so the ends round into a pill.
                Box(
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 4.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Drag handle.
                    Box(
                        Modifier.width(36.dp)
                            .height(4.dp)
                            .clip(RoundedCornerShape(999.dp))
                            .background(ThemeColors.sheetHandle)
                    )
                }
                // Uses the same 16dp padding as the card branch, so content insets match and only
                // the handle differs.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier.padding(16.dp)
                ) {
                    content(currentComposer, 0)
                }
            }
            else -> Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier.padding(16.dp)
            ) {
                // Same direct call as the sheet branch.
                content(currentComposer, 0)
            }
        }
    }
}
