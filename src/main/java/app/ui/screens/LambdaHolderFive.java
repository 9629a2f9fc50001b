/*
 * Creates two ComposableLambda instances once, when the class loads. Each wraps a body from
 * ComposableSingletons under its own integer key, with the tracked argument false.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LambdaHolderFive {
	public static final ComposableLambda lambdaFirst =
			ComposableLambdaKt.composableLambdaInstance(
					-142494146, false, ComposableSingletons.holderFiveFirstBody
			);

	public static final ComposableLambda lambdaSecond =
			ComposableLambdaKt.composableLambdaInstance(
					290431100, false, ComposableSingletons.holderFiveSecondBody
			);
}
