/*
 * Zero-argument callback that writes a fixed value into one Compose MutableState. An integer code
 * set at construction chooses the value, and invoke always returns Unit.
 */
package app.tags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class ResetStateAction implements Function0 {
    public final int action;
    public final MutableState state;

    public ResetStateAction(int i, MutableState state) {
        this.action = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Codes 0 and 4 write false, and 1 to 3 write null. Any other code, e.g. 5 or -1, falls to
        // default and writes true, so the state must accept Boolean and null.
        switch (this.action) {
            case 0:
                this.state.setValue(Boolean.FALSE);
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
