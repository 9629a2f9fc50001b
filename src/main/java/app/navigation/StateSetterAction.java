/*
 * Packs many no-argument callbacks into one Function0 class. Each callback writes one fixed value,
 * chosen by kind, into a MutableState.
 */
package app.navigation;

import androidx.compose.runtime.MutableState;

import app.backup.BackupMode;

import com.seldeTia.app.domain.model.FilterState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Both fields are final, so an instance always writes the same value into the same state. The
 * state must accept the type that its kind writes.
 */
public final class StateSetterAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public StateSetterAction(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Most kinds set TRUE or FALSE. Kinds 10, 12, 18 and 20 clear the state to null, kind 11
        // stores BackupMode.SetOnly, and kind 2 flips the current value.
        switch (kind) {
            case 0: this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 1: this.state.setValue(Boolean.TRUE); return Unit.INSTANCE;
            // Reads and then writes the same state, so TRUE becomes FALSE and FALSE becomes TRUE.
            // A null value fails when unboxed, so the state must already hold a Boolean.
            case 2: MutableState state = this.state; state.setValue(!((Boolean) state.getValue()).booleanValue()); return Unit.INSTANCE;
            case 3: this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 4: this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 5: this.state.setValue(Boolean.TRUE); return Unit.INSTANCE;
            case 6: this.state.setValue(Boolean.TRUE); return Unit.INSTANCE;
            case 7: this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 8: this.state.setValue(Boolean.TRUE); return Unit.INSTANCE;
            case 9: this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 10: this.state.setValue(null); return Unit.INSTANCE;
            case 11: this.state.setValue(BackupMode.SetOnly); return Unit.INSTANCE;
            case 12: this.state.setValue(null); return Unit.INSTANCE;
            case 13: this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 14: this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 15: this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 16: this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 17: this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 18: this.state.setValue(null); return Unit.INSTANCE;
            case 19: this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 20: this.state.setValue(null); return Unit.INSTANCE;
            case 21: this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 22: this.state.setValue(Boolean.TRUE); return Unit.INSTANCE;
            case 23: this.state.setValue(Boolean.TRUE); return Unit.INSTANCE;
            case 24: this.state.setValue(Boolean.TRUE); return Unit.INSTANCE;
            case 25: this.state.setValue(Boolean.TRUE); return Unit.INSTANCE;
            case 26: this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 27: this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 28: this.state.setValue(Boolean.TRUE); return Unit.INSTANCE;
            // Kind 29 and every unmatched kind, negatives included, store a newly constructed
            // FilterState, replacing the state with a fresh object on each call.
            default: this.state.setValue(new FilterState()); return Unit.INSTANCE;
        }
    }
}
