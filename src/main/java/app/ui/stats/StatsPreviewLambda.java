/*
 * Preview body for the stats screen: unless the composer can skip, it builds a StatsSnapshot from
 * fixed sample data and renders it with AppUtilsKt.StatsBody. The sample holds fifteen daily trend
 * points and their running averages, three call-type slices, a 7 by 24 heatmap, two leaderboard
 * entries, two insights and a summary. Two EmptyClickAction objects are remembered in a replace
 * group and passed as the screen's actions. Trace events bracket the work when tracing is on.
 */
package app.ui.stats;

import app.ui.click.EmptyClickAction;
import app.calllog.CallTypeSlice;
import app.calllog.DateRange;
import app.calllog.DateRanges;
import app.calllog.HeatCell;
import app.calllog.Insight;
import app.calllog.InsightsSummary;
import app.calllog.LeaderboardEntry;
import app.calllog.Severity;
import app.calllog.StatsSnapshot;
import app.calllog.Temperature;
import app.calllog.TrendPoint;
import app.dialer.work.Remember;
import app.export.AppUtilsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;


// Preview content for the stats screen, built from sample data.
public final class StatsPreviewLambda implements Function2 {
    /**
     * Single shared instance, wrapped by StatsComposableSingletons.
     */
    public static final StatsPreviewLambda instance = new StatsPreviewLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Work is skipped only when the low two bits of changed equal 2 and the composer allows
        // skipping; otherwise the body runs.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1648767115, changed, -1, "com.seldeTia.app.ui.screen.stats.ComposableSingletons$StatsScreenKt.lambda-12.<anonymous> (StatsScreen.kt:501)");
            }
            // IntRange is inclusive, so days 0..14 give 15 points. Day 7 becomes label "Apr 8"
            // with value 7 % 6 + 3 = 4, so values cycle through 3 to 8.
            IntRange days = new IntRange(0, 14);
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(days, 10));
            IntIterator dayIterator = days.iterator();
            while (dayIterator.hasNext()) {
                int day = dayIterator.nextInt();
                arrayList.add(new TrendPoint("Apr " + (day + 1), day % 6 + 3, day));
            }
            // Builds a second list with one point per trend point, made by withValue from that
            // point and the mean of all values up to it.
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            Iterator ite = arrayList.iterator();
            int i = 0;
            while (ite.hasNext()) {
                Object elm = ite.next();
                int i2 = i + 1;
                // Guards the index against int overflow before it is used as a count.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                TrendPoint trendPoint = (TrendPoint) elm;
                // Running average of the values up to and including this point.
                Iterable taken = (Iterable) CollectionsKt.take(arrayList, i2);
                ArrayList values = new ArrayList(CollectionsKt.collectionSizeOrDefault(taken, 10));
                Iterator j = taken.iterator();
                while (j.hasNext()) {
                    values.add(Double.valueOf(((TrendPoint) j.next()).getValue()));
                }
                double value = 0.0d;
                ArrayList collection = values;
                Iterator ite1 = collection.iterator();
                int i3 = 0;
                while (ite1.hasNext()) {
                    Object element = ite1.next();
                    int d = i3 + 1;
                    if (d < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                    value += ((Double) element).doubleValue();
                    i3 = d;
                }
                // Example: at the third point the prefix holds 3, 4 and 5, so value is 12 / 3 =
                // 4.0; an empty prefix would give NaN.
                if (i3 != 0) {
                    value /= i3;
                } else {
                    value = Double.NaN;
                }
                arrayList2.add(trendPoint.withValue(value));
                i = i2;
            }
            List slices = CollectionsKt.listOf(new CallTypeSlice[]{new CallTypeSlice("Incoming", 42, 4281641043L), new CallTypeSlice("Outgoing", 31, 4283399423L), new CallTypeSlice("Missed", 12, 4293219179L)});
            List list = CollectionsKt.createListBuilder();
            // Seven rows of 24 cells give 168 heat cells. Each level is (row + column) % 8, so row
            // 6, column 23 gives 29 % 8 = 5.
            for (int i4 = 0; i4 < 7; i4++) {
                for (int i5 = 0; i5 < 24; i5++) {
                    list.add(new HeatCell(i4, i5, (i4 + i5) % 8));
                }
            }
            // build turns the list builder into a read-only list.
            List heatCells = CollectionsKt.build(list);
            List leaders = CollectionsKt.listOf(new LeaderboardEntry[]{new LeaderboardEntry("+15550100001", "Alice", 24, 3600L), new LeaderboardEntry("+15550100002", "Bob", 19, 2200L)});
            List insights = CollectionsKt.listOf(new Insight[]{new Insight("You missed 22% of calls in this range \u2014 a lot of inquiries are slipping through.", Severity.Warn), new Insight("Peak inquiry hour: 11:00\u201312:00.", Severity.Info)});
            DateRange dateRange = DateRanges.defaultRange();
            Map temp = MapsKt.mapOf(new Pair[]{new Pair(Temperature.Cold, 30), new Pair(Temperature.Warm, 12), new Pair(Temperature.Hot, 4)});
            InsightsSummary summary = new InsightsSummary(85, 7200L, 84, 0.22d, 0.31d, temp);
            // The snapshot receives both the raw trend points and their running averages.
            StatsSnapshot snapshot = new StatsSnapshot(dateRange, summary, arrayList, arrayList2, slices, heatCells, leaders, insights);
            // The replace group keeps the two remembered values in stable slots; it must be closed
            // by endReplaceGroup below.
            composer.startReplaceGroup(-573207250);
            Object rememberedObject2 = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            // On first composition the slot holds the Empty marker, so a new action is stored;
            // later compositions reuse the stored one.
            if (rememberedObject2 == composerCompanion.getEmpty()) {
                rememberedObject2 = new EmptyClickAction(5);
                composer.updateRememberedValue(rememberedObject2);
            }
            Function0 action = (Function0) rememberedObject2;
            // The second action is read through Remember.rememberInGroup under its own key and
            // filled the same way when empty.
            Object rememberedObject = Remember.rememberInGroup(composer, -573206386);
            if (rememberedObject == composerCompanion.getEmpty()) {
                rememberedObject = new EmptyClickAction(5);
                composer.updateRememberedValue(rememberedObject);
            }
            Function0 action2 = (Function0) rememberedObject;
            composer.endReplaceGroup();
            // Renders the sample snapshot, passing false and the two remembered actions as further
            // arguments.
            AppUtilsKt.StatsBody(snapshot, false, action, action2, composer, 3504);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the previously composed output in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
