/*
 * Action for the settings screen that starts a clearing job in the view model's scope and returns
 * Unit without waiting for the job to finish.
 */
package app.settings2;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SettingsLaunchAction implements Function0 {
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
        // Only kind 0 launches ClearSearchHistory; every other value, not just 1, launches
        // ClearNotesAndHistory.
        switch (actionKind) {
            case 0:
                // Launching in viewModelScope ties the job to the view model, so it is cancelled
                // when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new ClearSearchHistory(settingsViewModel));
                return Unit.INSTANCE;
            default:
                BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new ClearNotesAndHistory(settingsViewModel));
                return Unit.INSTANCE;
        }
    }
}
