/*
 * Keeps a list of live events from a stream of ChangeEvent values, and after every event mirrors
 * whether that list is non-empty into a Compose MutableState. The kind given to the constructor
 * chooses which event classes add entries and which remove them.
 */
package interaction;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ItemsPresenceCollector implements FlowCollector {
    public final ArrayList items;
    public final MutableState hasItemsState;
    /**
     * 0 pairs ChangeRemoved (add) with ChangeTypeB (remove); any other value pairs ChangeUpdated
     * (add) with ChangeTypeC and ChangeTypeD (remove).
     */
    public final int kind;

    public ItemsPresenceCollector(ArrayList arrayList, MutableState mutableState, int i) {
        this.kind = i;
        this.items = arrayList;
        this.hasItemsState = mutableState;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                ChangeEvent changeEvent = (ChangeEvent) obj;
                boolean z = changeEvent instanceof ChangeRemoved;
                ArrayList arrayList = this.items;
                if (z) {
                    arrayList.add(changeEvent);
                } else if (changeEvent instanceof ChangeTypeB) {
                    // Removal matches by equals and drops only the first match. An entry added
                    // twice needs two ending events, and an ending event with no match leaves the
                    // list unchanged.
                    arrayList.remove(((ChangeTypeB) changeEvent).interaction);
                }
                // Written on every event, including ones of other classes, so the state always
                // equals the list's non-emptiness.
                this.hasItemsState.setValue(Boolean.valueOf(!arrayList.isEmpty()));
                return Unit.INSTANCE;
            default:
                ChangeEvent changeEvent2 = (ChangeEvent) obj;
                boolean z2 = changeEvent2 instanceof ChangeUpdated;
                ArrayList arrayList2 = this.items;
                if (z2) {
                    arrayList2.add(changeEvent2);
                } else if (changeEvent2 instanceof ChangeTypeC) {
                    arrayList2.remove(((ChangeTypeC) changeEvent2).interaction);
                } else if (changeEvent2 instanceof ChangeTypeD) {
                    arrayList2.remove(((ChangeTypeD) changeEvent2).interaction);
                }
                this.hasItemsState.setValue(Boolean.valueOf(!arrayList2.isEmpty()));
                return Unit.INSTANCE;
        }
    }
}
