/*
 * Joins requester.nodes in H0 and leaves it in I0, so requester must be set before H0 runs.
 */
package focus;

import X.p_2;

public final class FocusRequesterModifierNode extends p_2 implements FocusRequesterNode {
    public FocusRequester requester;

    @Override // X.p_2
    public final void H0() {
        this.requester.nodes.add(this);
    }

    @Override // X.p_2
    public final void I0() {
        this.requester.nodes.remove(this);
    }
}
