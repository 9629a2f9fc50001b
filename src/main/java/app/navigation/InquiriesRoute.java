/*
 * Defines the inquiries tab route. INQUIRIES carries "inquiries", the same key NavGraphContent
 * saves that tab's state under. Equality ignores the route string, consistent with the fixed hash
 * code; toString gives "Inquiries".
 */
package app.navigation;

public final class InquiriesRoute extends NavRoute {

    public static final InquiriesRoute INQUIRIES = new InquiriesRoute("inquiries");

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InquiriesRoute)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 1033763420;
    }

    @Override
    public final String toString() {
        return "Inquiries";
    }

    public InquiriesRoute(String route) {
        super(route);
    }
}
