/*
 * Keeps the screen's composable lambdas as static singletons, each wrapping a SectionLambdas or
 * LambdaSingletons body under a fixed integer key.
 */
package app.ui.inquiries;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class InquiryLambdas {
    /**
     * The false argument creates the lambda untracked; the integer is its group key.
     */
    public static final ComposableLambda emptyStateLambda = ComposableLambdaKt.composableLambdaInstance(955380365, false, SectionLambdas.emptyState);
    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(174410322, false, SectionLambdas.header);
    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(-162986929, false, SectionLambdas.footer);
    /**
     * Wraps body 0, and its key matches that body's trace key; body 1 passes this lambda and
     * dialogLambda into the scaffold.
     */
    public static final ComposableLambda titleBarLambda = ComposableLambdaKt.composableLambdaInstance(1168274976, false, LambdaSingletons.titleBar);
    public static final ComposableLambda dialogLambda = ComposableLambdaKt.composableLambdaInstance(-1289518566, false, SectionLambdas.dialog);
    public static final ComposableLambda scaffoldLambda = ComposableLambdaKt.composableLambdaInstance(713713534, false, LambdaSingletons.scaffold);
    /**
     * Wraps body 2, which draws the title bar slot of the preview scaffold built by body 3.
     */
    public static final ComposableLambda previewListLambda = ComposableLambdaKt.composableLambdaInstance(195920205, false, LambdaSingletons.titleBarPreview);
    public static final ComposableLambda previewSelectionLambda = ComposableLambdaKt.composableLambdaInstance(1851888555, false, LambdaSingletons.inquiryListPreview);
}
