/*
 * Each field wraps a block from ScreenBodiesOne or ScreenBodiesTwo together with an integer key.
 * The fields are built top to bottom during static initialization, which also initializes those
 * holder classes when they are first referenced.
 */
package app.ui.nav;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Shared composable lambda instances for screen content slots.
public abstract class ScreenComposables {
    /**
     * The integer key and the false flag go unchanged to composableLambdaInstance, and the four
     * fields below follow the same pattern.
     */
    public static final ComposableLambda firstSlot = ComposableLambdaKt.composableLambdaInstance(
        -1393095615,
        false,
        ScreenBodiesOne.body
    );

    public static final ComposableLambda secondSlot = ComposableLambdaKt.composableLambdaInstance(
        -975206913,
        false,
        ScreenBodiesOne.preview
    );

    public static final ComposableLambda thirdSlot = ComposableLambdaKt.composableLambdaInstance(
        716847578,
        false,
        ScreenBodiesTwo.body
    );

    public static final ComposableLambda fourthSlot = ComposableLambdaKt.composableLambdaInstance(
        -1221691719,
        false,
        ScreenBodiesTwo.preview
    );

    public static final ComposableLambda fifthSlot = ComposableLambdaKt.composableLambdaInstance(
        31294045,
        false,
        ScreenBodiesTwo.sheet
    );
}
