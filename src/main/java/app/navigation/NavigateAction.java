package app.navigation;

import androidx.compose.runtime.ProvidableCompositionLocal;

import i8.MutableStateFlow;
import functions.ActionCallback;
import lang.Unit;
import routing.CallsViewModel;

/**
 * One callback class serves many buttons; actionId picks the behaviour, so the same id must be
 * passed wherever a given target is wanted.
 */
public final class NavigateAction implements ActionCallback {

    public final int actionId;

    public final CallsViewModel controller;

    public NavigateAction(CallsViewModel callsViewModel, int i6) {
        this.actionId = i6;
        this.controller = callsViewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        CallsViewModel controller = this.controller;
        // Ids 1 to 4, 26, 28 and any id not listed only pop the back stack; a new id that lacks
        // its own case silently becomes a plain back action.
        switch (this.actionId) {
            case 0:
                // Nothing left to pop: fall back to the main screen
                if (!controller.popBackStack()) {
                    ProvidableCompositionLocal local = CompositionLocals.local;
                    // This navigate carries LookupSource(1) as its options, unlike the
                    // navigateDefault calls below that pass null and 6.
                    controller.navigate("main", new LookupSource(1));
                    MutableStateFlow flag = NavState.flag;
                    Boolean value = Boolean.TRUE;
                    flag.updateState(null, value);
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
                // Ids 5 and 17 both open "settings", and ids 6 and 14 both open "backup"; changing
                // one of each pair leaves its twin as it was.
                CallsViewModel.navigateDefault(controller, "settings", null, 6);
                break;
            case 6:
                CallsViewModel.navigateDefault(controller, "backup", null, 6);
                break;
            case 7:
                CallsViewModel.navigateDefault(controller, "my_contacts", null, 6);
                break;
            case 8:
                CallsViewModel.navigateDefault(controller, "inquiries", null, 6);
                break;
            case 9:
                // Routes with a slash must match the nested route strings registered in the host
                // exactly, or navigation finds no destination.
                CallsViewModel.navigateDefault(controller, "settings/auto_save", null, 6);
                break;
            case 10:
                CallsViewModel.navigateDefault(controller, "auto_tag_rules", null, 6);
                break;
            case 11:
                CallsViewModel.navigateDefault(controller, "settings/lead_scoring", null, 6);
                break;
            case 12:
                CallsViewModel.navigateDefault(controller, "settings/real_time", null, 6);
                break;
            case 13:
                CallsViewModel.navigateDefault(controller, "export", null, 6);
                break;
            case 14:
                CallsViewModel.navigateDefault(controller, "backup", null, 6);
                break;
            case 15:
                CallsViewModel.navigateDefault(controller, "update", null, 6);
                break;
            case 16:
                CallsViewModel.navigateDefault(controller, "settings/updates", null, 6);
                break;
            case 17:
                CallsViewModel.navigateDefault(controller, "settings", null, 6);
                break;
            case 18:
                CallsViewModel.navigateDefault(controller, "docs", null, 6);
                break;
            case 19:
                CallsViewModel.navigateDefault(controller, "search", null, 6);
                break;
            case 20:
                CallsViewModel.navigateDefault(controller, "permission_rationale", null, 6);
                break;
            case 21:
                CallsViewModel.navigateDefault(controller, "auth/login", null, 6);
                break;
            case 22:
                CallsViewModel.navigateDefault(controller, "auth/signup", null, 6);
                break;
            case 23:
                CallsViewModel.navigateDefault(controller, "auth/forgot", null, 6);
                break;
            case 24:
                // Ids 24, 25 and 27 use navigate with their own LookupSource value instead of
                // navigateDefault, so they carry options of their own; 25 and 27 reach the same
                // "auth/login" route with different options.
                controller.navigate("auth/signup", new LookupSource(9));
                break;
            case 25:
                controller.navigate("auth/login", new LookupSource(11));
                break;
            case 26:
                controller.popBackStack();
                break;
            case 27:
                controller.navigate("auth/login", new LookupSource(12));
                break;
            case 28:
                controller.popBackStack();
                break;
            default:
                controller.popBackStack();
                break;
        }
        // Always returns Unit, so callers cannot tell whether a pop or navigate happened.
        return unit;
    }
}
