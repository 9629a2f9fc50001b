/*
 * Fills a lazy list with the stats screen's rows in a fixed top-to-bottom order, all read from one
 * StatsUiState snapshot. The invoke argument must be a LazyListScope. Preset chips and totals come
 * first, then an insights block only when insights exist, then each chart or table after its own
 * item, and finally a retry button and one closing item. The showDetails flag and the two
 * callbacks pass unchanged to the table and the button.
 */
package app.ui.stats

import app.compose.util.asComposable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable

class StatsLazyContent(
	val state: StatsUiState,
	val showDetails: Boolean,
	val onItemClick: () -> Unit,
	val onRetry: () -> Unit
) : (Any?) -> Any? {
	override fun invoke(lazy: Any?): Any {
		// Any other argument type throws ClassCastException before any item is added.
		val scope = lazy as LazyListScope
		
		scope.item {
			PresetChips(
				selected = state.selectedPreset,
			)
		}
		scope.item {
			TotalsCard(
				totals = state.totals,
			)
		}
		
		// An empty insights list skips both this header item and all insight rows.
		if (state.insights.isNotEmpty()) {
			scope.item(content = StatsComposableSingletons.statsLambda2.asComposable<@Composable LazyItemScope.() -> Unit>())
			val insights = state.insights
			// Adds one item per insight, so three insights add three rows with indexes 0, 1 and 2.
			scope.items(insights.size, itemContent = InsightItemLambda(insights, 2))
		}
		
		scope.item(content = StatsComposableSingletons.statsLambda3.asComposable<@Composable LazyItemScope.() -> Unit>())
		scope.item {
			DailyVolumeBarChart(
				buckets = state.daily,
			)
		}
		
		scope.item(content = StatsComposableSingletons.statsLambda4.asComposable<@Composable LazyItemScope.() -> Unit>())
		scope.item {
			CallTypeDonutChart(
				items = state.callTypes,
			)
		}
		
		scope.item(content = StatsComposableSingletons.statsLambda5.asComposable<@Composable LazyItemScope.() -> Unit>())
		scope.item {
			HeatMapGrid(
				buckets = state.heatMap,
			)
		}
		
		scope.item(content = StatsComposableSingletons.statsLambda6.asComposable<@Composable LazyItemScope.() -> Unit>())
		scope.item {
			TopNumbersTable(
				rows = state.topNumbers,
				isDetailsVisible = showDetails,
				onToggle = onItemClick,
			)
		}
		
		scope.item {
			Button(
				onClick = onRetry,
				content = StatsComposableSingletons.statsLambda7.asComposable<@Composable RowScope.() -> Unit>(),
			)
		}
		scope.item(content = StatsComposableSingletons.statsLambda8.asComposable<@Composable LazyItemScope.() -> Unit>())
		
		// The result is always Unit, whatever state holds.
		return Unit
	}
}
