/*
 * A StateBase that is also a BackupUiState, holding one mutable CallDaoHolder.
 */
package app.store;

import app.backup.BackupUiState;
import app.base.StateBase;
import app.ui.accessibility.CallDaoHolder;

public final class ScreenState extends StateBase implements BackupUiState {
    public CallDaoHolder store;
}
