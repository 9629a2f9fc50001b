/*
 * Pairs an app reference with a processed flag that starts false and can be tested and set
 * atomically.
 */
package app.state;

import com.seldeTia.app.SeldeTiaApp;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SeldeTiaAppGuard implements AppGuard {
    public SeldeTiaApp app;

    public final AtomicBoolean processed = new AtomicBoolean(false);
}
