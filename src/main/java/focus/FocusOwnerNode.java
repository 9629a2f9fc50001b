/*
 * A p_2 node that forwards every focus state to the static FocusCallback.handler, after requiring
 * a non-null owner.
 */
package focus;

import X.p_2;

public final class FocusOwnerNode extends p_2 implements FocusStateListener {
    public FocusOwner owner;

    @Override // focus.FocusStateListener
    public final void notifyFocusState(FocusState focusState) {
        this.owner.getClass();
        FocusCallback.handler.invoke(focusState);
    }
}
