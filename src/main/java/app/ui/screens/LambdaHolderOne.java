/*
 * Creates two untracked ComposableLambda instances once, when the class loads. Each uses its own
 * integer key and a body held in ComposableSingletons.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LambdaHolderOne {
	public static final ComposableLambda lambdaFirst =
			ComposableLambdaKt.composableLambdaInstance(
					2029756886, false, ComposableSingletons.holderOneFirstBody
			);

	public static final ComposableLambda lambdaSecond =
			ComposableLambdaKt.composableLambdaInstance(
					361088483, false, ComposableSingletons.holderOneSecondBody
			);
}
