/*
 * Wraps the pipeline screen's content lambdas as ComposableLambda singletons, created once when
 * the class loads. Nine wrap PipelineScreenLambdas constants, each under the same key that case
 * passes to traceEventStart, and three wrap lambdas held by FilterPresetDao2. All pass false for
 * the tracked flag.
 */
package app.ui.pipeline;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PipelineScreenSingletons {

    /**
     * Changing a key here without changing the matching traceEventStart key in
     * PipelineScreenLambdas makes the two disagree.
     */
    public static final ComposableLambda lambdaClearSelection = ComposableLambdaKt.composableLambdaInstance(
            758374971,
            false,
            PipelineScreenLambdas.CLEAR_SELECTION_LAMBDA
    );

    public static final ComposableLambda lambdaBulkSendIcon = ComposableLambdaKt.composableLambdaInstance(
            -1217058230,
            false,
            PipelineScreenLambdas.BULK_SEND_ICON_LAMBDA
    );

    public static final ComposableLambda lambdaScreenTitle = ComposableLambdaKt.composableLambdaInstance(
            -954750989,
            false,
            PipelineScreenLambdas.SCREEN_TITLE_LAMBDA
    );

    public static final ComposableLambda lambdaBack = ComposableLambdaKt.composableLambdaInstance(
            -1639653651,
            false,
            PipelineScreenLambdas.BACK_LAMBDA
    );

    public static final ComposableLambda lambdaSpacer = ComposableLambdaKt.composableLambdaInstance(
            -865746151,
            false,
            PipelineScreenLambdas.SPACER_LAMBDA
    );

    public static final ComposableLambda lambdaOverdueToLost = ComposableLambdaKt.composableLambdaInstance(
            709986721,
            false,
            PipelineScreenLambdas.OVERDUE_TO_LOST_LAMBDA
    );

    public static final ComposableLambda lambdaBulkSendCheck = ComposableLambdaKt.composableLambdaInstance(
            350257674,
            false,
            PipelineScreenLambdas.BULK_SEND_CHECK_LAMBDA
    );

    /**
     * The three action lambdas come from FilterPresetDao2, not PipelineScreenLambdas, so their
     * bodies are not in that class's switch.
     */
    public static final ComposableLambda lambdaPrimaryAction = ComposableLambdaKt.composableLambdaInstance(
            186929100,
            false,
            FilterPresetDao2.lambdaPrimaryAction
    );

    public static final ComposableLambda lambdaSecondaryAction = ComposableLambdaKt.composableLambdaInstance(
            364228106,
            false,
            FilterPresetDao2.lambdaSecondaryAction
    );

    public static final ComposableLambda lambdaTertiaryAction = ComposableLambdaKt.composableLambdaInstance(
            -1405243508,
            false,
            FilterPresetDao2.lambdaTertiaryAction
    );

    /**
     * The overdue title and message wrappers use the keys of cases 1 and 2, though they are
     * declared last.
     */
    public static final ComposableLambda lambdaOverdueTitle = ComposableLambdaKt.composableLambdaInstance(
            -1518698543,
            false,
            PipelineScreenLambdas.OVERDUE_TITLE_LAMBDA
    );

    /**
     * This field and lambdaClearSelection are distinct from the fields of the same name in
     * ComposableSingletons, which wrap FilterPresetDao2 lambdas under other keys.
     */
    public static final ComposableLambda lambdaOverdueMessage = ComposableLambdaKt.composableLambdaInstance(
            1891532946,
            false,
            PipelineScreenLambdas.OVERDUE_MESSAGE_LAMBDA
    );
}
