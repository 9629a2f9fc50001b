/*
 * Coroutine body that calls an action only when the current value of a Compose State, a
 * LoadTrendCoroutine, has its triggered flag set. invoke builds a fresh copy through create and
 * runs its body straight away with Unit. The body has no suspension point, so it completes within
 * that one call.
 */
package app.autotag;

import androidx.compose.runtime.State;

import app.coroutine.CoroutineSingletons;
import app.kotlin.builtins.AppHelpers;

import core.Unit;
import coroutines.Continuation;
import functions.ActionCallback;
import functions.Function2;
import scopes.CoroutineScope;
import suspending.ContinuationImpl2;

public final class ConditionalInvokeSuspend extends ContinuationImpl2 implements Function2 {
    public final ActionCallback action;
    public final State state;

    public ConditionalInvokeSuspend(ActionCallback actionCallback, State state, Continuation continuation) {
        super(2, continuation);
        this.action = actionCallback;
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConditionalInvokeSuspend(this.action, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConditionalInvokeSuspend conditionalInvokeSuspend = (ConditionalInvokeSuspend) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        conditionalInvokeSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailed(obj);
        // The state is read when the body runs, not when the object is built, so it sees whatever
        // value the State holds at that moment.
        if (((LoadTrendCoroutine) this.state.getValue()).triggered) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
