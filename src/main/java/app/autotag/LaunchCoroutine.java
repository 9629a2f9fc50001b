/*
 * Coroutine body that starts MatchCountLambda for an AutoTagRulesViewModel in that view model's
 * own viewModelScope and returns without waiting for it. invoke builds a fresh copy through create
 * and runs its body once with Unit.
 */
package app.autotag;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Serves both as the owner of the launch scope and as the argument given to MatchCountLambda.
     */
    public final AutoTagRulesViewModel viewModel;

    public LaunchCoroutine(AutoTagRulesViewModel autoTagRulesViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = autoTagRulesViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LaunchCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LaunchCoroutine launchCoroutine = (LaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        launchCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AutoTagRulesViewModel autoTagRulesViewModel = this.viewModel;
        // Launching in viewModelScope rather than the caller's scope makes the new job a child of
        // the view model's scope, so cancelling the caller does not cancel it.
        // CoroutineStart.DEFAULT schedules the job right away.
        BuildersKt.launch(ViewModelKt.getViewModelScope(autoTagRulesViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new MatchCountLambda(autoTagRulesViewModel));
        return Unit.INSTANCE;
    }
}
