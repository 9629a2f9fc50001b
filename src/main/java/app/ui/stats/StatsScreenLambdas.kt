/*
 * Supplies small composable pieces of the stats screen through one function class: button labels,
 * section titles and a spacer, with an index choosing the piece. Each invoke branch casts its
 * scope and composer arguments, then hands a content lambda to the private render helper, which
 * calls it with that composer. The changed argument is not read. The companion holds one shared
 * instance per index, so callers use named fields rather than raw numbers.
 */
package app.ui.stats

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.callvault.app.R

// Content lambdas of the stats screen, selected by index.
class StatsScreenLambdas(val index: Int) : (Any?, Any?, Any?) -> Any? {
	/**
	 * Indexes 0 through 9 have their own branch. Any other value falls to the else branch and
	 * renders the custom preset label, such as 10 for customPresetButton or a negative number.
	 */
	override fun invoke(scope: Any?, composer: Any?, changed: Any?) = when (index) {
		0 -> {
			// Branches 0, 1, 2, 8 and else expect a RowScope, and the others a LazyItemScope;
			// passing the wrong scope throws ClassCastException.
			val scope = scope as androidx.compose.foundation.layout.RowScope
			val composer = composer as androidx.compose.runtime.Composer
			composer.render { androidx.compose.material3.Text(
				androidx.compose.ui.res.stringResource(
					R.string.stats_retry),
			) }
		}
		
		1 -> {
			val scope = scope as androidx.compose.foundation.layout.RowScope
			val composer = composer as androidx.compose.runtime.Composer
			// Indexes 1 and 2 both show the literal text OK rather than a string resource.
			composer.render { Text("OK") }
		}
		
		2 -> {
			val scope = scope as androidx.compose.foundation.layout.RowScope
			val composer = composer as androidx.compose.runtime.Composer
			composer.render { Text(text = "OK") }
		}
		
		3 -> {
			val scope = scope as androidx.compose.foundation.lazy.LazyItemScope
			val composer = composer as androidx.compose.runtime.Composer
			// Indexes 3 to 7 differ only in which string resource becomes the section title.
			composer.render { app.export.SectionTitle(
				title = androidx.compose.ui.res.stringResource(
					R.string.stats_section_insights,
				),
			) }
		}
		
		4 -> {
			val scope = scope as androidx.compose.foundation.lazy.LazyItemScope
			val composer = composer as androidx.compose.runtime.Composer
			composer.render { app.export.SectionTitle(
				title = androidx.compose.ui.res.stringResource(
					R.string.stats_chart_daily_volume,
				),
			) }
		}
		
		5 -> {
			val scope = scope as androidx.compose.foundation.lazy.LazyItemScope
			val composer = composer as androidx.compose.runtime.Composer
			composer.render { app.export.SectionTitle(
				title = androidx.compose.ui.res.stringResource(
					R.string.stats_chart_call_types,
				),
			) }
		}
		
		6 -> {
			val scope = scope as androidx.compose.foundation.lazy.LazyItemScope
			val composer = composer as androidx.compose.runtime.Composer
			composer.render { app.export.SectionTitle(
				title = androidx.compose.ui.res.stringResource(
					R.string.stats_chart_heatmap,
				),
			) }
		}
		
		7 -> {
			val scope = scope as androidx.compose.foundation.lazy.LazyItemScope
			val composer = composer as androidx.compose.runtime.Composer
			composer.render { app.export.SectionTitle(
				title = androidx.compose.ui.res.stringResource(
					R.string.stats_chart_top_numbers,
				),
			) }
		}
		
		8 -> {
			val scope = scope as androidx.compose.foundation.layout.RowScope
			val composer = composer as androidx.compose.runtime.Composer
			composer.render { androidx.compose.material3.Text(
				androidx.compose.ui.res.stringResource(
					R.string.stats_export_pdf),
			) }
		}
		
		9 -> {
			val scope = scope as androidx.compose.foundation.lazy.LazyItemScope
			val composer = composer as androidx.compose.runtime.Composer
			// A fixed 24 dp gap with no content.
			composer.render { androidx.compose.foundation.layout.Spacer(
				modifier = androidx.compose.ui.Modifier.height(
					24.dp,
				),
			) }
		}
		
		else -> {
			val scope = scope as androidx.compose.foundation.layout.RowScope
			val composer = composer as androidx.compose.runtime.Composer
			composer.render { androidx.compose.material3.Text(
				androidx.compose.ui.res.stringResource(
					R.string.stats_preset_custom),
			) }
		}
	}
	
	/**
	 * Each field is created once and exposed as a static field through JvmField. Every use of a
	 * field, such as retryButton, therefore gets the same index 0 instance.
	 */
	companion object {
		@JvmField val retryButton = StatsScreenLambdas(0)
		@JvmField val okButton = StatsScreenLambdas(1)
		@JvmField val okDialogButton = StatsScreenLambdas(2)
		@JvmField val insightsHeader = StatsScreenLambdas(3)
		@JvmField val dailyVolumeHeader = StatsScreenLambdas(4)
		@JvmField val callTypesHeader = StatsScreenLambdas(5)
		@JvmField val heatmapHeader = StatsScreenLambdas(6)
		@JvmField val topNumbersHeader = StatsScreenLambdas(7)
		@JvmField val exportPdfButton = StatsScreenLambdas(8)
		@JvmField val spacer = StatsScreenLambdas(9)
		@JvmField val customPresetButton = StatsScreenLambdas(10)
	}
}

/**
 * Calls the content lambda as a function of a Composer and an Int, passing this composer and 1.
 * The unchecked cast fails with ClassCastException if the lambda is not a two-argument function.
 */
private fun Composer.render(content: @Composable () -> Unit) {
	@Suppress("UNCHECKED_CAST")
	(content as (Composer, Int) -> Unit)(this, 1)
}
