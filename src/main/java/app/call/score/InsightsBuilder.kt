/*
 * Builds the stats-screen snapshot for one date range by running nine repository queries at once
 * and turning their results into derived figures. Once every query has been awaited, it works out
 * rates, lead temperature buckets, a smoothed daily trend, call-type slices, a weekday-by-hour
 * heatmap, a leaderboard and up to five text insights. The heatmap, leaderboard and temperature
 * counts feed the insight rules, so those values are computed first. Everything ends up in one
 * StatsSnapshot.
 */
package app.call.score

import app.calllog.CallTypeSlice
import app.calllog.DateRange
import app.calllog.HeatCell
import app.calllog.Insight
import app.calllog.InsightsSummary
import app.calllog.LeaderboardEntry
import app.calllog.Severity
import app.calllog.StatsSnapshot
import app.calllog.Temperature
import app.calllog.TrendPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class InsightsBuilder(
    private val repository: InsightsRepository,
    private val range: DateRange,
) {
    /**
     * The queries start together inside coroutineScope, so if one of them fails, the scope cancels
     * the rest and the exception comes out of build.
     */
    suspend fun build(): StatsSnapshot = coroutineScope {
        val totalCountD = async { repository.totalCount(range) }
        val totalDurationD = async { repository.totalDuration(range) }
        val missedD = async { repository.missedCount(range) }
        val unsavedD = async { repository.unsavedCountInRange(range) }
        val dailyD = async { repository.dailyCallCounts(range) }
        val typeD = async { repository.callTypeCounts(range) }
        val rawD = async { repository.rawDates(range) }
        val topD = async { repository.topNumbersByCount(range, limit = 10) }
        val scoresD = async { repository.scoresInRange(range) }

        val totalCount = totalCountD.await()
        val totalDuration = totalDurationD.await()
        val missedCount = missedD.await()
        val unsavedCount = unsavedD.await()
        val dailyCalls = dailyD.await()
        val typeCounts = typeD.await()
        val rawDates = rawD.await()
        val topByCount = topD.await()
        val scores = scoresD.await()

        // These guards stop a division by zero on an empty range; in that case the average and
        // both rates are zero.
        val avgDuration = if (totalCount > 0) (totalDuration / totalCount).toInt() else 0
        val missedRate = if (totalCount > 0) missedCount.toDouble() / totalCount else 0.0
        val unsavedRate = if (totalCount > 0) unsavedCount.toDouble() / totalCount else 0.0

        // All three buckets are seeded with zero, so the distribution always has every temperature
        // even when there are no scores.
        val temps = mutableMapOf(Temperature.Cold to 0, Temperature.Warm to 0, Temperature.Hot to 0)
        scores.forEach { r ->
            val t = when {
                // A score below 34 is Cold, a score from 34 up to 66 is Warm, and anything above
                // 66 is Hot.
                r.score < 34 -> Temperature.Cold
                r.score <= 66 -> Temperature.Warm
                else -> Temperature.Hot
            }
            temps[t] = (temps[t] ?: 0) + 1
        }

        // Labels use the device locale. The formatter is local to the call and is only used here.
        val dayFmt = SimpleDateFormat("MMM d", Locale.getDefault())
        val trendRaw = dailyCalls.map { TrendPoint(dayFmt.format(Date(it.day)), it.count.toDouble(), it.day) }
        // This is a seven-day trailing average. The labels and timestamps are kept, so dailyVolume
        // holds the raw counts and dailyMovingAverage holds the smoothed values on the same days.
        val smoothed = trendRaw.map { it.value }.rollingMean(7)
        val trend = trendRaw.mapIndexed { i, tp -> tp.copy(value = smoothed[i]) }

        val byType = typeCounts.map { r ->
            when (r.type) {
                1 -> CallTypeSlice("Incoming", r.count, 0xFF34A853)
                2 -> CallTypeSlice("Outgoing", r.count, 0xFF4F7CFF)
                3 -> CallTypeSlice("Missed", r.count, 0xFFE5536B)
                4 -> CallTypeSlice("Voicemail", r.count, 0xFF8266E5)
                5 -> CallTypeSlice("Rejected", r.count, 0xFFE0A82E)
                6 -> CallTypeSlice("Blocked", r.count, 0xFF5C6A7A)
                7 -> CallTypeSlice("External", r.count, 0xFF1FB5A8)
                else -> CallTypeSlice("Other", r.count, 0xFF8492A3)
            }
        }

        // Seven weekday rows by 24 hour columns. Times are read in the default time zone.
        val grid = Array(7) { IntArray(24) }
        val cal = Calendar.getInstance()
        rawDates.forEach { ts ->
            cal.timeInMillis = ts.toLong()
            // Calendar counts Sunday as 1 and Saturday as 7. Shifting by 5 modulo 7 makes Monday
            // (2) row 0 and Sunday (1) row 6.
            val day = (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7
            val hour = cal.get(Calendar.HOUR_OF_DAY)
            grid[day][hour]++
        }
        // Cells go day by day, then hour by hour, which gives 168 entries in total.
        val heatmap = buildList {
            for (d in 0..6) for (h in 0..23) add(HeatCell(d, h, grid[d][h]))
        }

        val leaderboard = topByCount.map { r ->
            LeaderboardEntry(
                normalizedNumber = r.normalizedNumber,
                displayName = null,
                callCount = r.callCount,
                totalDurationSec = r.totalDuration,
            )
        }

        val summary = InsightsSummary(
            totalCalls = totalCount,
            totalDurationSec = totalDuration,
            avgDurationSec = avgDuration,
            missedRate = missedRate,
            unsavedRate = unsavedRate,
            temperatureDistribution = temps,
        )

        val insights = buildList {
            // A missed rate above 0.2 triggers a warning, for example 9 missed out of 30 calls is
            // 0.3, shown as 30%.
            if (missedRate > 0.2) add(
                Insight(
                    text = "You missed ${(missedRate * 100).roundToInt()}% of calls in this range — a lot of inquiries are slipping through.",
                    severity = Severity.Warn,
                )
            )
            // Multiplying the rate back by the total recovers the unsaved count, for example 0.4 ×
            // 30 gives 12.
            if (unsavedRate > 0.3) add(
                Insight(
                    text = "${(unsavedRate * totalCount).roundToInt()} unsaved numbers — bulk save them as inquiries.",
                    severity = Severity.Info,
                )
            )
            // Each hour's counts are summed across all seven days. groupBy keeps hour order and
            // maxByOrNull keeps the first maximum, so the earliest hour wins a tie. Hour 23 prints
            // as 23:00–0:00.
            heatmap.groupBy { it.hour }
                .mapValues { (_, cells) -> cells.sumOf { it.count } }
                .maxByOrNull { it.value }
                ?.takeIf { it.value > 0 }
                ?.let { (hour, _) ->
                    add(
                        Insight(
                            text = "Peak inquiry hour: $hour:00–${(hour + 1) % 24}:00.",
                            severity = Severity.Info,
                        )
                    )
                }
            // displayName is always null here, so the text shows the normalized number.
            leaderboard.firstOrNull()?.let { top ->
                add(
                    Insight(
                        text = "Top number this period: ${top.displayName ?: top.normalizedNumber} — ${top.callCount} calls.",
                        severity = Severity.Info,
                    )
                )
            }
            val hot = temps[Temperature.Hot] ?: 0
            if (hot > 0) add(
                Insight(
                    text = "$hot hot leads in your pipeline — follow up before they go cold.",
                    severity = Severity.Critical,
                )
            )
        }.take(5)

        return@coroutineScope StatsSnapshot(
            range = range,
            overview = summary,
            dailyVolume = trendRaw,
            dailyMovingAverage = trend,
            callTypes = byType,
            heatmap = heatmap,
            topByCount = leaderboard,
            insights = insights,
        )
    }

    /** Trailing moving average; the first entries average over the values seen so far. */
    private fun List<Double>.rollingMean(window: Int): List<Double> {
        // Example with window 7 and values 2, 4, 6: the output is 2, 3, 4. From index 7 onward,
        // the value leaving the window is subtracted.
        if (isEmpty()) return emptyList()
        val out = DoubleArray(size)
        var sum = 0.0
        for (i in indices) {
            sum += this[i]
            if (i >= window) sum -= this[i - window]
            out[i] = sum / minOf(i + 1, window)
        }
        return out.toList()
    }
}
