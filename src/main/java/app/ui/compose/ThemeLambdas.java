/*
 * Exposes three ComposableLambda constants built at class initialization from blocks in
 * NeoComposableLambda, each passed a distinct key and false as the tracked flag.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ThemeLambdas {

    /**
     * A field's name need not match the block it wraps; titleLambda, for example, wraps
     * toggleEmpty.
     */
    public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(
            -1920266920,
            false,
            NeoComposableLambda.toggleEmpty);

    public static final ComposableLambda subtitleLambda = ComposableLambdaKt.composableLambdaInstance(
            1657770487,
            false,
            NeoComposableLambda.toggleSwitch);

    public static final ComposableLambda iconLambda = ComposableLambdaKt.composableLambdaInstance(
            2108574459,
            false,
            NeoComposableLambda.toggleSwitchWithLabel);
}
