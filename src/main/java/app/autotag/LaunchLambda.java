package app.autotag;

import androidx.lifecycle.Z_2;

import app.calllog.AutoTagRule;

import core.Unit;
import functions.ActionCallback;
import scopes.BuildersKt;

/**
 * Click handler for one rule row; variant 0 and 1 pass -1 and 1 to QueryCallable, and any other
 * value soft-deletes the rule.
 */
public final class LaunchLambda implements ActionCallback {
    public final int variant;
    public final AutoTagRulesViewModel viewModel;
    public final RuleRow row;

    public LaunchLambda(AutoTagRulesViewModel autoTagRulesViewModel, RuleRow ruleRow, int variant) {
        this.variant = variant;
        this.viewModel = autoTagRulesViewModel;
        this.row = ruleRow;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        switch (this.variant) {
            case 0:
                AutoTagRule autoTagRule = this.row.rule;
                AutoTagRulesViewModel autoTagRulesViewModel = this.viewModel;
                // Launched in the view model's scope, so the work is cancelled with the view model
                // rather than tied to the composable.
                BuildersKt.launch(Z_2.j(autoTagRulesViewModel), null, null, new QueryCallable(autoTagRule, -1, autoTagRulesViewModel, null), 3);
                unit = Unit.INSTANCE;
                break;
            case 1:
                AutoTagRule autoTagRule2 = this.row.rule;
                AutoTagRulesViewModel autoTagRulesViewModel2 = this.viewModel;
                BuildersKt.launch(Z_2.j(autoTagRulesViewModel2), null, null, new QueryCallable(autoTagRule2, 1, autoTagRulesViewModel2, null), 3);
                unit = Unit.INSTANCE;
                break;
            default:
                AutoTagRule autoTagRule3 = this.row.rule;
                AutoTagRulesViewModel autoTagRulesViewModel3 = this.viewModel;
                BuildersKt.launch(Z_2.j(autoTagRulesViewModel3), null, null, new SoftDeleteCallable(autoTagRulesViewModel3, autoTagRule3, null), 3);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
