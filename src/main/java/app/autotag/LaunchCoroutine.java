package app.autotag;

import androidx.lifecycle.Z_2;

import app.coroutine.CoroutineSingletons;
import app.kotlin.builtins.AppHelpers;

import core.Unit;
import coroutines.Continuation;
import functions.Function2;
import scopes.BuildersKt;
import scopes.CoroutineScope;
import suspending.ContinuationImpl2;

/**
 * Coroutine body that launches SetFollowUpCallable in the view model's scope and returns without
 * waiting for it.
 */
public final class LaunchCoroutine extends ContinuationImpl2 implements Function2 {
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
        // Builds a fresh instance per call so state is never shared between launches.
        LaunchCoroutine launchCoroutine = (LaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        launchCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any work starts.
        AppHelpers.throwIfFailed(obj);
        AutoTagRulesViewModel autoTagRulesViewModel = this.viewModel;
        BuildersKt.launch(Z_2.j(autoTagRulesViewModel), null, null, new SetFollowUpCallable(autoTagRulesViewModel, null), 3);
        return Unit.INSTANCE;
    }
}
