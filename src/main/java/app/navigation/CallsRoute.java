/*
 * Defines the calls tab route. CALLS carries "calls", which is also the key NavGraphContent saves
 * that tab's state under. Any two CallsRoute objects are equal whatever route they hold, which
 * fits the fixed hash code; toString gives "Calls".
 */
package app.navigation;

public final class CallsRoute extends NavRoute {

    public static final CallsRoute CALLS = new CallsRoute("calls");

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CallsRoute)) {
            return false;
        }

        // Reached for every other CallsRoute, so the constructor's route string plays no part in
        // equality.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1401079028;
    }

    @Override
    public final String toString() {
        return "Calls";
    }

    public CallsRoute(String route) {
        super(route);
    }
}
