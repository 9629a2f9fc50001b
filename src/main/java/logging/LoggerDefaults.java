/*
 * Supplies Verbose as the starting level for the default logger.
 */
package logging;

import co.touchlab.kermit.Severity;

public abstract class LoggerDefaults {
    public static final Severity defaultLevel = Severity.Verbose;
}
