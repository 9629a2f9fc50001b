/*
 * Builds three ComposableLambda constants at class initialization, each wrapping a block from
 * NeoComposableLambda with its own key and false as the tracked flag.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SharedLambdas {

    /**
     * These are static final fields, so every use of one shares a single instance for as long as
     * the class stays loaded.
     */
    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(
            1803343258,
            false,
            NeoComposableLambda.searchClearIcon);

    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(
            -1403997340,
            false,
            NeoComposableLambda.searchField);

    public static final ComposableLambda dividerLambda = ComposableLambdaKt.composableLambdaInstance(
            -1755918988,
            false,
            NeoComposableLambda.searchFieldWithDefault);
}
