/*
 * Coroutine body that runs a stored no-argument callback once and completes with Unit. invoke uses
 * create to build a fresh copy bound to the given continuation and runs that copy's body straight
 * away.
 */
package onboarding.rows;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class CallbackSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 callback;

    public CallbackSuspendLambda(Function0 actionCallback, Continuation continuation) {
        super(2, continuation);
        this.callback = actionCallback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each call yields a new instance, so the same callback can run under a different
        // continuation; the value argument is ignored.
        return new CallbackSuspendLambda(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CallbackSuspendLambda callbackSuspendLambda = (CallbackSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        callbackSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure carried in result is rethrown before the callback runs.
        ResultKt.throwOnFailure(result);
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
