/*
 * Zero-argument callbacks that move a NavHostController. The actionId chosen at construction
 * selects either a pop of the back stack or a navigate to a fixed route string. Screens receive
 * such an instance as their action, and invoking it performs one navigation step and returns Unit.
 * Only id 0 touches state beyond the controller: when its pop finds nothing, it navigates to
 * "main" and sets SharedLoadingState.loadingState to true.
 */
package app.navigation;

import androidx.compose.runtime.ProvidableCompositionLocal;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class NavigateAction implements Function0 {

    /**
     * Ids 0–28 have their own branches. Any other value, negative ones included, pops the back
     * stack like the plain pop cases.
     */
    public final int actionId;

    /**
     * All branches act on this controller. It must host every route named below, since navigate
     * with an unknown route throws IllegalArgumentException.
     */
    public final NavHostController controller;

    public NavigateAction(NavHostController callsViewModel, int i6) {
        this.actionId = i6;
        this.controller = callsViewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        NavHostController controller = this.controller;
        switch (this.actionId) {
            // popBackStack returns false when no entry could be popped, and that is the only case
            // that reaches the fallback.
            case 0:
                // Nothing left to pop: fall back to the main screen
                if (!controller.popBackStack()) {
                    ProvidableCompositionLocal local = CompositionLocals.localPrimary;
                    controller.navigate("main", (Function1) new LookupSource(1));
                    // The loading flag is set only on this fallback path, after the navigate call;
                    // a successful pop leaves it unchanged.
                    MutableStateFlow flag = SharedLoadingState.loadingState;
                    Boolean value = Boolean.TRUE;
                    flag.setValue(value);
                }
                break;
            case 1:
                controller.popBackStack();
                break;
            case 2:
                controller.popBackStack();
                break;
            case 3:
                controller.popBackStack();
                break;
            case 4:
                controller.popBackStack();
                break;
            case 5:
                // Ids 5 and 17 both open settings, and ids 6 and 14 both open backup. The ids
                // differ, but the effect is the same.
                controller.navigate("settings");
                break;
            case 6:
                controller.navigate("backup");
                break;
            case 7:
                controller.navigate("my_contacts");
                break;
            case 8:
                controller.navigate("inquiries");
                break;
            case 9:
                controller.navigate("settings/auto_save");
                break;
            case 10:
                controller.navigate("auto_tag_rules");
                break;
            case 11:
                controller.navigate("settings/lead_scoring");
                break;
            case 12:
                controller.navigate("settings/real_time");
                break;
            case 13:
                controller.navigate("export");
                break;
            case 14:
                controller.navigate("backup");
                break;
            case 15:
                controller.navigate("update");
                break;
            case 16:
                controller.navigate("settings/updates");
                break;
            case 17:
                controller.navigate("settings");
                break;
            case 18:
                controller.navigate("docs");
                break;
            case 19:
                controller.navigate("search");
                break;
            case 20:
                controller.navigate("permission_rationale");
                break;
            case 21:
                controller.navigate("auth/login");
                break;
            case 22:
                controller.navigate("auth/signup");
                break;
            case 23:
                controller.navigate("auth/forgot");
                break;
            case 24:
                // Ids 24, 25 and 27 pass a builder to navigate, each a LookupSource with its own
                // id. This sets them apart from the plain calls of ids 21 and 22, which pass no
                // builder.
                controller.navigate("auth/signup", (Function1) new LookupSource(9));
                break;
            case 25:
                controller.navigate("auth/login", (Function1) new LookupSource(11));
                break;
            case 26:
                controller.popBackStack();
                break;
            case 27:
                controller.navigate("auth/login", (Function1) new LookupSource(12));
                break;
            case 28:
                controller.popBackStack();
                break;
            default:
                controller.popBackStack();
                break;
        }
        return unit;
    }
}
