/*
 * Draws one section of the stats list from a shared StatsSnapshot, where the section is picked by
 * the index fixed at construction.
 */
package app.ui.stats

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calllog.StatsSnapshot
import app.kotlin.builtins.DailyVolumeChart

/** Content of one stats list item, chosen by [index]. */
internal class StatsBodyLambda(
    private val state: StatsSnapshot,
    private val index: Int,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // 0 is the overview row, 1 the temperature distribution bar, 2 the daily chart and 3 the
        // donut. Any other value, negatives included, gives the breakdown card.
        when (index) {
            0 -> OverviewRow(
                overview = state.overview,
            )
            1 -> LeadDistributionBar(
                state.overview.temperatureDistribution,
            )
            // Daily counts and their moving average are passed by name; null and 0f fill the
            // remaining arguments by position.
            2 -> DailyVolumeChart(
                days = state.dailyVolume,
                movingAverage = state.dailyMovingAverage,
                null,
                0f,
            )
            // The donut is wrapped in a full-width padded box so it is centred.
            3 -> Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { CallTypeDonut(state.callTypes, null) }
            else -> CallTypeBreakdownCard(state.callTypes, null)
        }
    }
}
