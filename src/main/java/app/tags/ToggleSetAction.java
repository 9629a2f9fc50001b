package app.tags;

import app.calllog.Tag;
import app.func.ActionCallback;
import app.kotlin.Unit;
import app.kotlin.collections.SetOperations;

import androidx.compose.runtime.MutableState;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Adds or removes the tag's id, not the Tag object, in the selected set.
 */
public final class ToggleSetAction implements ActionCallback {
    public final boolean add;
    public final Tag item;
    public final MutableState selected;

    public ToggleSetAction(boolean z, Tag tag, MutableState mutableState) {
        this.add = z;
        this.item = tag;
        this.selected = mutableState;
    }

    @Override // app.func.ActionCallback
    public final Object invoke() {
        LinkedHashSet plus;
        Tag tag = this.item;
        long j = tag.id;
        MutableState mutableState = this.selected;
        // Adding an id already present, or removing one that is absent, leaves membership
        // unchanged, because a set holds no duplicates.
        if (this.add) {
            plus = SetOperations.plus(Long.valueOf(j), (Set) mutableState.getValue());
        } else {
            plus = SetOperations.minus(Long.valueOf(j), (Set) mutableState.getValue());
        }
        mutableState.setValue(plus);
        return Unit.INSTANCE;
    }
}
