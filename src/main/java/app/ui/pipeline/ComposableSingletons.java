/*
 * Wraps three lambdas held by FilterPresetDao2 as ComposableLambda singletons, created once when
 * the class loads, each under its own fixed key and with false for the tracked flag.
 */
package app.ui.pipeline;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda lambdaOverdueDialog = ComposableLambdaKt.composableLambdaInstance(-1932626957, false, FilterPresetDao2.lambdaOverdueDialog);
    public static final ComposableLambda lambdaClearSelection = ComposableLambdaKt.composableLambdaInstance(-1153127857, false, FilterPresetDao2.lambdaClearSelection);
    public static final ComposableLambda lambdaOverdueMessage = ComposableLambdaKt.composableLambdaInstance(1652046484, false, FilterPresetDao2.lambdaOverdueMessage);
}
