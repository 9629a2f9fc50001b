/*
 * Holds a RoomDaoImpl, an Android Window and a MultiCaseLambda. The constructor takes them in the
 * order container, window, state.
 */
package phonewindow;

import app.calls2.RoomDaoImpl;
import app.db.util.MultiCaseLambda;

import android.view.Window;

public final class WindowConfig {
    public final RoomDaoImpl container;
    public final MultiCaseLambda state;
    public final Window window;

    public WindowConfig(RoomDaoImpl roomDaoImpl, Window window, MultiCaseLambda multiCaseLambda) {
        this.container = roomDaoImpl;
        this.window = window;
        this.state = multiCaseLambda;
    }
}
