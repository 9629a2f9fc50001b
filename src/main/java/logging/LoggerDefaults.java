package logging;

/**
 * Level that NamedLogger assigns to its shared default configuration.
 */
public abstract class LoggerDefaults {
    public static final LogLevel defaultLevel = LogLevel.Verbose;
}
