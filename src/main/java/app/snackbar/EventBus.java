package app.snackbar;

import i8.d0_2;
import i8.e0_2;

public final class EventBus {

    /**
     * The arguments 0 and 16 are passed straight through to e0_2.b; what they mean depends on that
     * method.
     */
    public final d0_2 events = e0_2.b(0, 16, null, 4);
}
