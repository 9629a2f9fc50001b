package app.tags;

import app.export.Preconditions;
import app.func.ActionCallback;
import app.kotlin.Unit;

import androidx.compose.runtime.MutableState;

public final class ResetStateAction implements ActionCallback {
    public final int action;
    public final MutableState state;

    public ResetStateAction(int i, MutableState state) {
        this.action = i;
        this.state = state;
    }

    @Override // app.func.ActionCallback
    public final Object invoke() {
        // One class serves several callbacks, and action picks the value written. Cases 1 to 3 all
        // clear to null. Any value outside 0 to 4, negatives included, sets TRUE.
        switch (this.action) {
            case 0:
                Preconditions.assignState(this.state, false);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
