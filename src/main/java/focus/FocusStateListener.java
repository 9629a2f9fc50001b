/*
 * Extends m_2 with one callback that is given a FocusState.
 */
package focus;

import w0.m_2;

public interface FocusStateListener extends m_2 {
    void notifyFocusState(FocusState focusState);
}
