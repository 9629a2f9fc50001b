package onboarding.rows;

import lambdas.ContinuationImpl2;

import functions.Function2;

import continuation.Continuation;

import app.coroutine.CoroutineSingletons;

import app.kotlin.builtins.AppHelpers;

import scopes.CoroutineScope;

import base.Unit;

/**
 * Suspend lambda that calls the callback once per run and returns Unit without suspending.
 */
public final class CallbackSuspendLambda extends ContinuationImpl2 implements Function2 {
    public final functions.ActionCallback callback;

    public CallbackSuspendLambda(functions.ActionCallback actionCallback, Continuation continuation) {
        // Arity 2 matches invoke, which takes a scope and a continuation.
        super(2, continuation);
        this.callback = actionCallback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CallbackSuspendLambda(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke creates a fresh instance, so the same lambda can be started repeatedly
        // without sharing continuation state.
        CallbackSuspendLambda callbackSuspendLambda = (CallbackSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        callbackSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result before the callback can run.
        AppHelpers.throwIfFailed(result);
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
