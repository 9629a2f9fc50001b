/*
 * Creates two ComposableLambda instances once, when the class loads. Each wraps a
 * ComposableSingletons body under its own integer key, and neither is tracked.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LambdaHolderFour {
	public static final ComposableLambda lambdaFirst =
			ComposableLambdaKt.composableLambdaInstance(
					-1771670087, false, ComposableSingletons.holderFourFirstBody
			);

	public static final ComposableLambda lambdaSecond =
			ComposableLambdaKt.composableLambdaInstance(
					-69894558, false, ComposableSingletons.holderFourSecondBody
			);
}
