/*
 * Defines the home route, whose HOME constant carries the route string "home". Equality depends
 * only on the class, so every HomeRoute equals every other one, which the fixed hash code keeps
 * consistent; toString gives "Home".
 */
package app.navigation;

public final class HomeRoute extends NavRoute {

    public static final HomeRoute HOME = new HomeRoute("home");

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeRoute)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 370608328;
    }

    @Override
    public final String toString() {
        return "Home";
    }

    public HomeRoute(String route) {
        super(route);
    }
}
