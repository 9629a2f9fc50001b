/*
 * Builds five ComposableLambda constants once, when the class loads, so callers reuse the same
 * instances. Each has its own integer key and tracked set to false. They wrap lambdas from
 * TagsManagerLambdas (spacer item, delete dialog, merge dialog) and from TagsScreenLambdas (empty
 * state, tag list).
 */
package app.tags;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1144897392, false, TagsManagerLambdas.spacerItemLambda);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-631544481, false, TagsManagerLambdas.deleteDialogLambda);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-153840717, false, TagsManagerLambdas.mergeDialogLambda);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-590234992, false, TagsScreenLambdas.emptyStateLambda);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-1445216446, false, TagsScreenLambdas.tagListLambda);
}
