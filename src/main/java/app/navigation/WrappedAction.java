/*
 * Zero-argument wrapper that forwards to a stored action and always returns Unit, discarding the
 * action's own result. NavHostContent remembers one per destination and hands it to BackHandler.
 * The kind changes only the null handling: kinds 0 through 17 call the action directly, while any
 * other kind skips the call when the action is null.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WrappedAction implements Function0 {

    public final int kind;

    /**
     * Kinds 0–17 need this to be non-null, since calling invoke on a null action there throws
     * NullPointerException.
     */
    public final Function0 action;

    public WrappedAction(int i6, Function0 action) {
        this.kind = i6;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return unit;
            case 1:
                this.action.invoke();
                return unit;
            case 2:
                this.action.invoke();
                return unit;
            case 3:
                this.action.invoke();
                return unit;
            case 4:
                this.action.invoke();
                return unit;
            case 5:
                this.action.invoke();
                return unit;
            case 6:
                this.action.invoke();
                return unit;
            case 7:
                this.action.invoke();
                return unit;
            case 8:
                this.action.invoke();
                return unit;
            case 9:
                this.action.invoke();
                return unit;
            case 10:
                this.action.invoke();
                return unit;
            case 11:
                this.action.invoke();
                return unit;
            case 12:
                this.action.invoke();
                return unit;
            case 13:
                this.action.invoke();
                return unit;
            case 14:
                this.action.invoke();
                return unit;
            case 15:
                this.action.invoke();
                return unit;
            case 16:
                this.action.invoke();
                return unit;
            case 17:
                this.action.invoke();
                return unit;
            // Only kinds outside 0–17 reach this null check. For example, kind 18 with a null
            // action returns Unit without calling anything.
            default:
                Function0 action = this.action;
                if (action == null) {
                    return unit;
                }
                action.invoke();
                return unit;
        }
    }
}
