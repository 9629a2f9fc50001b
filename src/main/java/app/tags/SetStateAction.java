/*
 * Callback that puts either a TagRow or the Tag inside it into a MutableState, chosen by kind. The
 * constructor takes the row, then the state, then the kind.
 */
package app.tags;

import app.calllog.Tag;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class SetStateAction implements Function0 {
    public final int kind;
    public final TagRow source;
    public final MutableState state;

    public SetStateAction(TagRow tagRow, MutableState mutableState, int i) {
        this.kind = i;
        this.source = tagRow;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 unwraps the Tag; every other value, e.g. 1 or -1, stores the whole row.
        switch (this.kind) {
            case 0:
                Tag tag = this.source.getTag();
                this.state.setValue(tag);
                return Unit.INSTANCE;
            default:
                this.state.setValue(this.source);
                return Unit.INSTANCE;
        }
    }
}
