/*
 * Builds three composable lambdas once, when the class initializes, so every caller that reads a
 * field shares one instance rather than creating its own.
 */
package app.autotag;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    /**
     * The false argument marks the lambda as untracked.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-949259570, false, LookupSource.singletonsLambda1);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-235389137, false, SecondarySettingsHolder.singletonsLambda2);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(943691548, false, SecondarySettingsHolder.singletonsLambda3);
}
