/*
 * Tracks nodes in four C_2 sets and asks the observer to schedule invalidateNodes on this instance
 * once pending work first appears. hasPendingInvalidations looks only at enterNodes, exitNodes and
 * invalidatedNodes, never at requestedNodes.
 */
package focus;

import Q2.z_2;

import app.settings2.A_2;

import t.C_2;
import t.L_2;

public final class FocusInvalidator {
    public final A_2 observer;
    public final z_2 invalidateRef;
    public final C_2 enterNodes;
    public final C_2 exitNodes;
    public final C_2 invalidatedNodes;
    public final C_2 requestedNodes;

    public FocusInvalidator(A_2 observer, z_2 invalidateRef) {
        this.observer = observer;
        this.invalidateRef = invalidateRef;
        // touches L_2 before the node sets are created
        int ignored = L_2.a;
        this.enterNodes = new C_2();
        this.exitNodes = new C_2();
        this.invalidatedNodes = new C_2();
        this.requestedNodes = new C_2();
    }

    public final boolean hasPendingInvalidations() {
        return this.enterNodes.c() || this.invalidatedNodes.c() || this.exitNodes.c();
    }

    public final void onNodeRemoved(C_2 nodes, Object node) {
        // only the first pending entry across the sets asks the observer to run
        if (nodes.d(node) && this.enterNodes.d + this.exitNodes.d + this.invalidatedNodes.d == 1) {
            // The observer gets only a z_2 naming invalidateNodes with signature ()V; the call
            // itself is left to the observer.
            this.observer.invoke(new z_2(0, this, FocusInvalidator.class, "invalidateNodes", "invalidateNodes()V", 0, 15));
        }
    }
}
