/*
 * Callback that adds a tag's id to the set held in a MutableState, or removes it, depending on the
 * add flag. The result is written back as a set built by SetsKt.plus or minus.
 */
package app.tags;

import app.calllog.Tag;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ToggleSetAction implements Function0 {
    public final boolean add;
    public final Tag item;
    public final MutableState selected;

    public ToggleSetAction(boolean z, Tag tag, MutableState mutableState) {
        this.add = z;
        this.item = tag;
        this.selected = mutableState;
    }

    @Override
    public final Object invoke() {
        Set plus;
        Tag tag = this.item;
        long j = tag.getId();
        MutableState mutableState = this.selected;
        // For example, with {3, 7} and tag id 7, add gives {3, 7} again and remove gives {3}. Ids
        // are boxed as Long, so the set must hold Long values for minus to match.
        if (this.add) {
            plus = SetsKt.plus((Set) mutableState.getValue(), Long.valueOf(j));
        } else {
            plus = SetsKt.minus((Set) mutableState.getValue(), Long.valueOf(j));
        }
        mutableState.setValue(plus);
        return Unit.INSTANCE;
    }
}
