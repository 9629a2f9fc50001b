/*
 * Draws the toggle rows of one settings section for Compose, chosen by sectionId: sync,
 * notifications or display. Each row reads its current value from the shared uiState, remembers a
 * reference to the matching SettingsViewModel setter and hands label, value and setter to
 * Preconditions.switchRow. Reading uiState during composition means a changed state redraws the
 * rows.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.callvault.app.R;

import app.export.Preconditions;

/**
 * Acts as a two-argument composable body taking the Composer and its changed flags, and always
 * returns Unit.
 */
public final class SettingsSectionContent implements Function2 {
    /**
     * 0 picks the sync rows, 1 the notification rows, and any other value the display rows.
     */
    public final int sectionId;
    public final SettingsViewModel viewModel;
    /**
     * State holding a SettingsUiState; each row casts its value and reads one flag from it.
     */
    public final State uiState;

    public SettingsSectionContent(SettingsViewModel settingsViewModel, State state, int sectionId) {
        this.sectionId = sectionId;
        this.viewModel = settingsViewModel;
        this.uiState = state;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.sectionId) {
            case 0:
                Composer composer = (Composer) object;
                // The changed flags arrive boxed as a Number and are unboxed to an int.
                int changedFlags = ((Number) object2).intValue();
                // When the low two bits of the changed flags equal 2 and the composer permits
                // skipping, the section is skipped whole and keeps what it drew last time.
                if ((changedFlags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Tracing runs only while a trace is active, and each start here is matched by
                    // the traceEventEnd after the last row.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1635022545, changedFlags, -1, "com.seldeTia.app.ui.screen.settings.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:83)");
                    }
                    // The label comes from a string resource looked up through the composer, so it
                    // follows the current configuration.
                    String syncLabel = StringResources_androidKt.stringResource(R.string.settings_sync_master, composer, 0);
                    // Reading the value through the State inside composition subscribes this
                    // section, so a new SettingsUiState triggers a redraw with fresh switch
                    // values.
                    boolean syncEnabled = ((SettingsUiState) this.uiState.getValue()).syncEnabled;
                    // Each setter's remembered value sits in its own replace group with a distinct
                    // key, keeping the slots of the rows apart; start and end calls must pair
                    // exactly.
                    composer.startReplaceGroup(741780615);
                    // changedInstance is true when a different view model instance arrives than in
                    // the last composition, which forces a new setter reference bound to that
                    // instance.
                    boolean syncEnabledChanged = composer.changedInstance(this.viewModel);
                    SettingsViewModel settingsViewModel = this.viewModel;
                    // rememberedValue returns what this slot held in the last composition, or
                    // Empty the first time.
                    Object objectRememberedValue = composer.rememberedValue();
                    // The reference is also built on first composition, when the slot still holds
                    // Empty; otherwise the remembered one is reused, so switchRow sees the same
                    // callback object.
                    if (syncEnabledChanged || objectRememberedValue == Composer.Companion.getEmpty()) {
                        // Wraps setSyncEnabled, a one-argument method taking a boolean and
                        // returning void as its signature string shows, as a Function1 bound to
                        // the view model.
                        objectRememberedValue = new FunctionReferenceAdapter(1, settingsViewModel, SettingsViewModel.class, "setSyncEnabled", "setSyncEnabled(Z)V", 0, 1);
                        composer.updateRememberedValue(objectRememberedValue);
                    }
                    // The group is closed before switchRow, so the row's own composition sits
                    // outside the setter's group.
                    composer.endReplaceGroup();
                    // The row gets the label and the current flag, with the remembered setter
                    // passed along with them.
                    Preconditions.switchRow(syncLabel, syncEnabled, (Function1) objectRememberedValue, composer, 0);
                    String wifiOnlyLabel = StringResources_androidKt.stringResource(R.string.settings_sync_wifi_only, composer, 0);
                    boolean syncWifiOnly = ((SettingsUiState) this.uiState.getValue()).syncWifiOnly;
                    // Second row: the wifi-only flag with setSyncWifiOnly, under its own group key
                    // so its slot does not collide with the first row's.
                    composer.startReplaceGroup(741784456);
                    boolean wifiOnlyChanged = composer.changedInstance(this.viewModel);
                    SettingsViewModel settingsViewModel2 = this.viewModel;
                    Object objectRememberedValue2 = composer.rememberedValue();
                    if (wifiOnlyChanged || objectRememberedValue2 == Composer.Companion.getEmpty()) {
                        objectRememberedValue2 = new FunctionReferenceAdapter(1, settingsViewModel2, SettingsViewModel.class, "setSyncWifiOnly", "setSyncWifiOnly(Z)V", 0, 2);
                        composer.updateRememberedValue(objectRememberedValue2);
                    }
                    composer.endReplaceGroup();
                    Preconditions.switchRow(wifiOnlyLabel, syncWifiOnly, (Function1) objectRememberedValue2, composer, 0);
                    String chargingOnlyLabel = StringResources_androidKt.stringResource(R.string.settings_sync_charging_only, composer, 0);
                    boolean syncChargingOnly = ((SettingsUiState) this.uiState.getValue()).syncChargingOnly;
                    // Third row pairs syncChargingOnly with setSyncChargingOnly under its own
                    // group key.
                    composer.startReplaceGroup(741788588);
                    boolean chargingOnlyChanged = composer.changedInstance(this.viewModel);
                    SettingsViewModel settingsViewModel3 = this.viewModel;
                    Object objectRememberedValue3 = composer.rememberedValue();
                    if (chargingOnlyChanged || objectRememberedValue3 == Composer.Companion.getEmpty()) {
                        objectRememberedValue3 = new FunctionReferenceAdapter(1, settingsViewModel3, SettingsViewModel.class, "setSyncChargingOnly", "setSyncChargingOnly(Z)V", 0, 3);
                        composer.updateRememberedValue(objectRememberedValue3);
                    }
                    composer.endReplaceGroup();
                    // A row's value and setter must match; swapping the flag or setter between
                    // blocks would show one setting and change another.
                    Preconditions.switchRow(chargingOnlyLabel, syncChargingOnly, (Function1) objectRememberedValue3, composer, 0);
                    String appOpenLabel = StringResources_androidKt.stringResource(R.string.settings_sync_on_open, composer, 0);
                    boolean syncOnAppOpen = ((SettingsUiState) this.uiState.getValue()).syncOnAppOpen;
                    // Fourth row pairs syncOnAppOpen with setSyncOnAppOpen.
                    composer.startReplaceGroup(741792553);
                    boolean appOpenChanged = composer.changedInstance(this.viewModel);
                    SettingsViewModel settingsViewModel4 = this.viewModel;
                    Object objectRememberedValue4 = composer.rememberedValue();
                    if (appOpenChanged || objectRememberedValue4 == Composer.Companion.getEmpty()) {
                        objectRememberedValue4 = new FunctionReferenceAdapter(1, settingsViewModel4, SettingsViewModel.class, "setSyncOnAppOpen", "setSyncOnAppOpen(Z)V", 0, 4);
                        composer.updateRememberedValue(objectRememberedValue4);
                    }
                    composer.endReplaceGroup();
                    Preconditions.switchRow(appOpenLabel, syncOnAppOpen, (Function1) objectRememberedValue4, composer, 0);
                    String rebootLabel = StringResources_androidKt.stringResource(R.string.settings_sync_on_reboot, composer, 0);
                    boolean syncOnReboot = ((SettingsUiState) this.uiState.getValue()).syncOnReboot;
                    // Fifth and last sync row pairs syncOnReboot with setSyncOnReboot.
                    composer.startReplaceGroup(741796456);
                    boolean rebootChanged = composer.changedInstance(this.viewModel);
                    SettingsViewModel settingsViewModel5 = this.viewModel;
                    Object objectRememberedValue5 = composer.rememberedValue();
                    if (rebootChanged || objectRememberedValue5 == Composer.Companion.getEmpty()) {
                        objectRememberedValue5 = new FunctionReferenceAdapter(1, settingsViewModel5, SettingsViewModel.class, "setSyncOnReboot", "setSyncOnReboot(Z)V", 0, 5);
                        composer.updateRememberedValue(objectRememberedValue5);
                    }
                    composer.endReplaceGroup();
                    Preconditions.switchRow(rebootLabel, syncOnReboot, (Function1) objectRememberedValue5, composer, 0);
                    // Closes the trace opened before the first row, under the same check, so it
                    // runs only when a trace was started.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                // The return value is Unit whether the section was skipped or drawn.
                return Unit.INSTANCE;
            // Notification section: three rows for follow-up reminders, daily summary and update
            // alerts, built with the same remember-and-switch pattern.
            case 1:
                Composer composer2 = (Composer) object;
                int changedFlags2 = ((Number) object2).intValue();
                // Same skip rule as the sync section, applied to this case's own changed flags.
                if ((changedFlags2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        // The trace key differs per section, so traces tell the three sections
                        // apart.
                        ComposerKt.traceEventStart(1478467736, changedFlags2, -1, "com.seldeTia.app.ui.screen.settings.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:94)");
                    }
                    String followUpsLabel = StringResources_androidKt.stringResource(R.string.settings_notif_follow_ups, composer2, 0);
                    boolean followUpReminders = ((SettingsUiState) this.uiState.getValue()).followUpReminders;
                    composer2.startReplaceGroup(741806797);
                    boolean followUpsChanged = composer2.changedInstance(this.viewModel);
                    SettingsViewModel settingsViewModel6 = this.viewModel;
                    Object objectRememberedValue6 = composer2.rememberedValue();
                    if (followUpsChanged || objectRememberedValue6 == Composer.Companion.getEmpty()) {
                        // Bound to setFollowUpReminders; like every setter reference here, it is
                        // rebuilt only when the view model instance changes or the slot is empty.
                        objectRememberedValue6 = new FunctionReferenceAdapter(1, settingsViewModel6, SettingsViewModel.class, "setFollowUpReminders", "setFollowUpReminders(Z)V", 0, 6);
                        composer2.updateRememberedValue(objectRememberedValue6);
                    }
                    composer2.endReplaceGroup();
                    Preconditions.switchRow(followUpsLabel, followUpReminders, (Function1) objectRememberedValue6, composer2, 0);
                    String dailySummaryLabel = StringResources_androidKt.stringResource(R.string.settings_notif_daily_summary, composer2, 0);
                    boolean dailySummary = ((SettingsUiState) this.uiState.getValue()).dailySummary;
                    // Daily summary row, with its own group key.
                    composer2.startReplaceGroup(741810984);
                    boolean dailySummaryChanged = composer2.changedInstance(this.viewModel);
                    SettingsViewModel settingsViewModel7 = this.viewModel;
                    Object objectRememberedValue7 = composer2.rememberedValue();
                    if (dailySummaryChanged || objectRememberedValue7 == Composer.Companion.getEmpty()) {
                        objectRememberedValue7 = new FunctionReferenceAdapter(1, settingsViewModel7, SettingsViewModel.class, "setDailySummary", "setDailySummary(Z)V", 0, 7);
                        composer2.updateRememberedValue(objectRememberedValue7);
                    }
                    composer2.endReplaceGroup();
                    Preconditions.switchRow(dailySummaryLabel, dailySummary, (Function1) objectRememberedValue7, composer2, 0);
                    String updateAlertsLabel = StringResources_androidKt.stringResource(R.string.settings_notif_update_alerts, composer2, 0);
                    boolean updateAlerts = ((SettingsUiState) this.uiState.getValue()).updateAlerts;
                    // Update alerts row, the last of this section.
                    composer2.startReplaceGroup(741815016);
                    boolean updateAlertsChanged = composer2.changedInstance(this.viewModel);
                    SettingsViewModel settingsViewModel8 = this.viewModel;
                    Object objectRememberedValue8 = composer2.rememberedValue();
                    if (updateAlertsChanged || objectRememberedValue8 == Composer.Companion.getEmpty()) {
                        objectRememberedValue8 = new FunctionReferenceAdapter(1, settingsViewModel8, SettingsViewModel.class, "setUpdateAlerts", "setUpdateAlerts(Z)V", 0, 8);
                        composer2.updateRememberedValue(objectRememberedValue8);
                    }
                    composer2.endReplaceGroup();
                    Preconditions.switchRow(updateAlertsLabel, updateAlerts, (Function1) objectRememberedValue8, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Display section for every sectionId other than 0 and 1, with rows for pinned-at-top
            // and grouped-by-number.
            default:
                Composer composer3 = (Composer) object;
                int changedFlags3 = ((Number) object2).intValue();
                // Skip rule again; a skipped section makes no resource lookups or state reads.
                if ((changedFlags3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        // A third trace key marks the display section.
                        ComposerKt.traceEventStart(510506807, changedFlags3, -1, "com.seldeTia.app.ui.screen.settings.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:103)");
                    }
                    String pinnedLabel = StringResources_androidKt.stringResource(R.string.settings_display_pinned, composer3, 0);
                    boolean pinnedAtTop = ((SettingsUiState) this.uiState.getValue()).pinnedAtTop;
                    composer3.startReplaceGroup(741824519);
                    boolean pinnedChanged = composer3.changedInstance(this.viewModel);
                    SettingsViewModel settingsViewModel9 = this.viewModel;
                    Object objectRememberedValue9 = composer3.rememberedValue();
                    if (pinnedChanged || objectRememberedValue9 == Composer.Companion.getEmpty()) {
                        // Bound to setPinnedAtTop on the current view model.
                        objectRememberedValue9 = new FunctionReferenceAdapter(1, settingsViewModel9, SettingsViewModel.class, "setPinnedAtTop", "setPinnedAtTop(Z)V", 0, 9);
                        composer3.updateRememberedValue(objectRememberedValue9);
                    }
                    composer3.endReplaceGroup();
                    Preconditions.switchRow(pinnedLabel, pinnedAtTop, (Function1) objectRememberedValue9, composer3, 0);
                    String groupedLabel = StringResources_androidKt.stringResource(R.string.settings_display_grouped, composer3, 0);
                    boolean groupedByNumber = ((SettingsUiState) this.uiState.getValue()).groupedByNumber;
                    // Grouped-by-number row under its own group key, paired with
                    // setGroupedByNumber.
                    composer3.startReplaceGroup(741828491);
                    boolean groupedChanged = composer3.changedInstance(this.viewModel);
                    SettingsViewModel settingsViewModel10 = this.viewModel;
                    Object objectRememberedValue10 = composer3.rememberedValue();
                    if (groupedChanged || objectRememberedValue10 == Composer.Companion.getEmpty()) {
                        objectRememberedValue10 = new FunctionReferenceAdapter(1, settingsViewModel10, SettingsViewModel.class, "setGroupedByNumber", "setGroupedByNumber(Z)V", 0, 10);
                        composer3.updateRememberedValue(objectRememberedValue10);
                    }
                    composer3.endReplaceGroup();
                    Preconditions.switchRow(groupedLabel, groupedByNumber, (Function1) objectRememberedValue10, composer3, 0);
                    // Ends the trace for the display section under the same condition as its
                    // start.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
