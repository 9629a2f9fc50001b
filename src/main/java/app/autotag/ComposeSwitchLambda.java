/*
 * Re-invokes one of twenty-two composable screens, dialogs or pickers with a supplied composer.
 * The variant chooses the branch, and invoke casts the three untyped slots first, second and third
 * to the types that branch expects. Several constructors exist only to accept differently typed
 * argument lists. Three of them hard-wire the variant (12, 13 and 15), and the others take it from
 * the caller, so only the caller's choice ties a variant to what was stored. Every branch forwards
 * changed with bit 0 set through updateChangedFlags, which forces the call to recompose, and then
 * returns Unit.
 */
package app.autotag;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.actions.CallDetailViewModel;
import app.calllog.ContactMetaCompanion;
import app.calllog.MessageTemplate;
import app.calllog.Note;
import app.calllog.RuleAction;
import app.calllog.RuleCondition;
import app.calllog.Tag;
import app.export.AppUtilsKt;
import app.export.ChannelFactory;
import app.export.DateRangeType;
import app.export.ExportScope;
import app.export.ExportViewModel;
import app.export.Preconditions;
import app.export2.ExportColumns;
import app.http.response.ComposeHelpers;
import app.kotlin.builtins.AppHelpers;
import app.settings2.FormStateViewModel;
import app.settings2.SettingsViewModel;
import app.settings2.SyncSettingsViewModel;
import app.startup.BadgeComposable;
import app.tags.TagEditorDialogKt;
import app.tags.TagViewModel;
import app.ui.pipeline.PipelineViewModel;
import app.ui.stats.StatsViewModel;
import app.util.AppUtils;
import calldetail.CallDetailScreenKt;
import calls.CallsViewModel;
import core.Unit;
import details.DetailsViewModel;
import functions.ActionCallback;
import functions.ComposeFunction1;
import functions.Function2;
import host.BackupViewModelHost;
import java.util.ArrayList;
import java.util.List;
import layout.ColumnHelper;
import ruleactions.RuleActionsKt;
import ruleeditor.RuleEditorKt;
import stats.MetricRow;
import ui.Modifier2;

public final class ComposeSwitchLambda implements Function2 {
    /**
     * Branch selector read once at the top of invoke; values 0 to 20 have their own case and any
     * other value falls through to TagsScreen.
     */
    public final int variant;
    public final Object third;
    public final Object second;
    public final Object first;
    /**
     * Flags from the original call. They are never modified, so each re-invocation starts from the
     * same value.
     */
    public final int changed;

    /**
     * Fixes variant 15. The parameter order third, second, first matches the argument order of
     * StagePickerSheet, not the slot names.
     */
    public ComposeSwitchLambda(ContactMetaCompanion third, ComposeFunction1 second, ActionCallback first, int changed) {
        variant = 15;
        this.third = third;
        this.second = second;
        this.first = first;
        this.changed = changed;
    }

    /**
     * Takes the variant from the caller. Its typing fits the branches that read first as an
     * ActionCallback and second as a ComposeFunction1, such as 0, 4, 14 and 20.
     */
    public ComposeSwitchLambda(Object third, ActionCallback first, ComposeFunction1 second, int changed, int variant) {
        this.variant = variant;
        this.third = third;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Fully untyped form for the branches whose arguments share no common types; a mismatched
     * variant only shows up as a ClassCastException when invoke runs.
     */
    public ComposeSwitchLambda(Object first, Object second, Object third, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Its typing matches branches 1 and 2, which read first as a condition or action, third as a
     * List and second as a ComposeFunction1.
     */
    public ComposeSwitchLambda(Object first, List third, ComposeFunction1 second, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.third = third;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Fixes variant 12: the ArrayList goes in second, the ActionCallback in first and the
     * Modifier2 in third.
     */
    public ComposeSwitchLambda(ArrayList second, ActionCallback first, Modifier2 third, int changed) {
        variant = 12;
        this.second = second;
        this.first = first;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Fixes variant 13, keeping the List in second and the MessageTemplate in third for
     * BulkBlastProgressSheet.
     */
    public ComposeSwitchLambda(List second, MessageTemplate third, ActionCallback first, int changed) {
        variant = 13;
        this.second = second;
        this.third = third;
        this.first = first;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The field is copied and the composer and Integer are cast once so that every branch can
        // share them; the Integer is touched but its value is never used.
        int variant = this.variant;
        Composer composer = (Composer) composerObject;
        Integer integer = (Integer) changedObject;
        switch (variant) {
            // Variant 0: first is the ActionCallback, second a ComposeFunction1 and third the
            // AutoTagRulesViewModel.
            case 0:
                {
                    integer.getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ComposeFunction1 second = (ComposeFunction1) this.second;
                    AutoTagRulesViewModel third = (AutoTagRulesViewModel) this.third;
                    BadgeComposable.AutoTagRulesScreen((ActionCallback) first, second, third, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            // Variants 1 and 2 share one layout: first is the item being edited, third the List of
            // choices and second the change callback.
            case 1:
                {
                    integer.intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    RuleEditorKt.ConditionSection((RuleCondition) first, (List) this.third, (ComposeFunction1) this.second, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    integer.intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    RuleActionsKt.ActionSection((RuleAction) first, (List) this.third, (ComposeFunction1) this.second, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            // Variants 3, 5, 9, 16, 17, 19 and the default share one screen layout: first is an
            // ActionCallback, second a Modifier2 and third the screen's view model.
            case 3:
                {
                    integer.getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    Modifier2 second = (Modifier2) this.second;
                    CallDetailViewModel third = (CallDetailViewModel) this.third;
                    CallDetailScreenKt.CallDetailScreen((ActionCallback) first, second, third, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            // Variant 4 reads the Note from third, not from first, and takes first as the
            // ActionCallback.
            case 4:
                {
                    integer.intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    RuleEditorKt.NoteSection((Note) this.third, (ActionCallback) first, (ComposeFunction1) this.second, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    integer.getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    Modifier2 second = (Modifier2) this.second;
                    ExportViewModel third = (ExportViewModel) this.third;
                    ChannelFactory.ExportScreen((ActionCallback) first, second, third, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            // Variants 6, 7 and 8 take a selected value in first, the ComposeFunction1 in second
            // and a Modifier2 in third. Variant 6 expects ExportColumns, 7 expects DateRangeType
            // and 8 expects ExportScope.
            case 6:
                {
                    integer.getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ComposeFunction1 second = (ComposeFunction1) this.second;
                    Modifier2 third = (Modifier2) this.third;
                    androidx.fragment.app.e_2.h((ExportColumns) first, second, third, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    integer.getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ComposeFunction1 second = (ComposeFunction1) this.second;
                    Modifier2 third = (Modifier2) this.third;
                    androidx.fragment.app.u_2.d((DateRangeType) first, second, third, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    integer.getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ComposeFunction1 second = (ComposeFunction1) this.second;
                    Modifier2 third = (Modifier2) this.third;
                    ColumnHelper.ExportScopePicker((ExportScope) first, second, third, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    integer.getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    Modifier2 second = (Modifier2) this.second;
                    StatsViewModel third = (StatsViewModel) this.third;
                    MetricRow.StatsScreen((ActionCallback) first, second, third, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            // Variant 10 is the only branch that reads a BackupViewModelHost, held in second, with
            // the Modifier2 in third.
            case 10:
                {
                    integer.getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    BackupViewModelHost second = (BackupViewModelHost) this.second;
                    Modifier2 third = (Modifier2) this.third;
                    androidx.fragment.app.e_2.m((ActionCallback) first, second, third, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            // Variant 11 carries two ActionCallbacks, in first and second, plus a Modifier2 in
            // third.
            case 11:
                {
                    integer.getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ActionCallback second = (ActionCallback) this.second;
                    Modifier2 third = (Modifier2) this.third;
                    androidx.fragment.app.u_2.e((ActionCallback) first, second, third, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            // This cast needs an ArrayList in second, as the variant-12 constructor stores; any
            // other List type would not pass.
            case 12:
                {
                    integer.getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    AppUtils.PermissionRationaleScreen((ArrayList) this.second, (ActionCallback) first, (Modifier2) this.third, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            // Variant 13 takes the List from second and the MessageTemplate from third, matching
            // its dedicated constructor.
            case 13:
                {
                    integer.intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ComposeHelpers.BulkBlastProgressSheet((List) this.second, (MessageTemplate) this.third, (ActionCallback) first, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            // Variant 14 has the same layout as variant 0, except that third must be a
            // PipelineViewModel.
            case 14:
                {
                    integer.getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ComposeFunction1 second = (ComposeFunction1) this.second;
                    PipelineViewModel third = (PipelineViewModel) this.third;
                    AppHelpers.PipelineScreen((ActionCallback) first, second, third, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            // Variant 15 reads the ContactMetaCompanion from third, the slot that its dedicated
            // constructor fills.
            case 15:
                {
                    integer.intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    AppHelpers.StagePickerSheet((ContactMetaCompanion) this.third, (ComposeFunction1) this.second, (ActionCallback) first, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    integer.getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    Modifier2 second = (Modifier2) this.second;
                    FormStateViewModel third = (FormStateViewModel) this.third;
                    ComposeHelpers.AutoSaveSettingsScreen((ActionCallback) first, second, third, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    integer.getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    Modifier2 second = (Modifier2) this.second;
                    SyncSettingsViewModel third = (SyncSettingsViewModel) this.third;
                    ColumnHelper.SyncSettingsScreen((ActionCallback) first, second, third, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            // Variant 18 departs from the screen layout: first must be a CallsViewModel, and the
            // SettingsViewModel sits in third.
            case 18:
                {
                    integer.getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    Modifier2 second = (Modifier2) this.second;
                    SettingsViewModel third = (SettingsViewModel) this.third;
                    Preconditions.SettingsScreen((CallsViewModel) first, second, third, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    integer.getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    Modifier2 second = (Modifier2) this.second;
                    DetailsViewModel third = (DetailsViewModel) this.third;
                    AppUtilsKt.DetailsScreen((ActionCallback) first, second, third, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            // Variant 20 reads the Tag from third, with first as the ActionCallback and second as
            // the ComposeFunction1.
            case 20:
                {
                    integer.intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    TagEditorDialogKt.TagEditorDialog((Tag) this.third, (ActionCallback) first, (ComposeFunction1) this.second, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            // Handles every variant above 20 and any negative value, so an unlisted number ends up
            // here and calls TagsScreen with these casts.
            default:
                {
                    integer.getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    Modifier2 second = (Modifier2) this.second;
                    TagViewModel third = (TagViewModel) this.third;
                    Preconditions.TagsScreen((ActionCallback) first, second, third, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
