/*
 * Creates five ComposableLambda constants once, when the class is initialized. Each wraps a block
 * held by NeoTopBarContentLambda or NeoComposableLambda, so every caller gets the same instance.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenLambdas {

    /**
     * The int is the key argument of composableLambdaInstance, and false is its tracked flag. Each
     * field here passes a different key.
     */
    public static final ComposableLambda emptyLambda = ComposableLambdaKt.composableLambdaInstance(
            166073940,
            false,
            NeoTopBarContentLambda.emptyTopBarContent);

    public static final ComposableLambda loadingLambda = ComposableLambdaKt.composableLambdaInstance(
            111577894,
            false,
            NeoComposableLambda.topBarLogo);

    public static final ComposableLambda errorLambda = ComposableLambdaKt.composableLambdaInstance(
            -1063649444,
            false,
            NeoTopBarContentLambda.topBarSearchContent);

    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(
            2140343231,
            false,
            NeoComposableLambda.topBarTitle);

    public static final ComposableLambda toolbarLambda = ComposableLambdaKt.composableLambdaInstance(
            -361137360,
            false,
            NeoComposableLambda.topBarCalls);
}
