package onboarding.rows;

import lambdas.ContinuationImpl2;

import functions.Function2;

import continuation.Continuation;

import app.coroutine.CoroutineSingletons;

import app.kotlin.builtins.AppHelpers;

import scopes.CoroutineScope;

import base.Unit;

/**
 * Suspend lambda that calls the callback only when enabled. The flag is fixed at construction.
 */
public final class ConditionalCallbackSuspendLambda extends ContinuationImpl2 implements Function2 {
    public final functions.ActionCallback callback;
    public final boolean enabled;

    public ConditionalCallbackSuspendLambda(boolean enabled, functions.ActionCallback actionCallback, Continuation continuation) {
        // Arity 2 matches invoke, which takes a scope and a continuation.
        super(2, continuation);
        this.enabled = enabled;
        this.callback = actionCallback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy keeps the enabled flag, so every run follows the decision made at construction.
        return new ConditionalCallbackSuspendLambda(this.enabled, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke creates a fresh instance, so repeated starts never share continuation state.
        ConditionalCallbackSuspendLambda conditionalCallbackSuspendLambda = (ConditionalCallbackSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        conditionalCallbackSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result before the enabled check.
        AppHelpers.throwIfFailed(result);
        // When disabled, the coroutine completes with Unit without calling the callback.
        if (this.enabled) {
            this.callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
