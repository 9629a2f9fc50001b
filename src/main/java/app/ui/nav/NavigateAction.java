package app.ui.nav;

import navigation.CallsViewModel;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import util.ComposerHelpers;

/**
 * Single callback class for many navigation targets. The chosen branch is fixed at construction,
 * so one instance always goes to the same destination.
 */
public final class NavigateAction implements Function0 {
    /**
     * Navigation callback; {@code routeIndex} selects the destination route,
     * or going back.
     */
    public final int routeIndex;

    public final CallsViewModel navigator;

    /**
     * Arguments are stored as given; no range check is made, so an out-of-range index silently
     * opens the default docs page.
     */
    public NavigateAction(CallsViewModel navigator, int args) {
        this.routeIndex = args;
        this.navigator = navigator;
    }

    @Override
    public Object invoke() {
        // Every navigate call passes null and 6 as the last two arguments; keep them aligned with
        // the other branches when adding a route.
        switch (routeIndex) {
            case 0: {
                CallsViewModel.navigate(navigator, "weekly_digest", null, 6);
                break;
            }
            case 1: {
                CallsViewModel.navigate(navigator, "pipeline", null, 6);
                break;
            }
            case 2: {
                CallsViewModel.navigate(navigator, "csv_import", null, 6);
                break;
            }
            case 3: {
                CallsViewModel.navigate(navigator, "export", null, 6);
                break;
            }
            case 4: {
                CallsViewModel.navigate(navigator, "tags", null, 6);
                break;
            }
            case 5: {
                CallsViewModel.navigate(navigator, "settings/templates", null, 6);
                break;
            }
            case 6: {
                CallsViewModel.navigate(navigator, "auto_tag_rules", null, 6);
                break;
            }
            case 7: {
                CallsViewModel.navigate(navigator, "settings/lead_scoring", null, 6);
                break;
            }
            case 8: {
                CallsViewModel.navigate(navigator, "settings/real_time", null, 6);
                break;
            }
            case 9: {
                CallsViewModel.navigate(navigator, "settings/auto_save", null, 6);
                break;
            }
            case 10: {
                CallsViewModel.navigate(navigator, "stats", null, 6);
                break;
            }
            case 11: {
                CallsViewModel.navigate(navigator, "settings/updates", null, 6);
                break;
            }
            case 12: {
                CallsViewModel.navigate(navigator, "docs", null, 6);
                break;
            }
            case 13: {
                CallsViewModel.navigate(navigator, "settings", null, 6);
                break;
            }
            // Only this branch pops the back stack instead of pushing a route.
            case 14: {
                navigator.goBack();
                break;
            }
            // Same route as branch 5 and branch 17 repeats branch 12, so two indices can lead to
            // one screen.
            case 15: {
                CallsViewModel.navigate(navigator, "settings/templates", null, 6);
                break;
            }
            case 16: {
                // The slug goes through Uri.encode before being joined onto "docs/", so characters
                // reserved in a URI cannot break the route path.
                String slug = "01-getting-started";
                CallsViewModel.navigate(
                    navigator,
                    ComposerHelpers.join("docs/", Uri.encode(slug)),
                    null, 6
                );
                break;
            }
            case 17: {
                CallsViewModel.navigate(navigator, "docs", null, 6);
                break;
            }
            case 18: {
                String slug = "02-permissions";
                CallsViewModel.navigate(
                    navigator,
                    ComposerHelpers.join("docs/", Uri.encode(slug)),
                    null, 6
                );
                break;
            }
            case 19: {
                String slug = "12-oem-battery";
                CallsViewModel.navigate(
                    navigator,
                    ComposerHelpers.join("docs/", Uri.encode(slug)),
                    null, 6
                );
                break;
            }
            // Catch-all branch opens a docs page, not an error, for any index above 19 or below 0.
            default: {
                String slug = "15-privacy";
                CallsViewModel.navigate(
                    navigator,
                    ComposerHelpers.join("docs/", Uri.encode(slug)),
                    null, 6
                );
                break;
            }
        }
        // Always returns Unit so the Kotlin Function0 contract is met.
        return Unit.INSTANCE;
    }
}
