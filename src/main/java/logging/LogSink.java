package logging;

public abstract class LogSink {
    /**
     * Implementations receive the level, tag, message and associated exception of each entry.
     */
    public abstract void log(LogLevel level, String tag, String message, Exception error);
}
