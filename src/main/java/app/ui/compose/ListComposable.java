/*
 * Records the arguments of one of five list and column composables so that the chosen call can be
 * repeated with a fresh Composer. Each constructor fixes mode, and invoke switches on it, casting
 * the three Object fields back to what the target takes. The fields are reused across modes:
 * $settingsActions may hold a Function0 or a List; $modifier a Modifier, List or Function1; and
 * $onDateRangeSelected a lambda, Function1, Function2 or CallsViewModel. In modes 1, 2 and 4, the
 * int named $$changed is a plain argument and $$default carries the changed mask.
 */
package app.ui.compose;

import actions.ActionRowRenderer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import app.export.AppUtilsKt;
import kotlin.Unit;
import components.ComparisonUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import layout.ColumnHelper;
import androidx.compose.ui.Modifier;
import viewmodel.CallsViewModel;

import java.util.List;

public final class ListComposable implements Function2 {
    // Selects which composable this restart lambda calls again.
    public final int mode;
    public final Object $modifier;
    public final Object $onDateRangeSelected;
    public final Object $settingsActions;
    public final int $$changed;
    public final int $$default;

    /**
     * This is mode 2 for SelectionColumn. items goes into $modifier, changed is passed as
     * SelectionColumn's int argument, and defaults becomes the changed mask.
     */
    public ListComposable(int changed, int defaults, Function0 settingsActions,
                           Function1 onSelected, List items) {
        this.mode = 2;
        this.$modifier = items;
        this.$$changed = changed;
        this.$settingsActions = settingsActions;
        this.$onDateRangeSelected = onSelected;
        this.$$default = defaults;
    }

    /**
     * This is mode 4, reached through the default branch. onChange is kept in $modifier and
     * content in $onDateRangeSelected, and changed becomes the first argument of IndexedContent.
     */
    public ListComposable(int changed, Function0 settingsActions, Function1 onChange,
                           Function2 content, int defaults) {
        this.mode = 4;
        this.$$changed = changed;
        this.$settingsActions = settingsActions;
        this.$modifier = onChange;
        this.$onDateRangeSelected = content;
        this.$$default = defaults;
    }

    /**
     * This is mode 3 for CallsColumn. Like mode 0, it treats $$changed as the changed mask and
     * $$default as the default mask.
     */
    public ListComposable(CallsViewModel viewModel, Modifier modifier, Function0 settingsActions,
                           int changed, int defaults) {
        this.mode = 3;
        this.$onDateRangeSelected = viewModel;
        this.$modifier = modifier;
        this.$settingsActions = settingsActions;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    /**
     * This is mode 0 for ActionRowRenderer.Render. The fields match their names, except that
     * $onDateRangeSelected holds the composable lambda.
     */
    public ListComposable(Function0 settingsActions,
                           Modifier modifier,
                           ComposableLambda composableLambda, int changed, int defaults) {
        this.mode = 0;
        this.$settingsActions = settingsActions;
        this.$modifier = modifier;
        this.$onDateRangeSelected = composableLambda;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    /**
     * This is mode 1 for OptionList. items is kept in $settingsActions, and the int changed is
     * passed as OptionList's second argument.
     */
    public ListComposable(List items, int changed, Function1 onSelected,
                           Modifier modifier, int defaults) {
        this.mode = 1;
        this.$settingsActions = items;
        this.$$changed = changed;
        this.$onDateRangeSelected = onSelected;
        this.$modifier = modifier;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (mode) {
            case 0:
                ActionRowRenderer.Render(
                    (Function0) this.$settingsActions, (Modifier) this.$modifier,
                    (ComposableLambda) this.$onDateRangeSelected,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1),
                    this.$$default);
                return Unit.INSTANCE;
            case 1:
                // Here the lowest bit is added to $$default rather than $$changed, because
                // $$default holds the changed mask in this mode; no default mask is passed.
                ComparisonUtils.OptionList(
                    (List) this.$settingsActions, this.$$changed,
                    (Function1) this.$onDateRangeSelected, (Modifier) this.$modifier,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1));
                return Unit.INSTANCE;
            case 2:
                ColumnHelper.SelectionColumn(
                    (List) this.$modifier, this.$$changed,
                    (Function0) this.$settingsActions, (Function1) this.$onDateRangeSelected,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1));
                return Unit.INSTANCE;
            case 3:
                ColumnHelper.CallsColumn(
                    (CallsViewModel) this.$onDateRangeSelected, (Modifier) this.$modifier,
                    (Function0) this.$settingsActions,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1),
                    this.$$default);
                return Unit.INSTANCE;
            // Any mode other than 0 to 3 comes here. Of the constructors, only the Function2 one
            // sets such a mode.
            default:
                AppUtilsKt.IndexedContent(
                    this.$$changed, (Function0) this.$settingsActions,
                    (Function1) this.$modifier, (Function2) this.$onDateRangeSelected,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1));
                return Unit.INSTANCE;
        }
    }
}
