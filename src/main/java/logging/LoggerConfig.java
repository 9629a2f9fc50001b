/*
 * Shared logger settings; the volatile fields let changes to the handler list and level show
 * across threads.
 */
package logging;

import co.touchlab.kermit.Severity;

import java.util.List;

public final class LoggerConfig {
    public volatile List handlers;
    public volatile Severity level;
}
