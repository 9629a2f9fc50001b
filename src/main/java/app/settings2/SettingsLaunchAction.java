package app.settings2;

/**
 * No-argument action that starts a clearing job on the view model's scope; kind 0 clears search
 * history and any other value clears notes and history.
 */
public final class SettingsLaunchAction implements L6.a_2 {
    public final int kind;
    public final SettingsViewModel viewModel;

    public SettingsLaunchAction(SettingsViewModel settingsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke() {
        int actionKind = this.kind;
        SettingsViewModel settingsViewModel = this.viewModel;
        switch (actionKind) {
            case 0:
                // The job is launched in the view model's scope, so it is cancelled with the view
                // model, and invoke returns without waiting for it to finish.
                f8.z_2.B(androidx.lifecycle.Z_2.j(settingsViewModel), null, null, new ClearSearchHistory(null, settingsViewModel), 3);
                return x6.B_2.a;
            default:
                f8.z_2.B(androidx.lifecycle.Z_2.j(settingsViewModel), null, null, new ClearNotesAndHistory(null, settingsViewModel), 3);
                return x6.B_2.a;
        }
    }
}
