/*
 * Coroutine body that picks the first route once the authentication state is known and sends the
 * NavController there. Each run reads the auth and onboarding states and asks the
 * PermissionManager about core permissions. It then navigates once with a ConfigLambda(19) options
 * builder, but does nothing while the auth value is an EmptyState. create builds a fresh copy that
 * shares the same four captured objects, and invoke runs that copy to completion in one step.
 */
package app.navigation;

import androidx.compose.runtime.State;
import androidx.navigation.NavController;

import kotlin.ResultKt;
import app.calllog.EmptyState;
import app.calllog.SignedIn;
import app.content.PermissionManager;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.call.tags.ConfigLambda;

public final class StartDestinationEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final NavController navigator;

    public final State authState;
    public final PermissionManager permissionManager;
    public final State onboardingState;

    public StartDestinationEffect(NavController callsViewModel, State state, PermissionManager permissionManager, State state2, Continuation continuation) {
        super(2, continuation);
        this.navigator = callsViewModel;
        this.authState = state;
        this.permissionManager = permissionManager;
        this.onboardingState = state2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartDestinationEffect(this.navigator, this.authState, this.permissionManager, this.onboardingState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invokeSuspend has no suspension point, so running it directly completes the whole effect
        // before Unit is returned.
        StartDestinationEffect startDestinationEffect = (StartDestinationEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        startDestinationEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any state is read.
        ResultKt.throwOnFailure(obj);
        State authState = this.authState;
        // Navigate only once the auth state is known
        if (!(authState.getValue() instanceof EmptyState)) {
            String str;
            if (authState.getValue() instanceof SignedIn) {
                PermissionManager permissionManager = this.permissionManager;
                // Unfinished onboarding is checked before missing permissions. Example: signed in,
                // onboarding true and core permissions false gives "permission_rationale", while
                // onboarding false gives "onboarding" whatever the permissions are. The onboarding
                // value must be a non-null Boolean, or the unboxing throws.
                str = !((Boolean) this.onboardingState.getValue()).booleanValue() ? "onboarding" : !permissionManager.getHasCorePermissions() ? "permission_rationale" : "main";
            } else {
                // Any non-empty auth value that is not SignedIn sends the navigator to
                // "auth_graph".
                str = "auth_graph";
            }
            ConfigLambda configLambda = new ConfigLambda(19);
            this.navigator.navigate(str, (Function1) configLambda);
        }
        return Unit.INSTANCE;
    }
}
