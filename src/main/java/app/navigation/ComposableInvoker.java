/*
 * Calls one of 27 composables from a single Function2 object that receives a Composer and a
 * changed value. An instance holds a kind selector, two captured arguments and the caller's
 * changed flags. invoke switches on kind, casts the two arguments to that composable's parameter
 * types, and passes them on together with the Composer. Every branch applies the same flag rule
 * and returns Unit. Because the arguments are stored untyped, whoever builds an instance must pair
 * each kind with arguments of the matching types.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.actions.DetailStats;
import app.autotag.AutoTagRuleEditViewModel;
import app.backup.BackupViewModel;
import app.calls.CallsViewModel;
import app.calltag.CallTagStats;
import app.calltag.ConditionItem;
import app.calllog.CompareOpItem;
import app.calllog.ContactMeta;
import app.calllog.LeadScore;
import app.call.score.BulkSaveState;
import app.collections.holder.InquiryCard;
import app.compare.ComparisonUtils;
import app.content.PermissionManager;
import app.csvimport.CsvImportViewModel;
import digest.DigestViewModel;
import app.export.AppUtilsKt;
import app.export.ExportViewModel2;
import app.export.RequireViews;
import app.http.response.ComposeHelpers;
import app.kotlin.builtins.AppHelpers;
import j3.OnboardingViewModel;
import app.settings2.LeadScoreSettingsViewModel;
import app.settings2.SettingsFlowViewModel;
import app.startup.BadgeComposable;
import app.strings.StringResources;
import app.tags.TagEditorDialogKt;
import app.tags.state.TagPickerState;
import app.ui.buttons.ActionButton;
import app.ui.components.EmptyStateView;
import app.ui.components.InputField;
import app.ui.components.LabeledSection;
import app.ui.leadscore.LeadScoreScreens;
import app.ui.model.ListItem;
import app.ui.modifier.Modifier2;
import app.ui.permission.PermissionScreens;
import app.ui.rows.ActionRowRenderer;
import app.ui.screens.AuthViewModel;
import app.update.UpdateState;
import app.update.model.UpdateInfo;
import layout.ColumnHelper;
import layout.ContactCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * One class stands in for every branch. The kind chosen at construction fixes which composable
 * every later invoke reaches, and all fields are final, so an instance never changes after it is
 * built.
 */
public final class ComposableInvoker implements Function2 {

    // First argument of the composable call
    public final Object first;
    public final Object second;      // Second argument of the composable call
    public final int changedParam;   // $changed flags captured from the calling composable
    public final int kind;                  // Selects which composable is called

    /**
     * Takes changedParam before kind, although the fields are assigned in a different order.
     * Nothing checks that kind is in range or that the arguments fit its branch.
     */
    public ComposableInvoker(int changedParam,
            int kind,
            Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;

        this.changedParam = changedParam;
    }

    /**
     * composerValue must be the active Composer, because every branch casts it. The result is
     * always Unit.
     */
    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // Kinds 0 to 25 each have their own case. Kind 26 and any other value, negatives included,
        // fall to the default branch, so a bad selector renders the update body unless a cast
        // throws ClassCastException first.
        switch (kind) {
            case 0: {
                // Each branch ORs 1 into the captured flags before calling updateChangedFlags. For
                // example, changedParam 6 becomes 7 and changedParam 0 becomes 1, so the lowest
                // bit is always set on the value handed on.
                LabeledSection.Content(
                        (CallsViewModel) first,
                        (Modifier2) second,
                        (Composer) composerValue,
                        RecomposeScopeImplKt.updateChangedFlags(changedParam | 1)
                );
                return Unit.INSTANCE;
            }
            case 1: {
                // Kinds 1, 3, 5, 9, 10, 11, 17, 20 and 22 share one shape: a Function0 as the
                // first argument and a view model as the second.
                StringResources.Strings(
                        (Function0) first,
                        (AuthViewModel) second,
                        (Composer) composerValue,
                        RecomposeScopeImplKt.updateChangedFlags(changedParam | 1)
                );
                return Unit.INSTANCE;
            }
            case 2: {
                BadgeComposable.Badge(
                        (BadgeInfo) first,
                        (AuthViewModel) second,
                        (Composer) composerValue,
                        RecomposeScopeImplKt.updateChangedFlags(changedParam | 1)
                );
                return Unit.INSTANCE;
            }
            case 3: {
                ComparisonUtils.RuleEditor(
                        (Function0) first,
                        (AutoTagRuleEditViewModel) second,
                        (Composer) composerValue,
                        RecomposeScopeImplKt.updateChangedFlags(changedParam | 1)
                );
                return Unit.INSTANCE;
            }
            case 4: {
                // Here the item comes first and a Function1 callback second, unlike the
                // Function0-first branches.
                ActionButton.Item(
                        (CompareOpItem) first,
                        (Function1) second,
                        (Composer) composerValue,
                        RecomposeScopeImplKt.updateChangedFlags(changedParam | 1)
                );
                return Unit.INSTANCE;
            }
            case 5: {
                LabeledSection.BackupScreen(
                        (Function0) first,
                        (BackupViewModel) second,
                        (Composer) composerValue,
                        RecomposeScopeImplKt.updateChangedFlags(changedParam | 1)
                );
                return Unit.INSTANCE;
            }
            case 6: {
                // Both arguments are callbacks, a Function0 then a Function1, so swapping them at
                // construction fails the cast.
                ActionButton.Button(
                        (Function0) first,
                        (Function1) second,
                        (Composer) composerValue,
                        RecomposeScopeImplKt.updateChangedFlags(changedParam | 1)
                );
                return Unit.INSTANCE;
            }
            case 7: {
                DetailStats finattr = (DetailStats) first;
                Modifier2 m = (Modifier2) second;
                int partI = changedParam;

                ComparisonUtils.Filter(finattr, m, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(partI | 1));
                return Unit.INSTANCE;
            }
            // Kinds 8 to 25 repeat the same pattern on one line each: cast both arguments, pass
            // the Composer, forward changedParam | 1 through updateChangedFlags, and return Unit.
            case 8:  EmptyStateView.Show((LeadScore) first, (Function0) second, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(changedParam | 1)); return Unit.INSTANCE;
            case 9:  InputField.Input((Function0) first, (CsvImportViewModel) second, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(changedParam | 1)); return Unit.INSTANCE;
            case 10: ActionRowRenderer.Render((Function0) first, (DigestViewModel) second, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(changedParam | 1)); return Unit.INSTANCE;
            case 11: AppUtilsKt.ExportScreen((Function0) first, (ExportViewModel2) second, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(changedParam | 1)); return Unit.INSTANCE;
            // Kinds 12, 18 and 19 pair a data object with a Modifier2 in the second slot, as kinds
            // 0 and 7 do.
            case 12: ColumnHelper.CallTagStatsRow((CallTagStats) first, (Modifier2) second, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(changedParam | 1)); return Unit.INSTANCE;
            case 13: ColumnHelper.ConditionRow((ConditionItem) first, (Function0) second, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(changedParam | 1)); return Unit.INSTANCE;
            case 14: AppHelpers.BulkSaveProgressDialog((BulkSaveState) first, (Function0) second, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(changedParam | 1)); return Unit.INSTANCE;
            // The second argument is cast only to a raw List, so its element types are not checked
            // at this point.
            case 15: ColumnHelper.Header((String) first, (List) second, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(changedParam | 1)); return Unit.INSTANCE;
            case 16: ContactCardKt.ContactCard((ContactMeta) first, (Function0) second, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(changedParam | 1)); return Unit.INSTANCE;
            case 17: ColumnHelper.OnboardingPage((Function0) first, (OnboardingViewModel) second, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(changedParam | 1)); return Unit.INSTANCE;
            case 18: ColumnHelper.ListItemCard((ListItem) first, (Modifier2) second, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(changedParam | 1)); return Unit.INSTANCE;
            case 19: PermissionScreens.PermissionScreen((PermissionManager) first, (Modifier2) second, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(changedParam | 1)); return Unit.INSTANCE;
            case 20: LeadScoreScreens.LeadScoreSettingsScreen((Function0) first, (LeadScoreSettingsViewModel) second, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(changedParam | 1)); return Unit.INSTANCE;
            // A String comes first here, as in kinds 15 and 23. A null passes the cast, since
            // casting null never throws.
            case 21: RequireViews.Require((String) first, (Function0) second, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(changedParam | 1)); return Unit.INSTANCE;
            case 22: ComposeHelpers.UpdateSettingsScreen((Function0) first, (SettingsFlowViewModel) second, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(changedParam | 1)); return Unit.INSTANCE;
            case 23: TagEditorDialogKt.EmojiGrid((String) first, (Function1) second, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(changedParam | 1)); return Unit.INSTANCE;
            case 24: InquiryCard.Card((Function0) first, (TagPickerState) second, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(changedParam | 1)); return Unit.INSTANCE;
            case 25: AppUtilsKt.UpdateAvailableScreen((Function0) first, (UpdateState) second, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(changedParam | 1)); return Unit.INSTANCE;
            // Reached for kind 26 and any unmatched kind. Like kind 25 it takes an UpdateState
            // second, but it takes an UpdateInfo first.
            default:  AppUtilsKt.UpdateAvailableBody((UpdateInfo) first, (UpdateState) second, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(changedParam | 1)); return Unit.INSTANCE;
        }
    }
}
