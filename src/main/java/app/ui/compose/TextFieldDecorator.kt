/*
 * Decorates a text field: depending on variant it may emit a muted placeholder Text while value is
 * empty, then always invokes the inner text field it receives. The Composer and change flags
 * arrive as the second and third arguments. The flags are completed and masked before being passed
 * to the inner field.
 */
package app.ui.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import theme.NeoColors as ThemeColors
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

class TextFieldDecorator(
    private val value: String,
    private val placeholder: String,
    private val variant: Int
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
    override fun invoke(p1: Function2<Composer, Int, Unit>, p2: Composer, p3: Int) {
        val inner: Function2<Composer, Int, Unit> = p1
        var dirty: Int = p3
        // When bits 1 and 2 of p3 are both clear, the caller gave no change state for the inner
        // field, so the composer is asked: 4 if the instance changed, 2 if not. For example, p3 =
        // 0 with a new lambda gives dirty = 4.
        if ((p3 and 6) == 0) {
            dirty = dirty or if ((p2.changedInstance(p1))) 0x00000004 else 0x00000002
        }
        val innerTextField: Function2<Composer, Int, Unit> = inner
        // 0: search bar, 1: text field, otherwise: inline field of a rule condition row
        when (variant) {
            0 -> {
                // Unlike the other variants, this check ignores whether placeholder is empty.
                if (value.isEmpty()) {
                    p2.render { Text(
                        text = placeholder,
                        color = ThemeColors.TextMuted,
                        style = MaterialTheme.typography.bodyMedium
                    ) }
                }
                // Masking with 0xE keeps only the inner field's change bits; for example, dirty 7
                // becomes 6.
                innerTextField.invoke(p2, dirty and 0x0000000E)

                return
            }

            1 -> {
                if (value.isEmpty() && placeholder.isNotEmpty()) {
                    p2.render { Text(
                        text = placeholder,
                        color = ThemeColors.TextMuted,
                        style = MaterialTheme.typography.bodyMedium
                    ) }
                }
                innerTextField.invoke(p2, dirty and 0x0000000E)

                return
            }

            else -> {
                if (value.isEmpty() && placeholder.isNotEmpty()) {
                    p2.render { Text(
                        text = placeholder,
                        color = ThemeColors.TextMuted,
                        style = MaterialTheme.typography.bodyMedium
                    ) }
                }
                innerTextField.invoke(p2, dirty and 0x0000000E)

                return
            }
        }
    }
}

private fun Composer.render(content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}
