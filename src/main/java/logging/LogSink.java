/*
 * Abstract log output that receives severity, tag, message and exception for each record.
 */
package logging;

import co.touchlab.kermit.Severity;

public abstract class LogSink {
    public abstract void log(Severity level, String tag, String message, Exception error);
}
