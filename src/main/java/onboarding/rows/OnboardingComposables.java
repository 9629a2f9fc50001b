/*
 * Holds three static ComposableLambda wrappers around the OnboardingComposableLambda singletons,
 * each with the key its body uses for tracing and with tracked set to false.
 */
package onboarding.rows;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class OnboardingComposables {
    public static final ComposableLambda bannerLambda = ComposableLambdaKt.composableLambdaInstance(-30964344, false, OnboardingComposableLambda.bannerInstance);
    /**
     * retryPromptLambda wraps kind 1, and syncIndicatorLambda wraps kind 2.
     */
    public static final ComposableLambda retryPromptLambda = ComposableLambdaKt.composableLambdaInstance(-1935320276, false, OnboardingComposableLambda.syncStateInstance);
    public static final ComposableLambda syncIndicatorLambda = ComposableLambdaKt.composableLambdaInstance(546190425, false, OnboardingComposableLambda.emptyStateInstance);
}
