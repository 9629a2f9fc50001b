/*
 * Renders a Material 3 DatePicker bound to the supplied state inside a column-scoped slot, and the
 * variant number decides only whether 8 dp padding is applied around it.
 */
package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Consolidated date-picker dialog body.
 *
 * Variants:
 *  0 -> padded single DatePicker
 *  1 -> single DatePicker, no padding
 *  2 -> single DatePicker, no padding
 */
@OptIn(ExperimentalMaterial3Api::class)
class DatePickerSheetContent(
    private val pickerState: DatePickerState,
    private val variant: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // Any variant other than 0, including negative values, produces the unpadded picker; the
        // scope and changed arguments are not read here.
        when (variant) {
            0 -> composer.render { DatePicker(
                pickerState,
                modifier = Modifier.padding(8.dp),
            ) }
            1 -> composer.render { DatePicker(pickerState) }
            else -> composer.render { DatePicker(pickerState) }
        }
    }
}

/**
 * Invokes the composable lambda directly as a function of the receiver composer, with a fixed
 * changed value of 1.
 */
private fun Composer.render(content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}
