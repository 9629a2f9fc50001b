/*
 * Runs as a one-shot coroutine body that turns a notification route string into a navigation call
 * on the held NavController. create copies the route and controller into a new instance bound to
 * the given continuation. invoke then runs that copy's body once and returns Unit.
 */
package app.navigation;

import androidx.navigation.NavController;
import app.call.tags.ConfigLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class NotificationRouter extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String route;
    public final NavController navigator;

    public NotificationRouter(String route, NavController navigator, Continuation completion) {
        super(2, completion);
        this.route = route;
        this.navigator = navigator;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new NotificationRouter(route, navigator, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The body never reads the scope and never suspends, so the body's result is ignored and
        // Unit is returned.
        NotificationRouter navigator = (NotificationRouter) create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        navigator.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any navigation happens.
        ResultKt.throwOnFailure(obj);
        String route = this.route;
        // Opens the screen that belongs to the given notification route
        if (route != null) {
            // Switching on hashCode narrows the candidates, and the equals check in each case
            // rejects another string that shares the hash. Null or unmatched routes navigate
            // nowhere.
            switch (route.hashCode()) {
                // The route name and the destination can differ: update_available opens update,
                // just as daily_summary below opens main.
                case -1205004589:
                    if (route.equals("update_available")) {
                        ((NavController) navigator).navigate("update", null, null);
                        break;
                    }
                    break;
                case -1186678974:
                    if (route.equals("weekly_digest")) {
                        ((NavController) navigator).navigate("weekly_digest", null, null);
                        break;
                    }
                    break;
                case 961864232:
                    // Only this route passes an options lambda, a ConfigLambda built with 29,
                    // instead of null.
                    if (route.equals("auth/reset")) {
                        ((NavController) navigator).navigate("auth/reset", (Function1) new ConfigLambda(29));
                        break;
                    }
                    break;
                case 1752564608:
                    if (route.equals("daily_summary")) {
                        ((NavController) navigator).navigate("main", null, null);
                        break;
                    }
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
