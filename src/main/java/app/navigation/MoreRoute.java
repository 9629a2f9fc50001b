/*
 * Defines the more tab route. MORE carries "more", the same key NavGraphContent saves that tab's
 * state under. Equality ignores the route string, consistent with the fixed hash code; toString
 * gives "More".
 */
package app.navigation;

public final class MoreRoute extends NavRoute {

    public static final MoreRoute MORE = new MoreRoute("more");

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MoreRoute)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 370757438;
    }

    @Override
    public final String toString() {
        return "More";
    }

    public MoreRoute(String route) {
        super(route);
    }
}
