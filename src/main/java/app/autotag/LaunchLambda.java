/*
 * Zero-argument callback that launches one coroutine in the view model's viewModelScope each time
 * it is invoked, acting on the rule of a RuleRow. Variants 0 and 1 start InsertRuleLambda with -1
 * and 1 respectively, and any other variant starts RuleUpdateLambda. Nothing is awaited, so invoke
 * returns Unit at once, and repeated calls start separate coroutines.
 */
package app.autotag;

import androidx.lifecycle.ViewModelKt;

import app.calllog.AutoTagRule;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchLambda implements Function0<Object> {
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
                // The rule is fetched from the row when the callback fires, not when the callback
                // is built.
                AutoTagRule autoTagRule = this.row.getRule();
                AutoTagRulesViewModel autoTagRulesViewModel = this.viewModel;
                BuildersKt.launch(ViewModelKt.getViewModelScope(autoTagRulesViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new InsertRuleLambda(autoTagRule, -1, autoTagRulesViewModel));
                unit = Unit.INSTANCE;
                break;
            case 1:
                AutoTagRule autoTagRule2 = this.row.getRule();
                AutoTagRulesViewModel autoTagRulesViewModel2 = this.viewModel;
                BuildersKt.launch(ViewModelKt.getViewModelScope(autoTagRulesViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new InsertRuleLambda(autoTagRule2, 1, autoTagRulesViewModel2));
                unit = Unit.INSTANCE;
                break;
            // Any variant other than 0 or 1 lands here, and it passes the view model before the
            // rule, the reverse of the order InsertRuleLambda takes.
            default:
                AutoTagRule autoTagRule3 = this.row.getRule();
                AutoTagRulesViewModel autoTagRulesViewModel3 = this.viewModel;
                BuildersKt.launch(ViewModelKt.getViewModelScope(autoTagRulesViewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new RuleUpdateLambda(autoTagRulesViewModel3, autoTagRule3));
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
