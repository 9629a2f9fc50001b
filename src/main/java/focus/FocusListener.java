/*
 * Extends m_2 with one callback that receives a StateRecord.
 */
package focus;

import w0.m_2;

public interface FocusListener extends m_2 {
    void onStateRecord(StateRecord stateRecord);
}
