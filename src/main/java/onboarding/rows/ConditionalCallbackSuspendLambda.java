/*
 * Coroutine body that calls a stored callback once, and only when the enabled flag captured at
 * construction is true, then completes with Unit. invoke creates a copy tied to the supplied
 * continuation and runs the body immediately.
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

public final class ConditionalCallbackSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 callback;
    public final boolean enabled;

    public ConditionalCallbackSuspendLambda(boolean enabled, Function0 actionCallback, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.callback = actionCallback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies both enabled and callback, so a recreated instance makes the same decision.
        return new ConditionalCallbackSuspendLambda(this.enabled, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ConditionalCallbackSuspendLambda conditionalCallbackSuspendLambda = (ConditionalCallbackSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        conditionalCallbackSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure carried by result is thrown before enabled is checked.
        ResultKt.throwOnFailure(result);
        // When enabled is false, the body finishes with Unit and the callback never runs.
        if (this.enabled) {
            this.callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
