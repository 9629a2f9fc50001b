package app.feedback;

import app.coroutines.Continuation;

import app.coroutine.CoroutineSingletons;

import app.continuations.ContinuationImpl2;

import app.functions.Function2;

import androidx.lifecycle.Z_2;

import app.kotlin.builtins.AppHelpers;

import app.text.StringUtils;

import app.async.BuildersKt;

import app.lang.Unit;

/**
 * Coroutine body that starts a data load only for non-blank text. The check runs inside the
 * coroutine, so blank input still creates the coroutine but does nothing.
 */
public final class NonBlankLaunchCoroutine extends ContinuationImpl2 implements Function2 {
    public final DocFeedbackViewModel viewModel;
    public final String text;

    public NonBlankLaunchCoroutine(Continuation completion, DocFeedbackViewModel viewModel, String text) {
        super(2, completion);
        this.text = text;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        String text = this.text;
        return new NonBlankLaunchCoroutine(completion, this.viewModel, text);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        NonBlankLaunchCoroutine coroutine = (NonBlankLaunchCoroutine) this.create(scope, (Continuation) completion);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure, before any work starts.
        AppHelpers.throwIfFailed(result);
        String text = this.text;
        // Empty and whitespace-only text never launch LoadDataCoroutine.
        if (!StringUtils.isBlank(text)) {
            DocFeedbackViewModel viewModel = this.viewModel;
            BuildersKt.launch(Z_2.j(viewModel), null, null, new LoadDataCoroutine(null, viewModel, text), 3);
        }
        return Unit.INSTANCE;
    }
}
