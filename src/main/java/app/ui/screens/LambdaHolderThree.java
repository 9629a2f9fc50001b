/*
 * Creates two untracked ComposableLambda instances when the class loads. The first body comes from
 * PreviewLambdas and the second from ComposableSingletons.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LambdaHolderThree {
	public static final ComposableLambda lambdaFirst =
			ComposableLambdaKt.composableLambdaInstance(
					207616053, false, PreviewLambdas.holderThreeFirstBody
			);

	public static final ComposableLambda lambdaSecond =
			ComposableLambdaKt.composableLambdaInstance(
					2087367027, false, ComposableSingletons.holderThreeSecondBody
			);
}
