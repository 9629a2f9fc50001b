/*
 * Follows the same pattern as ComposableSingletons: three shared composable lambdas created once
 * at class load, each pairing its own fixed key with a block held in LookupSource or
 * SecondarySettingsHolder.
 */
package app.autotag;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletonsAlt {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1062602500, false, LookupSource.altSingletonsLambda1);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(1109520770, false, SecondarySettingsHolder.altSingletonsLambda2);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1867334406, false, SecondarySettingsHolder.altSingletonsLambda3);
}
