/*
 * Base type holding a destination's route string, set once at construction.
 */
package app.navigation;

public abstract class NavRoute {
    public final String route;

    public NavRoute(String str) {
        this.route = str;
    }
}
