/*
 * Mutable focus state whose methods read and write only focused. The directional FocusRequester
 * targets and the onEnter and onExit callbacks are plain fields, null until something assigns
 * them.
 */
package focus;

public final class FocusStateHolder implements FocusState {
    public boolean focused;
    public FocusRequester next;
    public FocusRequester previous;
    public FocusRequester up;
    public FocusRequester down;
    public FocusRequester left;
    public FocusRequester right;
    public FocusRequester start;
    public FocusRequester end;
    public FocusCallback onEnter;
    public FocusCallback onExit;

    @Override // focus.FocusState
    public final void setFocused(boolean z) {
        this.focused = z;
    }

    @Override // focus.FocusState
    public final boolean getFocused() {
        return this.focused;
    }
}
