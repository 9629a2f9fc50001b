/*
 * Creates each stats-screen composable lambda once, at class initialization. Each wraps a body
 * from StatsScreenLambdas, or from StatsPreviewLambda for the last one, so the same instances are
 * reused rather than new lambdas being allocated. Each is keyed by a fixed integer and built with
 * tracking off.
 */
package app.ui.stats;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Composable lambda singletons of the stats screen.
public abstract class StatsComposableSingletons {
    /**
     * The first argument is the composable group key; changing it changes the group identity
     * Compose uses for this lambda.
     */
    public static final ComposableLambda statsLambda1 = ComposableLambdaKt.composableLambdaInstance(799602441, false, StatsScreenLambdas.retryButton);
    public static final ComposableLambda statsLambda2 = ComposableLambdaKt.composableLambdaInstance(-890545503, false, StatsScreenLambdas.insightsHeader);
    public static final ComposableLambda statsLambda3 = ComposableLambdaKt.composableLambdaInstance(117658238, false, StatsScreenLambdas.dailyVolumeHeader);
    public static final ComposableLambda statsLambda4 = ComposableLambdaKt.composableLambdaInstance(1716807296, false, StatsScreenLambdas.callTypesHeader);
    public static final ComposableLambda statsLambda5 = ComposableLambdaKt.composableLambdaInstance(-979010942, false, StatsScreenLambdas.heatmapHeader);
    public static final ComposableLambda statsLambda6 = ComposableLambdaKt.composableLambdaInstance(620138116, false, StatsScreenLambdas.topNumbersHeader);
    public static final ComposableLambda statsLambda7 = ComposableLambdaKt.composableLambdaInstance(-588640119, false, StatsScreenLambdas.exportPdfButton);
    public static final ComposableLambda statsLambda8 = ComposableLambdaKt.composableLambdaInstance(666901440, false, StatsScreenLambdas.spacer);
    public static final ComposableLambda statsLambda9 = ComposableLambdaKt.composableLambdaInstance(1344441022, false, StatsScreenLambdas.customPresetButton);
    public static final ComposableLambda statsLambda10 = ComposableLambdaKt.composableLambdaInstance(459115218, false, StatsScreenLambdas.okButton);

    public static final ComposableLambda statsLambda11 = ComposableLambdaKt.composableLambdaInstance(1193638011, false, StatsScreenLambdas.okDialogButton);

    /**
     * Its key equals the one StatsPreviewLambda passes to traceEventStart, so trace events and
     * this group share an identifier.
     */
    public static final ComposableLambda statsLambda12 = ComposableLambdaKt.composableLambdaInstance(-1648767115, false, StatsPreviewLambda.instance);
}
