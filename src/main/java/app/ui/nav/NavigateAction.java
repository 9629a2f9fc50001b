/*
 * Turns an integer fixed at construction into one navigation step on a NavController, packaged as
 * a Kotlin no-argument function so it can be passed where such a callback is expected. Each invoke
 * reads routeIndex, runs exactly one navigate or popBackStack call and returns Unit. Neither field
 * changes after construction, so the same instance can be invoked any number of times.
 */
package app.ui.nav;

import androidx.navigation.NavController;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateAction implements Function0 {
    /**
     * Navigation callback; {@code routeIndex} selects the destination route,
     * or going back.
     */
    public final int routeIndex;

    /**
     * Controller that every branch acts on; it is not checked, so a null controller fails with
     * NullPointerException on the first invoke.
     */
    public final NavController navigator;

    /**
     * Stores the selector without a range check. Any int is accepted, and values outside 0 to 19
     * fall through to the privacy doc branch.
     */
    public NavigateAction(NavController navigator, int args) {
        this.routeIndex = args;
        this.navigator = navigator;
    }

    @Override
    public Object invoke() {
        // Routes are plain strings passed with null nav options and null extras. Indices 5 and 15
        // reach the same templates route, and 12 and 17 reach the same docs list, so renumbering
        // one of them leaves its twin in place.
        switch (routeIndex) {
            case 0: {
                navigator.navigate("weekly_digest", null, null);
                break;
            }
            case 1: {
                navigator.navigate("pipeline", null, null);
                break;
            }
            case 2: {
                navigator.navigate("csv_import", null, null);
                break;
            }
            case 3: {
                navigator.navigate("export", null, null);
                break;
            }
            case 4: {
                navigator.navigate("tags", null, null);
                break;
            }
            case 5: {
                navigator.navigate("settings/templates", null, null);
                break;
            }
            case 6: {
                navigator.navigate("auto_tag_rules", null, null);
                break;
            }
            case 7: {
                navigator.navigate("settings/lead_scoring", null, null);
                break;
            }
            case 8: {
                navigator.navigate("settings/real_time", null, null);
                break;
            }
            case 9: {
                navigator.navigate("settings/auto_save", null, null);
                break;
            }
            case 10: {
                navigator.navigate("stats", null, null);
                break;
            }
            case 11: {
                navigator.navigate("settings/updates", null, null);
                break;
            }
            case 12: {
                navigator.navigate("docs", null, null);
                break;
            }
            case 13: {
                navigator.navigate("settings", null, null);
                break;
            }
            // This is the only branch that goes back instead of forward. The boolean from
            // popBackStack is ignored, so on an empty back stack nothing is popped and invoke
            // still returns Unit.
            case 14: {
                navigator.popBackStack();
                break;
            }
            case 15: {
                navigator.navigate("settings/templates", null, null);
                break;
            }
            // Doc pages use the route docs/ followed by the URI-encoded slug. Uri.encode leaves
            // letters, digits and hyphens unchanged, so this yields docs/01-getting-started. A
            // slug containing spaces or slashes would be percent-encoded instead.
            case 16: {
                String slug = "01-getting-started";
                navigator.navigate(
                    Intrinsics.stringPlus("docs/", Uri.encode(slug)),
                    null, null
                );
                break;
            }
            case 17: {
                navigator.navigate("docs", null, null);
                break;
            }
            case 18: {
                String slug = "02-permissions";
                navigator.navigate(
                    Intrinsics.stringPlus("docs/", Uri.encode(slug)),
                    null, null
                );
                break;
            }
            case 19: {
                String slug = "12-oem-battery";
                navigator.navigate(
                    Intrinsics.stringPlus("docs/", Uri.encode(slug)),
                    null, null
                );
                break;
            }
            // Catches every index not listed above, including negatives and values above 19. For
            // example, both 20 and -1 open docs/15-privacy.
            default: {
                String slug = "15-privacy";
                navigator.navigate(
                    Intrinsics.stringPlus("docs/", Uri.encode(slug)),
                    null, null
                );
                break;
            }
        }
        // Function0 must return a value, and Unit.INSTANCE is Kotlin's marker for no result.
        return Unit.INSTANCE;
    }
}
