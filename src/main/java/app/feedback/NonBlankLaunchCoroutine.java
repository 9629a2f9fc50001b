/*
 * Suspend lambda that checks its captured text when started. If the text holds any non-whitespace
 * character, it launches a separate LoadDataCoroutine with that text in the view model's scope.
 * invoke creates a fresh instance, runs its body directly on the caller's thread and returns Unit,
 * so the call finishes as soon as the load has been scheduled.
 */
package app.feedback;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import androidx.lifecycle.ViewModelKt;

import kotlin.ResultKt;

import kotlin.text.StringsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;

public final class NonBlankLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DocFeedbackViewModel viewModel;
    public final String text;

    public NonBlankLaunchCoroutine(Continuation completion, DocFeedbackViewModel viewModel, String text) {
        // Arity 2 matches Function2: one argument for the coroutine scope and one for the
        // continuation.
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
        // Every invoke builds a new instance through create, which copies the view model and text,
        // so this object's own coroutine state is never reused.
        NonBlankLaunchCoroutine coroutine = (NonBlankLaunchCoroutine) this.create(scope, (Continuation) completion);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the incoming result carries a failure, it is rethrown here, before any work is done.
        ResultKt.throwOnFailure(result);
        String text = this.text;
        // isBlank treats empty and whitespace-only text the same way. For example, "  " launches
        // nothing, while " a" launches a load with " a" unchanged.
        if (!StringsKt.isBlank(text)) {
            DocFeedbackViewModel viewModel = this.viewModel;
            LoadDataCoroutine load = new LoadDataCoroutine(viewModel, text);
            // The load is launched separately in the view model scope. This method does not wait
            // for it, and the load's outcome does not affect the return value.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, completion) -> load.invoke((CoroutineScope) scope, (Continuation) completion));
        }
        return Unit.INSTANCE;
    }
}
