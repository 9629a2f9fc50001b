/*
 * Turns one Function1 callback into a weight or bonus edit on a LeadScoreSettingsViewModel, with
 * kind choosing which edit is made.
 */
package app.settings2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsChangeDispatcher implements Function1 {
    public final int kind;
    public final LeadScoreSettingsViewModel target;

    public SettingsChangeDispatcher(LeadScoreSettingsViewModel viewModel, int kind) {
        this.kind = kind;
        this.target = viewModel;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // Kinds 0 to 2 unbox a Float into a WeightEdit whose second argument is 2, 1 and 0
        // respectively. Kinds 3 and 4 unbox an Integer into a BonusEdit with 0 and 2, and every
        // other kind takes the default BonusEdit with 1. A value of the wrong boxed type throws
        // ClassCastException. Example: kind 1 with 0.5f calls updateWeights(new WeightEdit(0.5f,
        // 1)).
        switch(this.kind) {
            case 0: {
                float f = ((Float) value).floatValue();
                this.target.updateWeights(new WeightEdit(f, 2));
                return Unit.INSTANCE;
            }
            case 1: {
                float f = ((Float) value).floatValue();
                this.target.updateWeights(new WeightEdit(f, 1));
                return Unit.INSTANCE;
            }
            case 2: {
                float f = ((Float) value).floatValue();
                this.target.updateWeights(new WeightEdit(f, 0));
                return Unit.INSTANCE;
            }
            case 3: {
                this.target.updateWeights(new BonusEdit(((Integer) value).intValue(), 0));
                return Unit.INSTANCE;
            }
            case 4: {
                this.target.updateWeights(new BonusEdit(((Integer) value).intValue(), 2));
                return Unit.INSTANCE;
            }
            default: {
                this.target.updateWeights(new BonusEdit(((Integer) value).intValue(), 1));
                return Unit.INSTANCE;
            }
        }
    }
}
