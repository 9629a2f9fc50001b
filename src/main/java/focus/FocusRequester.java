/*
 * Finds focus targets for a requester. Modifier nodes register themselves in nodes, and
 * searchFocusRequester walks the subtree below each registered node for nodes carrying kind bit
 * 1024. A focused SnapshotNode gets the caller's modification directly; an unfocused one is handed
 * to SnapshotThreadLocal.searchChildren with 7. The sentinels Cancel and Default, and an empty
 * registry, throw instead of searching.
 */
package focus;

import L6.k_2;

import X.p_2;

import androidx.compose.runtime.collection.MutableVector;

import r6.b_2;

import w0.f_2;
import w0.n_2;

public final class FocusRequester {
    /**
     * Cancel and Default are compared by identity only, so any other instance, even a new empty
     * one, passes that check.
     */
    public static final FocusRequester Cancel = new FocusRequester();
    public static final FocusRequester Default = new FocusRequester();
    /**
     * Starts with capacity 16 and size 0; entries arrive in registration order, which is also the
     * search order.
     */
    public final MutableVector nodes = new MutableVector(new FocusRequesterNode[16], 0);

    public final boolean searchFocusRequester(k_2 modification) {
        if (this == Cancel) {
            throw new IllegalStateException("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
        }
        if (this == Default) {
            throw new IllegalStateException("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
        }
        MutableVector mutableVector = this.nodes;
        // An empty registry means no FocusRequesterModifierNode has added itself, and this is
        // reported as an error rather than as false.
        if (!mutableVector.isNotEmpty()) {
            throw new IllegalStateException("\n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n");
        }
        int size = mutableVector.getSize();
        boolean found = false;
        if (size > 0) {
            Object[] objArr = mutableVector.getContent();
            int i = 0;
            do {
                p_2 node = (p_2) objArr[i];
                if (!node.a_3.I) {
                    throw new IllegalStateException("visitChildren called on an unattached node");
                }
                // Depth-first work stack, seeded with a_3.x_3 when present and otherwise with
                // whatever f_2.b adds for a_3.
                MutableVector mutableVector2 = new MutableVector(new p_2[16], 0);
                p_2 firstChild = node.a_3.x_3;
                if (firstChild == null) {
                    f_2.b(mutableVector2, node.a_3);
                } else {
                    mutableVector2.add(firstChild);
                }
                // 1024 is the node kind bit of the nodes searched here
                search:
                while (mutableVector2.isNotEmpty()) {
                    p_2 current = (p_2) b_2.f(1, mutableVector2);
                    // A node whose p lacks bit 1024 is not inspected itself; f_2.b is called on it
                    // so the walk goes on beneath it.
                    if ((current.p & 1024) == 0) {
                        f_2.b(mutableVector2, current);
                        continue;
                    }
                    for (; current != null; current = current.x_3) {
                        if ((current.i & 1024) != 0) {
                            MutableVector pending = null;
                            while (current != null) {
                                if (current instanceof SnapshotNode) {
                                    SnapshotNode focusTargetNode = (SnapshotNode) current;
                                    if (focusTargetNode.fetchProperties().focused ? ((Boolean) modification.invoke(focusTargetNode)).booleanValue() : SnapshotThreadLocal.searchChildren(focusTargetNode, 7, modification)) {
                                        found = true;
                                        // a hit ends the walk for this requester node only
                                        break search;
                                    }
                                } else if ((current.i & 1024) != 0 && (current instanceof n_2)) {
                                    // For a delegating n_2, its M chain is scanned. With one
                                    // matching child, that child becomes current without
                                    // allocating; with several, current and every match go to
                                    // pending. Example: M = A(1024), B, C(1024) gives current A,
                                    // then pending [A, C] with matches 2, so the next node comes
                                    // from pending.
                                    p_2 child = ((n_2) current).M;
                                    int matches = 0;
                                    for (; child != null; child = child.x_3) {
                                        if ((child.i & 1024) != 0) {
                                            if (++matches == 1) {
                                                current = child;
                                            } else {
                                                if (pending == null) {
                                                    pending = new MutableVector(new p_2[16], 0);
                                                }
                                                if (current != null) {
                                                    pending.add(current);
                                                    current = null;
                                                }
                                                pending.add(child);
                                            }
                                        }
                                    }
                                    if (matches == 1) {
                                        continue;
                                    }
                                }
                                current = f_2.f(pending);
                            }
                            // Only the first node in the x_3 chain whose i has bit 1024 is
                            // processed; the outer stack loop then continues.
                            break;
                        }
                    }
                }
            } while (++i < size);
        }
        return found;
    }
}
