/*
 * A coroutine body that, each time it runs, reads the current value of a State and calls the
 * stored action only when that value is a SignedIn. create copies the action and the state into a
 * new instance bound to the given continuation. invoke builds such an instance and runs its body
 * straight away. The body has no suspension points, so one pass finishes it.
 */
package app.ui.screens;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.navigation.ActionFactory;
import app.calllog.AuthState;
import app.calllog.SignedIn;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

import androidx.compose.runtime.State;

/**
 * Watches auth state and fires onTrigger if it is SignedIn.
 */
public final class StateChangeEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ActionFactory onTrigger;
    public final State stateRef;

    public StateChangeEffect(ActionFactory actionFactory, State state, Continuation continuation) {
        super(2, continuation);
        onTrigger = actionFactory;
        stateRef = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StateChangeEffect(onTrigger, stateRef, continuation);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // The scope argument is cast but create ignores it. The continuation passed in becomes the
        // new instance's completion.
        StateChangeEffect effect = (StateChangeEffect)
                create((CoroutineScope) o1, (Continuation) o2);
        Unit createdInstance = Unit.INSTANCE;
        effect.invokeSuspend(createdInstance);
        return createdInstance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows if the resumed result is a failure; invoke passes Unit, which is never
        // one.
        ResultKt.throwOnFailure(result);
        // A value that is not an AuthState fails this cast. Any AuthState other than SignedIn
        // leaves the action uncalled, and the result is Unit either way.
        if (((AuthState)
                stateRef.getValue()
        ) instanceof SignedIn) {
            onTrigger.invoke();
        }
        return Unit.INSTANCE;
    }
}
