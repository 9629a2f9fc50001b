/*
 * Wraps ComposableSingletons' check-for-updates label body once, at class initialization, in a
 * shared untracked ComposableLambda.
 */
package app.settings2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletonsExtra {
    public static final ComposableLambda sectionLambda;

    static {
        sectionLambda = ComposableLambdaKt.composableLambdaInstance(-1071266333, false, ComposableSingletons.INSTANCE.getCheckForUpdatesLabel());
    }
}
