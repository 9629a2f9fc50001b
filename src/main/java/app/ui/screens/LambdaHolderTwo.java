/*
 * Creates two ComposableLambda instances once, when the class loads. Each wraps a
 * ComposableSingletons body with its own key, and tracked is set to false.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LambdaHolderTwo {
	public static final ComposableLambda lambdaFirst =
			ComposableLambdaKt.composableLambdaInstance(
					1412845775, false, ComposableSingletons.holderTwoFirstBody
			);

	public static final ComposableLambda lambdaSecond =
			ComposableLambdaKt.composableLambdaInstance(
					-490310074, false, ComposableSingletons.holderTwoSecondBody
			);
}
