/*
 * Draws a full-width section heading with 16 dp above and 4 dp below, in the theme's titleMedium
 * style at semi-bold weight. The second overload takes a Composer and an Int and runs the
 * composable version through a lambda cast to a plain function type, so it can be called where no
 * composable context is in scope.
 */
@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.export

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.NeoColors

/** A section heading of a list screen (stats sections, rule editor sections). */
@Composable
fun SectionTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 4.dp),
        color = NeoColors.textPrimary,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.titleMedium,
    )
}

/** [SectionTitle] in the argument order the decompiled Java callers use (composer, changed, title). */
fun SectionTitle(composer: Composer, changed: Int, title: String) {
    val content: @Composable () -> Unit = { SectionTitle(title) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 1)
}
