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
    /**
     * The scope, composer and changed arguments are accepted to fit the three-argument function
     * shape but never read.
     */
    @Composable
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // Variant 0 is the only padded one; 1 and every other value, negative included, render the
        // same unpadded picker, so an unknown variant never fails.
        when (variant) {
            0 -> DatePicker(
                pickerState,
                modifier = Modifier.padding(8.dp),
            )
            1 -> DatePicker(pickerState)
            else -> DatePicker(pickerState)
        }
    }
}
